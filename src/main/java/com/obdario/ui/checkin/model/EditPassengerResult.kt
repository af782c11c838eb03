/*
 * Parcelable edit outcome: whether saving succeeded and whether frequent flyer cards changed.
 */
package com.obdario.ui.checkin.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class EditPassengerResult(val isSaveSuccessful: Boolean, val isFrequentFlyerCardsChanged: Boolean) : Parcelable
