package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.precheckinoffer.model.PreCheckInOfferUiModel

class ShowPreCheckInOffer : UpcomingBoundNavigator {
    /**
     * Starts null and can be set only inside this class, so callers must handle a missing offer.
     */
    var offer: PreCheckInOfferUiModel? = null
        private set
}
