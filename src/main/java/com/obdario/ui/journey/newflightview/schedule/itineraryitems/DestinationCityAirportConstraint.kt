/*
 * Supplies a ConstraintLayout constraint block that pins an element to its parent's end edge,
 * aligns its top with the top of the given reference, and sizes its width to its content.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DestinationCityAirportConstraint(
    private val destinationCityAndAirport: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.end.linkTo(constraintScope.parent.end)
        constraintScope.top.linkTo(destinationCityAndAirport.top)
        constraintScope.width = Dimension.wrapContent
    }
}
