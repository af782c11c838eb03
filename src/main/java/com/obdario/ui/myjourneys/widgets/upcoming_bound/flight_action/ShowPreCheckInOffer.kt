package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.pre_checkin_offer.model.PreCheckInOfferUiModel

/**
 * Shows the given offer before check-in.
 */
class ShowPreCheckInOffer(val offer: PreCheckInOfferUiModel): UpcomingBoundNavigator
