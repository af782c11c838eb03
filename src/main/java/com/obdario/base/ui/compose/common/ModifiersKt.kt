/*
 * Draws a thin U-shaped outline behind a composable. The outline is a full-width bottom edge plus
 * a short upward tick at each end. It uses the error color when isError is true and the blue color
 * otherwise.
 */
package com.obdario.base.ui.compose.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.error900
import com.obdario.base.ui.compose.stylelib.nordicBlue900

/**
 * "U" shaped thin line with color based on [isError]
 */
fun Modifier.obdarioInputOutline(isError: Boolean): Modifier {
    val color = if (isError) error900 else nordicBlue900
    // then keeps any earlier modifiers in the chain, and drawBehind paints the outline underneath
    // the content.
    return then(
        Modifier.drawBehind {
            val width = size.width
            val height = size.height
            // Sizes convert from dp to pixels at draw time. At density 2, the stroke is 2px and
            // each tick is 16px tall.
            val lineWidth = 1.dp.toPx()
            val verticalLine = 8.dp.toPx()

            // bottom left up
            drawLine(
                color = color,
                start = Offset(0f, height),
                end = Offset(0f, height - verticalLine),
                strokeWidth = lineWidth,
            )

            // bottom
            drawLine(
                color = color,
                start = Offset(0f, height),
                end = Offset(width, height),
                strokeWidth = lineWidth,
            )

            // bottom right up
            drawLine(
                color = color,
                start = Offset(width, height),
                end = Offset(width, height - verticalLine),
                strokeWidth = lineWidth,
            )
        },
    )
}
