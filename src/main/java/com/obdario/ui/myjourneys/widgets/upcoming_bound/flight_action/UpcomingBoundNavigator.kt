/*
 * Sealed, so every navigation target lives in this package and module.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

sealed interface UpcomingBoundNavigator
