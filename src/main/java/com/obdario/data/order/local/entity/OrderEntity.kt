/*
 * Defines the Room-persisted order row, keyed by a string id, with nested value types for other
 * information, the emergency contact and control data. All properties are read-only vals, so
 * changing an order means building a new instance, for example with the data class copy method.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ServiceFlow
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Besides id, five properties have no default: otherInformation, both eligibility fields,
 * updatedAt and checkInEntity. Every construction must pass them, even when checkInEntity is null.
 */
@Entity
data class OrderEntity(
    @PrimaryKey val id: String,
    val controlData: ControlData? = null,
    val creationDateTime: OffsetDateTime? = null,
    val emergencyContact: EmergencyContact? = null,
    val hash: String? = null,
    val orderChangeId: String? = null,
    val otherInformation: OtherInformation,
    val primaryTravelerId: String? = null,
    val serviceFlow: ServiceFlow? = null,
    val eligibilitiesTravelRequirement: TravelRequirementsEligibilities,
    val eligibilitiesServiceCatalog: ServiceCatalogEligibility,
    val updatedAt: Instant,
    val checkInEntity: CheckInEmbedded?
) {
    data class OtherInformation(
        val analyticsToken: String?
    )

    data class EmergencyContact(
        val contactName: String?,
        val countryCode: String?,
        val countryPrefix: String?,
        val phoneNumber: String?,
        val phoneNumberItem: PhoneNumberItem?,
        val status: CompletionStatus?
    ) {
        /**
         * number is the only non-nullable field here, so a phone item cannot exist without a
         * number, though its country code and prefix may be absent.
         */
        data class PhoneNumberItem(
            val countryCode: String?,
            val countryPrefix: String?,
            val number: String,
            val type: PhoneType?
        )
    }

    /**
     * Every field is nullable and has no default, so callers must pass each one explicitly, even
     * as null.
     */
    data class ControlData(
        val destinationCountryCode: String?,
        val destinationLocationCode: String?,
        val emailRegex: String?,
        val market: String?,
        val nameRegex: String?,
        val officeId: String?,
        val originCountryCode: String?,
        val originLocationCode: String?,
        val phoneNumberRegex: String?,
        val sellAncillariesInbound: Boolean?,
        val sellAncillariesOutbound: Boolean?,
        val sellAncillariesPerFlight: Map<String, Boolean>?,
        val sellBagsInbound: Boolean?,
        val sellBagsOutbound: Boolean?
    )
}
