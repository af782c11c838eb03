/*
 * Suspends to fetch the passenger rights URL from CheckInService.getInstance().
 */
package com.obdario.ui.main

import com.obdario.domain.journey.checkin.CheckInService

internal class PassengerRightsUrlLoader {
    suspend operator fun invoke(): String = CheckInService.getInstance().getPassengerRightsUrl()
}
