package com.obdario.data.order.model

import com.obdario.data.checkin.model.OrderPassenger
import com.obdario.data.order.model.shared.AdvancePassengerInformation
import com.obdario.data.order.model.shared.Document
import com.obdario.data.order.model.shared.ObdarioGender
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PassengerCode
import com.obdario.data.order.model.shared.PhoneNumber
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.model.FfNumber
import com.obdario.model.FfNumberOrNames
import com.obdario.model.LastNameFirstNamePair
import java.time.LocalDate
import java.util.Locale

/**
 * Holds one passenger of an order, identified by id and orderId; the derived properties below read
 * its frequent flyer cards, names and contact fields, and the private fields are kept only for
 * copy and equality.
 */
data class Passenger(
    val accompanyingTravelerId: PassengerId?,
    private val address: ObdarioAddress?,
    private val advancePassengerInformation: AdvancePassengerInformation?,
    private val birthdayRequired: Boolean?,
    val dateOfBirth: LocalDate?,
    val email: String?,
    private val emds: List<Document>?,
    private val etickets: List<Document>?,
    val firstName: String?,
    private val firstNameInputDisabled: Boolean?,
    val frequentFlyerCards: List<FrequentFlyerCard>?,
    private val gender: ObdarioGender?,
    val id: PassengerId,
    val lastName: String?,
    private val lastNameInputDisabled: Boolean?,
    private val maxBirthDateInclusive: LocalDate?,
    private val minBirthDateInclusive: LocalDate?,
    private val passengerTypeCode: PassengerCode,
    val phoneNumbers: List<PhoneNumber>?,
    private val title: String?,
    private val orderId: OrderId,
) {
    /**
     * Tier of the first card matching isObdarioCard; null when there are no cards, none match or
     * that card has no tier.
     */
    val plusLevel: String?
        get() = frequentFlyerCards
            ?.firstOrNull(FrequentFlyerCard::isObdarioCard)
            ?.tierLevel

    /**
     * Both conditions are required, so an INF-coded passenger with no accompanying traveller is
     * not treated as an infant here.
     */
    val isInfant: Boolean
        get() = accompanyingTravelerId != null && passengerTypeCode == PassengerCode.INF

    val obdarioFrequentFlyerNumber: String?
        get() = frequentFlyerCards
            ?.firstOrNull(FrequentFlyerCard::isObdarioCard)
            ?.cardNumber

    /**
     * Unlike isObdarioPlusMember, a blank card number still produces an FfNumber.
     */
    val ffNumber: FfNumber?
        get() = obdarioFrequentFlyerNumber?.let { FfNumber(it) }

    /**
     * Throws a RuntimeException when either name is null, and so do ffnumberOrNames and
     * passengerIdInternal when no Obdario card number is present.
     */
    val firstNameLastNamePair: LastNameFirstNamePair
        get() {
            val lastName = this.lastName
            val firstName = this.firstName
            return if (firstName != null && lastName != null) {
                LastNameFirstNamePair(lastName, firstName)
            } else {
                throw RuntimeException("Names can't be null on Passenger")
            }
        }

    /**
     * The Obdario card number wins when present; names are read only without one, so a member with
     * missing names does not throw.
     */
    val ffnumberOrNames: FfNumberOrNames
        get() = this.ffNumber ?: this.firstNameLastNamePair

    /**
     * A missing name contributes nothing, so first name "Anna" with a null last name gives "A".
     */
    val nameInitials: String
        get() {
            val firstNameInitial = this.firstName?.first() ?: ""
            val lastNameInitial = this.lastName?.first() ?: ""
            return "$firstNameInitial" + "$lastNameInitial"
        }

    /**
     * A Obdario card whose number is blank does not count as membership.
     */
    val isObdarioPlusMember: Boolean
        get() = obdarioFrequentFlyerNumber?.isNotBlank() ?: false

    /**
     * Identifies the passenger by card number or names within its order.
     */
    val passengerIdInternal: PassengerIdInternal
        get() = PassengerIdInternal(
            ffNumberOrNames = this.ffnumberOrNames,
            orderId = orderId
        )

    /**
     * Requires a non-blank email and a non-blank number on the first phone entry.
     */
    val hasContactDetails: Boolean
        get() = email != null && email.isNotBlank() && this.hasPhoneNumber

    // Only the first phone number is considered
    private val hasPhoneNumber: Boolean
        get() {
            return phoneNumbers != null && phoneNumbers.isNotEmpty() && phoneNumbers.first().number.isNotBlank()
        }

    /**
     * The last name is lowercased with the default locale before capitalise runs; a null last name
     * leaves a trailing space, as in "Anna ".
     */
    val fullName: String
        get() {
            val firstName = this.firstName
            val lastName = this.lastName?.lowercase(Locale.getDefault())?.capitalise()
            return "$firstName ${lastName ?: ""}"
        }

    /**
     * Only email and phoneNumbers come from the other passenger; every other field stays as on
     * this one.
     */
    fun copyContactFromPassenger(passenger: Passenger): Passenger {
        return this.copy(
            email = passenger.email,
            phoneNumbers = passenger.phoneNumbers,
        )
    }

    /**
     * Formats the first phone only: prefix "44" with number "123" gives "+44 123", no prefix gives
     * "123", and no phones give an empty string.
     */
    val phoneString: String
        get() {
            return phoneNumbers?.firstOrNull()?.let {
                (it.countryPrefix?.let { prefix -> "+$prefix " } ?: "") + it.number
            } ?: ""
        }

    /**
     * The passenger type is passed as the enum's toString value.
     */
    fun toOrderPassenger(): OrderPassenger = OrderPassenger(
        id = id,
        passengerTypeCode = passengerTypeCode.toString(),
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumbers = phoneNumbers,
        frequentFlyerCards = frequentFlyerCards,
    )
}

fun List<Passenger>.getPassengerById(passengerId: PassengerId): Passenger? {
    return firstOrNull { it.id == passengerId }
}

/**
 * Looser than hasContactDetails: a blank email or blank phone number still qualifies, and the
 * first match in list order wins.
 */
val List<Passenger>.mainPassenger: Passenger?
    get() = firstOrNull { it.email != null && !it.phoneNumbers.isNullOrEmpty() }

/**
 * Matches on accompanyingTravelerId alone, without checking the INF code.
 */
fun List<Passenger>.getInfantsOfParent(passengerId: PassengerId): List<Passenger> {
    return filter { it.accompanyingTravelerId == passengerId }
}

fun List<Passenger>.isWithInfant(parent: Passenger): Boolean {
    return any { it.accompanyingTravelerId == parent.id }
}

fun List<Passenger>.getParent(accompanyingTravelerId: PassengerId): Passenger? {
    return firstOrNull { it.id == accompanyingTravelerId }
}

// Passengers not travelling as an infant of another passenger
fun List<Passenger>.filterInfant(): List<Passenger> =
    filter { it.accompanyingTravelerId == null }

/**
 * A list that is empty or holds only infants counts as complete.
 */
fun List<Passenger>.allHaveContactDetails(): Boolean {
    val nonInfantPassengers = filterInfant()
    if (nonInfantPassengers.isEmpty()) return true
    return nonInfantPassengers.all { it.hasContactDetails }
}

/**
 * Comparison is case-insensitive through uppercase(), infants never match, a null firstName skips
 * the first-name check, and a null list yields an empty result.
 */
fun List<Passenger>?.getMatchingPassengers(lastName: String, firstName: String? = null): List<Passenger> {
    if (this == null) {
        return emptyList()
    }
    return this.filter {
        var isMatchingPassenger = if (it.isInfant) false else lastName.uppercase() == it.lastName?.uppercase()
        if (isMatchingPassenger && firstName != null) {
            isMatchingPassenger = firstName.uppercase() == it.firstName?.uppercase()
        }
        isMatchingPassenger
    }
}

/**
 * If two passengers share an id, associate keeps the later one's name.
 */
val List<Passenger>.passengerIdToNameMap: Map<PassengerId, String>
    get() {
        return associate { it.id to it.fullName }
    }

/**
 * Infants count toward the size, so one adult with an infant is not single.
 */
val List<Passenger>.isSinglePax: Boolean
    get() = size == 1
