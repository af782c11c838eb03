/*
 * Maps the ancillary category strings used by the API to enum constants, serialized through
 * AncillaryCategorySerializer rather than by constant name.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = AncillaryCategorySerializer::class)
enum class AncillaryCategory(val apiName: String) {
    BAGGAGE("baggage"),
    CABIN_BAGGAGE("cabinBaggage"),
    MEAL("meal"),
    SEAT("seat"),
    WIFI("wifi"),
    LOUNGE("lounge"),
    TRAVEL_COMFORT("travelComfort"),
    TRAVEL_CLASS("travelClass"),
    COVER("cover"),
    OTHER("other"),
    PET("pet"),
    SPORT("sport"),
    SPECIAL("special"),
    FIREARM("firearm"),
    MEDIC("medic"),
    SPECIAL_NEED("specialNeed"),
    CHILD("child"),
    PRIORITY("priority"),
    SAF("saf"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Exact, case-sensitive scan of the entries: "cabinBaggage" gives CABIN_BAGGAGE, while
         * "CabinBaggage" or any unlisted string gives UNKNOWN.
         */
        fun fromApiName(apiName: String) = entries.firstOrNull { it.apiName == apiName } ?: UNKNOWN
    }
}
