/*
 * Two unrelated Compose helpers. findActivity walks a context's wrapper chain up to its activity,
 * and dashedBorder draws a dashed outline after the content.
 */
package com.obdario.ktx.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * The activity this context belongs to, or null when none stands behind it.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Draws a dashed outline of [shape] over the content: dashes of [dashLength] with [gapLength]
 * between them.
 */
fun Modifier.dashedBorder(brush: Brush, shape: Shape, strokeWidth: Dp, dashLength: Dp, gapLength: Dp): Modifier =
    drawWithContent {
        // The content is drawn first, so the outline is painted over it rather than hidden
        // beneath.
        drawContent()
        // Dp values become pixels at the current density. The interval array alternates on and off
        // lengths, so dashLength 4.dp and gapLength 2.dp at density 1 draw 4px on, 2px off.
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx())),
        )
        // The stroke is centred on the outline, so half its width falls outside the bounds.
        drawOutline(shape.createOutline(size, layoutDirection, this), brush, style = stroke)
    }
