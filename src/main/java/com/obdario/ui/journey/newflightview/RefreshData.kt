/*
 * Refreshes the order, doing a full reload when forced or when the saved language has changed.
 */
package com.obdario.ui.journey.newflightview

import com.obdario.base.ui.UiViewState

private suspend fun BoundViewModel.refreshData(forceUpdate: Boolean) {
    if (forceUpdate || _selectedLanguage != languageService.savedOrFallbackLanguage) {
        // Storing the language first lets the next call with an unchanged language take the
        // lighter else path.
        _selectedLanguage = languageService.savedOrFallbackLanguage

        _flightScheduleViewState.value = UiViewState.loading()
        _travelExtrasViewState.value = UiViewState.loading()
        _bookingViewState.value = UiViewState.loading()

        orderService.launchUpdateOrder(orderFlightKey.orderId, reactParent = true)
    } else {
        orderService.updateOrFetchOrder(orderFlightKey.orderId)
    }
}
