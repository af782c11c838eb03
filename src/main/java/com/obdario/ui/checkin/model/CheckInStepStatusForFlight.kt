/*
 * Wraps a list of step statuses; nothing here enforces their order or one entry per step type.
 */
package com.obdario.ui.checkin.model

import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import android.os.Parcelable

@Keep
@Serializable
@Parcelize
data class CheckInStepStatusForFlight(
    val status: List<CheckInStepStatus>
) : Parcelable
