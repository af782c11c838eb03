/*
 * Draws a square checkbox on a Canvas and, when a change callback is given, makes it a
 * checkbox-role toggle. The public function only builds the modifier. The private implementation
 * picks the box, border and checkmark colors for the enabled and checked state, then draws the box
 * and, when checked, the checkmark. Both drawing helpers share one remembered cache: the paths are
 * reset on each draw, while the rounded rects and strokes are built once and then reused.
 */
package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * These are the default edge length, the outer corner radius and the border stroke width, all
 * turned into pixels at draw time.
 */
private val DefaultCheckboxSize = 24.dp
private val OuterRadiusSize = 3.5.dp
private val StrokeWidth = 2.7.dp

@Composable
fun ObdarioCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    colors: ObdarioCheckboxColors = ObdarioCheckboxDefaults.colors(),
    size: Dp = DefaultCheckboxSize,
) = ObdarioCheckboxImpl(
    checked = checked,
    enabled = enabled,
    colors = colors,
    size = size,
    modifier = modifier then if (onCheckedChange != null) {
        // Touch handling and the minimum touch size are added only when there is a callback. With
        // a null callback the checkbox is drawn but does not react, and no ripple shows because
        // indication is null.
        Modifier
            .minimumInteractiveComponentSize()
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange,
            )
    } else Modifier,
)

@Composable
private fun ObdarioCheckboxImpl(
    checked: Boolean,
    enabled: Boolean,
    colors: ObdarioCheckboxColors,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // Reuse paths and rect definitions as much as possible
    val drawingCache = remember { DrawingCache() }
    // The colors object picks each color from enabled and checked, and each value is read inside
    // the draw block.
    val boxColor = colors.getBoxColor(enabled, checked)
    val borderColor = colors.getBorderColor(enabled, checked)
    val checkColor = colors.getCheckmarkColor(enabled, checked)
    Canvas(
        modifier
            .wrapContentSize(Alignment.Center)
            .requiredSize(size)
    ) {
        // The checkmark uses two thirds of this width, so the default 2.7dp border gives a 1.8dp
        // check stroke.
        val strokeWidthPx = StrokeWidth.toPx()
        drawBox(
            boxColor = boxColor.value,
            borderColor = borderColor.value,
            outerRadius = OuterRadiusSize.toPx(),
            strokeWidth = strokeWidthPx,
            drawingCache = drawingCache
        )
        if (checked) {
            drawCheck(
                checkmarkColor = checkColor.value,
                strokeWidthPx = strokeWidthPx / 1.5f,
                drawingCache = drawingCache,
            )
        }
    }
}

/**
 * We encapsulate the paths and rects to prevent unnecessary
 * recreation.
 */
private class DrawingCache(
    // BOX
    val boxInnerRectPath: Path = Path(),
    val boxOuterRectPath: Path = Path(),
    // CHECK
    val checkCappedLinePath: Path = Path(),
    val checkStraightLinePath: Path = Path(),
    // RECTS
    var boxOuterRoundRect: RoundRect? = null,
    var boxInnerRoundRect: RoundRect? = null,
    // STROKES
    var checkLineStroke: Stroke? = null,
    var checkCappedStroke: Stroke? = null,
)

private fun DrawScope.drawBox(
    boxColor: Color,
    borderColor: Color,
    outerRadius: Float,
    strokeWidth: Float,
    drawingCache: DrawingCache
) {
    /**
     * With the default 3.5dp outer radius, the inner corners get 0.875dp.
     */
    val innerRadius = outerRadius / 4
    val size = size.width
    /**
     * When fill and border match, one filled rounded square covers both, and the clipping work
     * below is skipped.
     */
    if (boxColor == borderColor) {
        drawRoundRect(
            color = boxColor,
            size = Size(width = size, height = size),
            cornerRadius = CornerRadius(x = outerRadius, y = outerRadius),
            style = Fill
        )
        return
    }
    val boxRectPath: Path = drawingCache.boxOuterRectPath
        .apply { reset() }
    /**
     * The rounded rects are built on the first draw from the size and widths seen then, and are
     * reused afterwards; only the paths are reset and refilled.
     */
    val boxOuterRoundRect: RoundRect = drawingCache.boxOuterRoundRect ?: RoundRect(
        0f,
        0f,
        size,
        size,
        CornerRadius(outerRadius),
    ).also { drawingCache.boxOuterRoundRect = it }
    boxRectPath.addRoundRect(boxOuterRoundRect)
    /**
     * This is the inset of the inner edge. At one pixel per dp, the default 2.7px stroke gives
     * 2.25px, so a 24px box has an inner rect from 2.25 to 21.75.
     */
    val strokeOffset = strokeWidth / 1.2f
    val innerRectPath = drawingCache.boxInnerRectPath
        .apply { reset() }
    val innerRect: RoundRect = drawingCache.boxInnerRoundRect ?: RoundRect(
        strokeOffset,
        strokeOffset,
        size - strokeOffset,
        size - strokeOffset,
        CornerRadius(innerRadius),
    ).also { drawingCache.boxInnerRoundRect = it }
    innerRectPath.addRoundRect(innerRect)
    drawIntoCanvas { canvas ->
        val bounds = drawContext.size
        // Clipping out the inner rect leaves only the ring between the two outlines for the border
        // fill. The save and restore in the finally block keep that clip from reaching the fill
        // and checkmark drawn afterwards.
        canvas.save()
        try {
            drawContext.transform.clipPath(
                path = innerRectPath,
                clipOp = ClipOp.Difference
            )
            drawPath(path = boxRectPath, color = borderColor)
        } finally {
            canvas.restore()
            drawContext.size = bounds
        }
    }
    /**
     * A transparent box leaves the inside empty, so only the border ring shows.
     */
    if (boxColor != Color.Transparent) {
        drawRoundRect(
            color = boxColor,
            topLeft = Offset(x = strokeOffset, y = strokeOffset),
            size = Size(width = size - strokeOffset * 2, height = size - strokeOffset * 2),
            cornerRadius = CornerRadius(x = innerRadius, y = innerRadius),
            style = Fill
        )
    }
}

private fun DrawScope.drawCheck(
    checkmarkColor: Color,
    strokeWidthPx: Float,
    drawingCache: DrawingCache,
) {
    // The strokes are created once per cache, so the width seen on the first checked draw stays in
    // use.
    val strokeLine = drawingCache.checkLineStroke ?: Stroke(
        width = strokeWidthPx,
        cap = StrokeCap.Square
    ).also { drawingCache.checkLineStroke = it }
    val strokeCapped = drawingCache.checkCappedStroke ?: Stroke(
        width = strokeWidthPx,
        cap = StrokeCap.Round
    ).also { drawingCache.checkCappedStroke = it }
    // Both axes use the width, and requiredSize keeps the canvas square.
    val size = size.width
    val straightLinePath = drawingCache.checkStraightLinePath.apply { reset() }
        .also {
            // This is the long stroke of the check. On a 24px canvas it runs from (19.2, 8.4) down
            // to the corner at (10.8, 16.8), with square ends.
            it.moveTo(x = size * 0.80f, y = size * 0.35f)
            it.lineTo(x = size * 0.45f, y = size * 0.70f)
        }
    drawPath(
        path = straightLinePath,
        color = checkmarkColor,
        style = strokeLine
    )
    val cappedLinePath = drawingCache.checkCappedLinePath.apply { reset() }
        .also {
            it.moveTo(x = size * 0.45f, y = size * 0.70f)
            // This is the short stroke, from the same corner back to (6, 12) on a 24px canvas,
            // drawn with round caps.
            it.lineTo(x = size * 0.25f, y = size * 0.50f)
        }

    drawPath(
        path = cappedLinePath,
        color = checkmarkColor,
        style = strokeCapped,
    )
}
