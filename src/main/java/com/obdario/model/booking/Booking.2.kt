package com.obdario.model.booking

import org.joda.time.DateTime

fun Booking.setUpdated() {
    updatedAt = DateTime()
}

fun Booking.summary() = BookingSummary(
    id,
    recLocTyped(),
    reclocLastnamePair,
    email,
    isSinglePax,
    passengers
)

fun Booking.summaryNoPassenger() = BookingSummaryWithoutPassenger(
    id,
    recLocTyped(),
    reclocLastnamePair,
    email,
    isSinglePax
)

fun Booking.setSummaryForJourneys() {
    journeys?.forEach { journey ->
        journey.booking = this.summary()
    }
}

/**
 * Passengers get the summary without passengers, so a passenger's booking does not carry the
 * passenger list that contains it.
 */
fun Booking.setSummaryForPassengers() {
    passengers?.forEach { passenger ->
        passenger.booking = this.summaryNoPassenger()
        passenger.setSummaryForPfi()
    }
}

val List<Booking>.summaries: List<BookingSummaryInterface>
    get() = map { it.summary() }

/**
 * Stamps updatedAt, then copies booking summaries into journeys and passengers and lets each
 * journey fill its flights; null lists are skipped.
 */
fun Booking.addRelations() {
    setUpdated()
    setSummaryForJourneys()
    setSummaryForPassengers()
    this.journeys?.forEach { it.setSummaryForFlights() }
}
