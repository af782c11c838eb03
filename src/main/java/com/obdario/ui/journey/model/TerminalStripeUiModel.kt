/*
 * Holds the terminal, gate and seat texts for one stripe, and any of them may be null.
 */
package com.obdario.ui.journey.model

data class TerminalStripeUiModel(
    val terminalNumber: String?,
    val gate: String?,
    val seat: String?,
    val additionalSeats: String?,
)
