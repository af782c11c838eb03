package com.obdario.domain.order.model

/**
 * Check-in phases, running from not yet open to closed.
 */
enum class CheckInStatus {
    WAITING_FOR_OPENING, OPEN, CLOSED
}
