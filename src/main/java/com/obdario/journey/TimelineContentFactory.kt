/*
 * Creates a new Timeline for whatever journey the JourneyView holds when invoked.
 */
package com.obdario.journey

import android.content.Context
import com.obdario.widget.Timeline

internal class TimelineContentFactory(private val ctx: Context, private val journeyView: JourneyView) : () -> Timeline {
    override fun invoke(): Timeline {
        return Timeline(ctx, journeyView.journey)
    }

}
