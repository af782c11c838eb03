/*
 * Defines the closed set of secondary lines a flight timeline can show, each case holding only the
 * values its text needs. Because the interface is sealed, a `when` over it can be exhaustive, so
 * adding a case makes every such `when` handle it. Most cases are data objects or data classes
 * with value equality, and `@Immutable` lets Compose treat instances as stable.
 */
package com.obdario.ui.journey.model

import androidx.compose.runtime.Immutable
import com.obdario.ui.journey.DaysOrLessThan24h
import java.time.Duration

@Immutable
sealed interface SecondaryFlightTimelineMessage {
    data object CheckInNotYetOpen : SecondaryFlightTimelineMessage
    data class CheckInOpensIn(val duration: DaysOrLessThan24h) : SecondaryFlightTimelineMessage
    data object CheckInIsOpen : SecondaryFlightTimelineMessage
    data object CheckInClosed : SecondaryFlightTimelineMessage
    /**
     * This is a plain object, not a data object, so its `toString` is the default class-name form,
     * and equality is identity of the single instance.
     */
    object CheckAirportScreensTurnOnNotifications : SecondaryFlightTimelineMessage
    data object CheckAirportScreensForGateInformation : SecondaryFlightTimelineMessage
    data class FromBusStation(val city: String) : SecondaryFlightTimelineMessage
    class RemainingTravelTime(duration: Duration? = null) : SecondaryFlightTimelineMessage {
        // Set from the constructor; stays null when no time is given.
        var duration: Duration? = duration
            private set

        /**
         * Equality uses only `duration`, as a data class would, so two instances built with no
         * argument are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemainingTravelTime) return false
            return duration == other.duration
        }

        /**
         * A null `duration` hashes to 0 through Kotlin's nullable `hashCode`, so equal instances
         * always hash alike.
         */
        override fun hashCode(): Int = duration.hashCode()

        override fun toString(): String = "RemainingTravelTime(duration=$duration)"
    }
    data class RemainingFlightTime(val duration: Duration) : SecondaryFlightTimelineMessage
    data object ConnectToWifi : SecondaryFlightTimelineMessage
    data object EnjoyYourFlight : SecondaryFlightTimelineMessage
    data class WaitingForGate(val gate: String) : SecondaryFlightTimelineMessage
    data class GateOpensAt(val gate: String?, val hoursMinutes: String) : SecondaryFlightTimelineMessage
    data class GoToGate(val gate: String) : SecondaryFlightTimelineMessage
    data class GateIsOpen(val gate: String) : SecondaryFlightTimelineMessage
    data class WorkingOnNewTravelPlan(val disruptionInfoUrl: String) : SecondaryFlightTimelineMessage
    data object UnableToShowUpdates : SecondaryFlightTimelineMessage
    data class YourNextFlightAtFromGate(val hoursMinutes: String, val gate: String) : SecondaryFlightTimelineMessage
    object PleaseReviewTheChanges : SecondaryFlightTimelineMessage
    data object WeHopeYouEnjoyedYourFlight : SecondaryFlightTimelineMessage
}
