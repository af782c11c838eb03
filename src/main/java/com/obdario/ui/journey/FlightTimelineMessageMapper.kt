package com.obdario.ui.journey

import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage

/**
 * Wraps the value unchanged into a timeline message and does no formatting here.
 */
fun formatTimeToCheckInV2(openTime: DaysOrLessThan24h): SecondaryFlightTimelineMessage =
  SecondaryFlightTimelineMessage.CheckInOpensIn(openTime)
