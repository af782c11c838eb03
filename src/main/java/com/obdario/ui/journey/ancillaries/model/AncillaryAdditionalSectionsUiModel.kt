/*
 * Wraps the list of UI sections for a screen, built from domain sections in their original order.
 */
package com.obdario.ui.journey.ancillaries.model

import com.obdario.data.offers.model.AncillaryAdditionalSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class AncillaryAdditionalSectionsUiModel(
    val items: ImmutableList<AncillaryAdditionalSectionUiModel>
) {
    companion object {
        /**
         * Maps each section through AncillaryAdditionalSectionUiModel.from; an empty input yields
         * an empty list.
         */
        fun from(ancillaryAdditionalSections: List<AncillaryAdditionalSection>) =
            AncillaryAdditionalSectionsUiModel(ancillaryAdditionalSections.map {
                AncillaryAdditionalSectionUiModel.from(it)
            }.toImmutableList())
    }
}
