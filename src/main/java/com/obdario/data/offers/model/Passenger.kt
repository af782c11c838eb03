/*
 * Holds one passenger's ancillary pricing data, built to be both JSON-serialized and passed
 * between Android components as a Parcelable, with custom serializers converting the id and type
 * fields.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The two trailing nullable fields default to null, so serialized input may omit them. The
 * parcelize plugin generates the CREATOR, which is why the lint check is suppressed.
 */
@Serializable
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class Passenger(
    val obdarioPrice: ObdarioPrice,
    val maxValue: Int,
    @Serializable(with = PassengerIdSerializer::class)
    val passengerId: PassengerId,
    val passengerName: String,
    @Serializable(with = AncillaryCtaTypeSerializer::class)
    val type: AncillaryCtaType,
    val unavailabilityReason: String? = null,
    val tieredPriceItems: List<TieredPriceItem>? = null
) : Parcelable
