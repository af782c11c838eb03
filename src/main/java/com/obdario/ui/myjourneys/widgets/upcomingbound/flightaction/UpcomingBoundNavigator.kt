package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

/**
 * Sealed interface for events telling where a CTA caller is navigating
 */
sealed interface UpcomingBoundNavigator
