/*
 * Holds one titled allowance and its value lines for a named passenger.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

data class AllowanceForPassenger(
    val passengerFullName: String,
    val title: String,
    val values: List<String>,
)
