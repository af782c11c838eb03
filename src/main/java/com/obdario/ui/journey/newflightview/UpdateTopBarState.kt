/*
 * Sets the top bar state from the list item whose boundKey equals orderFlightKey; if no item
 * matches, the previous state is kept.
 */
package com.obdario.ui.journey.newflightview

import com.obdario.base.ui.UiViewState
import com.obdario.domain.order.model.BoundListItem

private suspend fun BoundViewModel.updateTopBarState(boundFlightList: List<BoundListItem>) {
    boundFlightList
        .find { it.boundKey == orderFlightKey }
        ?.let { flightItem ->
            _boundTopBarViewState.value = UiViewState.result(data = boundTopBarUiModelMapper(flightItem))
        }
}
