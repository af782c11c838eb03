/*
 * Enumerates three business upgrade push statuses; Parcelable so its values can be written to
 * Android parcels.
 */
package com.obdario.data.pushnotifications.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class BusinessUpgradePushStatus: Parcelable {
    SUCCESS,
    FAILED,
    HANDLED_BY_CUSTOMER_CARE
}
