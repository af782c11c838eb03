/*
 * Holds what the included-items card shows: a title, the offer sections and the passenger filter
 * items, which may be empty to hide the filter.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.collections.immutable.ImmutableList

data class OffersAndAllowancesUiModel(
    val title: StringResource,
    val offersOrAllowances: ImmutableList<OfferSectionUiModel>,
    val filterItems: ImmutableList<FilterItem>,
)
