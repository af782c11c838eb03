/*
 * Parcelable purchase, en-route, seat and last-name state; omitted fields default to en route and
 * empty strings.
 */
package com.obdario.ui.journey.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NordicSkyUiModel(
    val isPurchased: Boolean,
    val isFlightEnRoute: Boolean = true,
    val seat: String = "",
    val lastName: String = ""
) : Parcelable
