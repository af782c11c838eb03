/*
 * Adds helpers that build a passenger summary and copy it onto each of the passenger's flight
 * entries.
 */
@file:JvmName("PassengerKt")

package com.obdario.model.booking

fun Passenger.summary() = PassengerSummary(
    ffNumber = getFfNumber(),
    firstName = firstName,
    lastName = lastName,
    nameInitials = getNameInitials(),
    ffnumberOrNames = getFfnumberOrNames(),
    isInfant = isInfant(),
    booking = booking
)

fun Passenger.setSummaryForPfi() {
    // Each entry gets its own summary; a null list does nothing.
    passengerFlightInfos?.forEach { pfi -> pfi.passenger = this.summary() }
}
