/*
 * Builds the large status label: a new Label, centered horizontally, 24sp, Font.Black, nordicBlue,
 * set through chained calls.
 */
package com.obdario.journey

import android.content.Context
import android.view.Gravity
import com.obdario.R
import com.obdario.widget.Font
import com.obdario.widget.Label

internal class GlobalStatusFactory(private val ctx: Context) : () -> Label {
    override fun invoke(): Label {
        return Label(ctx).gravity((Gravity.CENTER_HORIZONTAL)).sp(24f).font(Font.Black).colorRef(R.color.nordicBlue)
    }
}
