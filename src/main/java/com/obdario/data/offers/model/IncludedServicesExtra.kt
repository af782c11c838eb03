/*
 * Serializable, parcelable holder whose only field, wifi, defaults to null, so data without it
 * still decodes.
 */
package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class IncludedServicesExtra(
    val wifi: IncludedServicesExtraWiFi? = null,
) : Parcelable
