/*
 * Places children that are already measured by passing them, with their placeables, to Measurer2
 * during the layout's placement phase.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class FlightConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) {
    /**
     * Call this from a placement block; placement is done by performLayout.
     */
    operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(
            scope,
            measurables,
            placeableMap
        )
    }
}
