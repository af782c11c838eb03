/*
 * Pairs a heading name with an immutable list of ancillary cards.
 */
package com.obdario.ui.journey.newflightview.extras.models

import kotlinx.collections.immutable.ImmutableList

data class AncillaryGroupUiModel(
    val name: String,
    val ancillaries: ImmutableList<AncillaryCardUiModel>
)
