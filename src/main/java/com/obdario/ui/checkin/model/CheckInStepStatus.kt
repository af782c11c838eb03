/*
 * Records whether one check-in step, identified by its type, is completed, in a form that can be
 * both parcelled and serialized.
 */
package com.obdario.ui.checkin.model

import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.os.Parcelable

@Keep
@Serializable
@Parcelize
data class CheckInStepStatus(
    val type: CheckInStepType,
    val isCompleted: Boolean,
) : Parcelable
