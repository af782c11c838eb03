package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.pre_checkin_offer.model.PreCheckInOfferUiModel

/**
 * The offer starts null and can only be set from inside this class.
 */
class ShowPreCheckInOffer(): UpcomingBoundNavigator {
    var offer: PreCheckInOfferUiModel? = null
        private set
}
