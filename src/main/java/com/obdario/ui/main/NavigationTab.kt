/*
 * Maps each navigation tab to the resource id of its navigation graph.
 */
package com.obdario.ui.main

import com.obdario.R

enum class NavigationTab(val id: Int) {
    MY_JOURNEYS(R.id.myJourneysGraph),
    BOOKING(R.id.bookingGraph),
    ACCOUNT(R.id.accountGraph)
}
