package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.precheckinoffer.model.PreCheckInOfferUiModel

/**
 * Shows the given offer before check-in.
 */
class ShowPreCheckInOffer(val offer: PreCheckInOfferUiModel) : UpcomingBoundNavigator
