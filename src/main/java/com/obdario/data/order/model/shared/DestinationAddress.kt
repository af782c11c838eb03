/*
 * Pairs an address with an optional completion status; Room embeds the address fields as columns
 * beside status, while JSON nests them under data.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DestinationAddress(
    @Embedded val data: DestinationAddressData,
    @ColumnInfo val status: CompletionStatus? = null
)

@Keep
@Serializable
data class DestinationAddressData(
    val address: String,
    val city: String,
    val countryCode: String,
    val state: String,
    val zipCode: String
)
