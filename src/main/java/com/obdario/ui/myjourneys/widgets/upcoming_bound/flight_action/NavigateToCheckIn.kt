/*
 * Navigation target that starts a check-in operation for a flight key.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

import com.obdario.ui.checkin.model.CheckInOperation

class NavigateToCheckIn(val flightKey: String, val checkInOperation: CheckInOperation) : UpcomingBoundNavigator
