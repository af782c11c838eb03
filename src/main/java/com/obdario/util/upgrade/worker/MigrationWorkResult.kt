/*
 * Immutable tally of booking migration outcomes: completed, failed and max-errors-reached. All
 * counts default to zero, so an empty instance leaves any result unchanged when summed.
 */
package com.obdario.util.upgrade.worker

/**
 * Encapsulates the results of booking migrations; results can be summed with [plus].
 */
internal data class MigrationWorkResult(
    val numBookingMigrationsCompleted: Int = 0,
    private val numBookingMigrationsFailed: Int = 0,
    val numBookingsWithMaxErrorsReached: Int = 0,
) {
    /**
     * Adds the three counters field by field; for example, (2, 1, 0) plus (3, 0, 1) gives (5, 1,
     * 1).
     */
    operator fun plus(other: MigrationWorkResult): MigrationWorkResult {
        return MigrationWorkResult(
            numBookingMigrationsCompleted = numBookingMigrationsCompleted + other.numBookingMigrationsCompleted,
            numBookingMigrationsFailed = numBookingMigrationsFailed + other.numBookingMigrationsFailed,
            numBookingsWithMaxErrorsReached = numBookingsWithMaxErrorsReached + other.numBookingsWithMaxErrorsReached,
        )
    }
}
