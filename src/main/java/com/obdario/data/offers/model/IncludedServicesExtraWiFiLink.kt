package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The link of the on-board Wi-Fi that a booking includes: its address, text and icon.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class IncludedServicesExtraWiFiLink(
    val href: String? = null,
    val text: String? = null,
    val icon: String? = null,
) : Parcelable
