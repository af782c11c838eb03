/*
 * Holds one lounge entry, shown as a header with body text.
 */
package com.obdario.ui.journey.boarding.model

data class LoungeInfoUiModel(
	val body: String,
	val header: String
)
