/*
 * Parcelable, serializable wrapper for an optional WiFi link that is null by default, so input may
 * omit it.
 */
package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class IncludedServicesExtraWiFi(
    val link: IncludedServicesExtraWiFiLink? = null,
) : Parcelable
