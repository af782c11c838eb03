/*
 * Renders the included-items card: optional passenger filter, the offer sections and a button to
 * buy more travel extras. WhatIncluded keeps a FilterState in remembered state; filter clicks
 * replace it through toggleSelection, and the current state plus a passenger visibility check flow
 * down to each OfferSection. OfferSections separately remembers which single section is expanded.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.obdario.R
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.resources.R as ObdarioComposeResources
import com.obdario.ui.journey.newflightview.mybound.components.MyBoundCard
import com.obdario.ui.journey.newflightview.mybound.components.included.offersection.OfferSection
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun WhatIncluded(
    uiModel: OffersAndAllowancesUiModel,
    onBuyMoreAncillariesClick: () -> Unit,
    actionCallback: (ActionModel) -> Unit,
) {
    MyBoundCard(
        title = uiModel.title,
    ) {
        // remember has no keys, so the selection survives recompositions and uiModel changes. It
        // starts on the same select-all id that PassengerFilterItemsFactory emits.
        val filterState: MutableState<FilterState> = remember {
            mutableStateOf(
                FilterState.from(
                    defaultSelectedItemId = FilterItemId("All passengers")
                )
            )
        }
        // An empty item list, as with a single passenger, hides the filter; the state then stays
        // on select-all and every passenger shows.
        if (uiModel.filterItems.isNotEmpty()) {
            Filter(
                items = uiModel.filterItems,
                selectedProvider = { id -> filterState.value.isSelected(id) },
                onItemClick = { id -> filterState.value = filterState.value.toggleSelection(id) },
                modifier = Modifier.padding(bottom = ComposeDimens.small),
            )
        }
        Divider(Modifier.fillMaxWidth())
        OfferSections(
            offerSections = uiModel.offersOrAllowances,
            shouldShowPassenger = { passengerId ->
                filterState.value.isSelectedAll() || filterState.value.isSelected(passengerId.toFilterId())
            },
            actionCallback = actionCallback,
            filterState = filterState.value,
        )
        ObdarioButtonLarge(
            text = AndroidStringResource(R.string.flight_more_travel_extras).getMessage().text,
            onClick = onBuyMoreAncillariesClick,
            modifier = Modifier.padding(
                horizontal = ComposeDimens.large,
                vertical = ComposeDimens.xMedium,
            ),
            startIcon = ObdarioButtonIcon.Local(
                iconResId = ObdarioComposeResources.drawable.ic_arrow_right_thin,
            )
        )
    }
}

@Composable
private fun OfferSections(
    offerSections: ImmutableList<OfferSectionUiModel>,
    shouldShowPassenger: (PassengerId) -> Boolean,
    actionCallback: (ActionModel) -> Unit,
    filterState: FilterState,
) {
    // Holds the index of the one expanded section, and -1 means none is expanded, so opening a
    // section closes whichever was open before.
    val expandedOfferSectionIndex = remember { mutableIntStateOf(-1) }
    for (offerSectionIndex in offerSections.indices) {
        val offerSection = offerSections[offerSectionIndex]
        key(offerSection.title) {
            // The passenger check is wrapped so sections with passengerFilterEnabled false show
            // every passenger whatever the filter holds.
            OfferSection(
                uiModel = offerSection,
                onExpandStateChange = remember(offerSectionIndex) {
                    { isOpen: Boolean ->
                        expandedOfferSectionIndex.intValue = when {
                            // Closing resets to -1, and an open request for the already expanded
                            // index also resets to -1. Otherwise this index becomes the expanded
                            // one. For example, with section 1 open, opening section 3 sets the
                            // index to 3.
                            !isOpen -> -1
                            expandedOfferSectionIndex.intValue == offerSectionIndex -> -1
                            else -> offerSectionIndex
                        }
                    }
                },
                shouldShowPassenger = remember(offerSection, shouldShowPassenger) {
                    { passengerId -> !offerSection.passengerFilterEnabled || shouldShowPassenger(passengerId) }
                },
                actionCallback = actionCallback,
                state = filterState,
                isExpanded = offerSectionIndex == expandedOfferSectionIndex.intValue,
            )
            Divider(Modifier.fillMaxWidth())
        }
    }
}
