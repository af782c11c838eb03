package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One ancillary category of a my-booking segment: what each passenger has (allowances) and may buy
 * (offers), with the lowest price per passenger id. [titleResource] is set by the app, not sent.
 */
@Serializable
@Keep
@Parcelize
data class MyBookingCategory(
    val category: AncillaryCategory,
    val title: String? = null,
    val subcategory: String? = null,
    val shortDescription: String? = null,
    val isIncluded: Boolean? = null,
    val passengers: List<MyBookingPassenger> = emptyList(),
    val fromPrice: Map<String, MyBookingPrice>? = null,
    val iconUrl: String? = null,
    val passengerFilterEnabled: Boolean? = null,
    @Transient val titleResource: StringResource? = null,
) : Parcelable
