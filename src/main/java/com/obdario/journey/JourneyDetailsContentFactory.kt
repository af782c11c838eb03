/*
 * Creates a new JourneyDetailsContent bound to the stored context on every invocation.
 */
package com.obdario.journey

import android.content.Context

internal class JourneyDetailsContentFactory(private val ctx: Context) : () -> JourneyDetailsContent {
    override fun invoke(): JourneyDetailsContent {
        return JourneyDetailsContent(ctx)
    }
}
