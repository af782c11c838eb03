/*
 * Holds one passenger record for kotlinx.serialization, carrying identity, contact details, travel
 * documents, loyalty cards and per-field input limits such as birth-date bounds and flags that
 * disable name entry.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.IsoLocalDateSerializer
import com.obdario.data.order.model.ObdarioAddress
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import com.obdario.data.order.model.shared.AdvancePassengerInformation
import com.obdario.data.order.model.shared.Document
import com.obdario.data.order.model.shared.ObdarioGender
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PassengerCode
import com.obdario.data.order.model.shared.PhoneNumber
import kotlinx.serialization.Serializable
import java.time.LocalDate

@Serializable
@Keep
data class ObdarioPassengerItem(
    @Serializable(with = PassengerIdSerializer::class)
    val accompanyingTravelerId: PassengerId? = null,
    val address: ObdarioAddress? = null,
    val advancePassengerInformation: AdvancePassengerInformation? = null,
    val birthdayRequired: Boolean? = null,
    @Serializable(with = IsoLocalDateSerializer::class)
    val dateOfBirth: LocalDate? = null,
    val email: String? = null,
    val emds: List<Document>? = null,
    val etickets: List<Document>? = null,
    val firstName: String? = null,
    val firstNameInputDisabled: Boolean? = null,
    val frequentFlyerCards: List<FrequentFlyerCard>? = null,
    val gender: ObdarioGender? = null,
    val id: String,
    val lastName: String? = null,
    val lastNameInputDisabled: Boolean? = null,
    @Serializable(with = IsoLocalDateSerializer::class)
    val maxBirthDateInclusive: LocalDate? = null,
    @Serializable(with = IsoLocalDateSerializer::class)
    val minBirthDateInclusive: LocalDate? = null,
    val passengerTypeCode: PassengerCode,
    val phoneNumbers: List<PhoneNumber>? = null,
    val title: String? = null
)
