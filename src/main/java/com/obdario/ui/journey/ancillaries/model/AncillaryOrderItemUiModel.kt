package com.obdario.ui.journey.ancillaries.model

/**
 * True when the summed total across all items is above zero, e.g. amounts 0 and 2 give 2, so true;
 * an empty list gives false.
 */
fun List<AncillaryOrderItemUiModel>.hasOrder(): Boolean =
    fold(0) { acc, model -> acc + model.totalAmountForAllPassengers } > 0
