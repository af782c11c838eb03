/*
 * Builds the smaller status text: a new Label centered horizontally at 15sp in the regular font
 * and darkGray.
 */
package com.obdario.journey

import android.content.Context
import android.view.Gravity
import com.obdario.R
import com.obdario.widget.Font
import com.obdario.widget.Label

internal class SmallGlobalStatusTextFactory(private val ctx: Context) : () -> Label {
    override fun invoke(): Label {
        return Label(ctx).gravity(Gravity.CENTER_HORIZONTAL).sp(15f).font(Font.Regular).colorRef(R.color.darkGray)
    }
}
