/*
 * Draws a vertical timeline on a Canvas at x = 0: a 4dp-radius circle at each given y offset,
 * joined by 2dp lines that stop short of each circle.
 */
package com.obdario.ui.journey.newflightview.schedule.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun BoundTimeline(circleIndicatorsY: Collection<Float>) {
    val color = ObdarioThemeV3.colors.borderSecondary

    Canvas(modifier = Modifier.fillMaxHeight()) {
        // Sorting makes the result independent of the collection's order. With fewer than two
        // offsets zipWithNext yields no pairs, so nothing is drawn, not even one circle.
        circleIndicatorsY
            .sorted()
            .zipWithNext()
            .forEachIndexed { index, (start, end) ->
                if (index == 0) {
                    drawCircle(
                        color = color,
                        radius = 4.dp.toPx(),
                        center = Offset(0f, start)
                    )
                }

                // The line stops 4dp (radius) plus 2dp (gap) away from each centre. At density 1,
                // points 0 and 100 give a line from 6 to 94.
                val lineStart = start + 4.dp.toPx() + 2.dp.toPx()
                val lineEnd = end - 4.dp.toPx() - 2.dp.toPx()

                drawLine(
                    color = color,
                    start = Offset(0f, lineStart),
                    end = Offset(0f, lineEnd),
                    strokeWidth = 2.dp.toPx()
                )

                drawCircle(
                    color = color,
                    radius = 4.dp.toPx(),
                    center = Offset(0f, end)
                )
            }
    }
}
