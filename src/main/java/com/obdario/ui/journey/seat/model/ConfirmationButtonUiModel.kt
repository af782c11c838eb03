/*
 * Holds the label, enabled state and slider-versus-button choice for confirmation.
 */
package com.obdario.ui.journey.seat.model

import com.obdario.ktx.ui.resources.StringResource

data class ConfirmationButtonUiModel(
    val buttonText: StringResource,
    val isEnabled: Boolean,
    val isSlider: Boolean,
)
