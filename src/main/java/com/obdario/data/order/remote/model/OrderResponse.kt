/*
 * Sets up order JSON decoding and defines the root order type. The serializers module maps
 * itinerary item variants to their serializers. orderJsonFormat attaches that module together with
 * lenient settings. OrderResponse is the root model, holding bounds, passengers, locations,
 * eligibilities and many optional sections. The module reaches decoding only through
 * orderJsonFormat, so other Json instances lack these subclass registrations.
 */
package com.obdario.data.order.remote.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import androidx.annotation.Keep
import com.obdario.data.offers.model.MobileOffers
import com.obdario.data.offers.model.OneUpgradeOffer
import com.obdario.data.order.model.ObdarioOrderCheckout
import com.obdario.data.order.model.ObdarioOtherInformation
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.ObdarioTotalPrices
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PaymentTransaction
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.data.order.model.shared.ObdarioCheckIn
import com.obdario.data.order.model.shared.Location
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.OrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private val module = SerializersModule {
    // Subclasses are picked by the class discriminator, which is "type" by default because
    // orderJsonFormat leaves it unchanged.
    polymorphic(ObdarioItineraryItem::class) {
        subclass(ObdarioItineraryItemFlight::class, ObdarioItineraryItemFlight.serializer())
        subclass(ObdarioItineraryItemLayover::class, ObdarioItineraryItemLayover.serializer())
        // Item types not known to the app fall back to a placeholder instead of failing
        defaultDeserializer { UnknownObdarioItineraryItem.serializer() }
    }
}

/**
 * Unknown keys are skipped, and missing nullable fields become null, with nulls omitted on encode.
 * Defaults are written on encode. A null or unknown enum value for a non-nullable field with a
 * default is replaced by that default.
 */
val orderJsonFormat = Json {
    serializersModule = module
    ignoreUnknownKeys = true
    prettyPrint = true
    explicitNulls = false
    encodeDefaults = true
    coerceInputValues = true
}

/**
 * Fields without defaults, such as bounds, id, locations and passengers, must be present or
 * decoding fails; mobileOffers is read from the "ancillaries" key.
 */
@Serializable
@Keep
data class OrderResponse
    (
    val boardingPasses: Map<SegmentId, Map<PassengerId, ObdarioBoardingPass>>? = null,
    val bounds: List<ObdarioBoundItem>,
    val checkouts: List<ObdarioOrderCheckout>? = null,
    val creationDateTime: String? = null,
    val eligibilities: ObdarioEligibilities,
    val passengerSegmentInfo: List<PassengerSegmentInfo>? = null,
    val fetchOrderDisplayItems: List<DisplayItem>? = null,
    val hash: String? = null,
    val id: OrderId,
    val locations: Map<String, Location>,
    val orderChangeId: String? = null,
    val otherInformation: ObdarioOtherInformation,
    val passengers: List<ObdarioPassengerItem>,
    val payments: List<PaymentTransaction>? = null,
    val prices: ObdarioTotalPrices? = null,
    val primaryTravelerId: String? = null,
    val services: ObdarioServices? = null,
    val fetchOrderFlightData: List<OrderFlightData>? = null,
    val oneUpgradeOffer: OneUpgradeOffer? = null,
    val myBooking: MyBooking? = null,
    @SerialName("ancillaries")
    val mobileOffers: MobileOffers? = null,
    val checkIn: ObdarioCheckIn? = null,
    val travelExtras: TravelExtras? = null
)
