package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The offers of one ancillary category (its api name, such as a seat or meal category): the
 * service items for each segment and passenger, and the lowest prices.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MobileGetOffersCategory(
    val category: String,
    val isWaitlist: Boolean = false,
    val services: List<MobileGetOffersServiceItem> = emptyList(),
    val lowestPrice: List<LowestPrice>? = null,
) : Parcelable
