/*
 * Inflates a new, parentless terminal_stripe view on each call; the caller attaches it.
 */
package com.obdario.journey

import android.content.Context
import android.view.View
import com.obdario.R

internal class TerminalStripeFactory(private val ctx: Context) : () -> View {
    override fun invoke(): View {
        return View.inflate(ctx, R.layout.terminal_stripe, null)
    }
}
