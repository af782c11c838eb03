/*
 * Pairs a next-flight button kind with the MyTripsAction it carries.
 */
package com.obdario.ui.mytrips.model

data class NextFlightButtonUiModel(
    val type: NextFlightButtonType,
    val action: MyTripsAction
)
