/*
 * Creates a new, unconfigured LinearLayout from the stored context on every call.
 */
package com.obdario.journey

import android.content.Context
import android.widget.LinearLayout

internal class JourneyStatusContainerFactory(private val ctx: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(ctx)
    }
}
