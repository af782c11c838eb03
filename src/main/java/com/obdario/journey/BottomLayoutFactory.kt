/*
 * Creates a new, unconfigured LinearLayout on every call from the given context.
 */
package com.obdario.journey

import android.content.Context
import android.widget.LinearLayout

internal class BottomLayoutFactory(private val ctx: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(ctx)
    }
}
