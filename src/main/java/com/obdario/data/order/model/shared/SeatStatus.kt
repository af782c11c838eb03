/*
 * Enumerates how a seat is held: assigned, complimentary or pre-paid.
 */
package com.obdario.data.order.model.shared

enum class SeatStatus {
    ASSIGNED,
    COMPLIMENTARY,
    PRE_PAID,
}
