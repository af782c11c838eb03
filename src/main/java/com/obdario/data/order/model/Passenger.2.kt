package com.obdario.data.order.model

fun List<Passenger>.getPassengerById(passengerId: PassengerId): Passenger? {
    return firstOrNull { it.id == passengerId }
}

/**
 * The first passenger with both an email and at least one phone number; null when none qualifies.
 */
val List<Passenger>.mainPassenger: Passenger?
    get() = firstOrNull { it.email != null && !it.phoneNumbers.isNullOrEmpty() }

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

fun List<Passenger>.allHaveContactDetails(): Boolean {
    val nonInfantPassengers = filterInfant()
    // An order with only infants, or no passengers, counts as complete.
    if (nonInfantPassengers.isEmpty()) return true
    return nonInfantPassengers.all { it.hasContactDetails }
}

fun List<Passenger>?.getMatchingPassengers(lastName: String, firstName: String? = null): List<Passenger> {
    if (this == null) {
        return emptyList()
    }
    return this.filter {
        // Infants never match. Names compare case-insensitively, and a passenger with a null last
        // name never matches.
        var isMatchingPassenger = if (it.isInfant) false else lastName.uppercase() == it.lastName?.uppercase()
        // A null first name matches on last name alone.
        if (isMatchingPassenger && firstName != null) {
            isMatchingPassenger = firstName.uppercase() == it.firstName?.uppercase()
        }
        isMatchingPassenger
    }
}

val List<Passenger>.passengerIdToNameMap: Map<PassengerId, String>
    get() {
        // A duplicate id keeps the last passenger's name.
        return associate { it.id to it.fullName }
    }

val List<Passenger>.isSinglePax: Boolean
    get() = size == 1
