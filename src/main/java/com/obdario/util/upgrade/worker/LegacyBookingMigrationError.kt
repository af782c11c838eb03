/*
 * Exception signalling a legacy booking migration failure, with optional message and cause.
 */
package com.obdario.util.upgrade.worker

class LegacyBookingMigrationError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
