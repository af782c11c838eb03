/*
 * One seat choice, with optional passenger initials and a pre-selection flag.
 */
package com.obdario.ui.seatselection.economy

data class SeatSelection(val seatId: String, val passengerInitials: String?, val preSelection: Boolean = false)
