/*
 * Lists the three states a seat can be in on the seat map.
 */
package com.obdario.model.seatmap

enum class SeatStatus {
    AVAILABLE,
    OCCUPIED,
    NOT_AVAILABLE
}
