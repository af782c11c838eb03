/*
 * Single stateless navigation target that leads to the profile screen.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

data object NavigateToProfile: UpcomingBoundNavigator
