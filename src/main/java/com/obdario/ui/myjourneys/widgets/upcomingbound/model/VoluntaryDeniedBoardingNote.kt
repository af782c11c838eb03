/*
 * Lists the two lengths, LONG and SHORT, that a voluntary denied boarding note can take.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.model

enum class VoluntaryDeniedBoardingNote {
    LONG,
    SHORT,
}
