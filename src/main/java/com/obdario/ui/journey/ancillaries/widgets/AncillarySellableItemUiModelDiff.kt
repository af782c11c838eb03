package com.obdario.ui.journey.ancillaries.widgets

import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.PassengerWithCtaUiModel

// Used as change payload to tell what area should be changed
internal data class AncillarySellableItemUiModelDiff(
    val newPassengerWithCtaUiModel: PassengerWithCtaUiModel,
)
