/*
 * These are the three states that LegacyBookingService derives from the migrated and unmigrated
 * booking counts.
 */
package com.obdario.domain.bookings.legacy

/** How far the bookings stored by the older booking API have moved to the orders API. */
enum class LegacyBookingsMigrationState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
}
