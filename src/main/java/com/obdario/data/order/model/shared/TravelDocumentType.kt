/*
 * Lists the travel document kinds, serialized through TravelDocumentTypeSerializer.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = TravelDocumentTypeSerializer::class)
@Keep
enum class TravelDocumentType {
    PASSPORT,
    PASSPORTCARD,
    IDENTITYCARD,
    CREWMEMBERCERTIFICATE,
    BORDERCROSSINGCARD,
    MILITARYIDENTITYCARD,
    REENTRYPERMIT,
    NATURALISATIONCARDUS,
    APPROVEDIDENTITYDOCUMENT,
    VISA,
    RESIDENTALIENCARD,
    PERMANENTRESIDENTCARD,
    REDRESSNUMBER,
    KNOWNTRAVELLERNUMBER,
    NEXUSCARD,
    /**
     * TravelDocumentTypeSerializer is given this entry as its fallback, so renaming or removing it
     * breaks that object.
     */
    UNKNOWN
}
