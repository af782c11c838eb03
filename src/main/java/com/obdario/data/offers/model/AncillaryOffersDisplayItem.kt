/*
 * Holds one ancillary offer entry for a flight segment as an immutable value that
 * kotlinx.serialization can decode and Android can pass between components as a Parcelable.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.common.model.ObdarioPrice
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class AncillaryOffersDisplayItem(
    val category: String,
    val description: String,
    val flightInfo: FlightInfo,
    val fromPrice: ObdarioPrice,
    val heroImage: String? = null,
    val sellableItems: List<SellableItem>,
    val segmentId: String,
    val title: String,
    val categoryTitle: String,
    val icon: String,
    val includedServices: List<IncludedServicesForPassenger>? = null,
    val includedServicesExtra: IncludedServicesExtra? = null,
    val additionalSections: List<AncillaryAdditionalSection>? = null
) : Parcelable
