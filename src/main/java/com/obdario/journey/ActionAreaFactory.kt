/*
 * Builds a fresh ActionArea on each invocation, backed by the journey view's bookingRepository.
 */
package com.obdario.journey

import android.content.Context
import com.obdario.widget.ActionArea

internal class ActionAreaFactory(private val ctx: Context, private val journeyView: JourneyView) : () -> ActionArea {
    override fun invoke(): ActionArea {
        return ActionArea(ctx, journeyView.bookingRepository)
    }
}
