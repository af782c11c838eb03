package com.obdario.ui.journey.boarding.model

/**
 * The boarding passes of one flight's screen, one pager page each, in the order they are shown.
 */
data class BoardingPassesUiModel(
    val items: List<BoardingPassUiModel>,
)
