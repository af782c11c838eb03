/*
 * Names the three kinds of button shown for the next flight.
 */
package com.obdario.ui.mytrips.model

enum class NextFlightButtonType {
    BOARDING_PASS,
    CHECK_IN,
    REVIEW_CHANGES
}
