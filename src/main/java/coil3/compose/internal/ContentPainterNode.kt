/*
 * Draws a Painter scaled by a ContentScale and placed by an Alignment inside the node, and adjusts
 * how the child is measured so the node can take the painter's scaled size. During layout,
 * modifyConstraints turns the incoming constraints into raised minimums derived from the painter's
 * intrinsic size. The four intrinsic-measure overrides reuse it so intrinsic queries agree with
 * measure. During drawing, calculateScaledSize applies the same scaling to the real node size. The
 * result is aligned, and the painter is drawn under a temporary translation before the child
 * content.
 */
package coil3.compose.internal

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import coil3.compose.AsyncImagePainter
import kotlin.math.max
import kotlin.math.roundToInt

internal class ContentPainterNode(
    var painter: Painter,
    var alignment: Alignment,
    var contentScale: ContentScale,
    var alpha: Float,
    var colorFilter: ColorFilter?,
) : Modifier.Node(), DrawModifierNode, LayoutModifierNode {

    /**
     * With auto-invalidation off, assigning any of the five var properties does not by itself
     * cause a redraw or remeasure of this node.
     */
    override val shouldAutoInvalidate get() = false

    override fun ContentDrawScope.draw() {
        // Example: intrinsic 100x50 in a 200x200 node with ContentScale.Fit scales by 2 to
        // 200x100, and Alignment.Center then gives an offset of (0, 50).
        val scaledSize = calculateScaledSize(size)

        val alignedPosition = alignment.align(
            size = scaledSize.toIntSize(),
            space = size.toIntSize(),
            layoutDirection = layoutDirection,
        )

        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()

        // The translation is undone in finally so a throwing painter cannot leave the canvas
        // shifted for drawContent and later drawing.
        drawContext.transform.translate(dx, dy)
        try {
            with(painter) { draw(scaledSize, alpha, colorFilter) }
        } finally {
            drawContext.transform.translate(-dx, -dy)
        }

        // Child content is drawn after the painter, so it appears on top of the image.
        drawContent()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The node reports the child's measured size, so the painter affects layout only through
        // the minimums that modifyConstraints raises.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Only a painter with an intrinsic size changes the answer, which is never below the
        // child's own value. Example with intrinsic 100x50, height 100 and Fit: width is
        // unbounded, so the intrinsic is clamped to 100x50, the scale is 1, and the minimum width
        // is 100.
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxHeight = height))
            return max(constraints.minWidth, measurable.minIntrinsicWidth(height))
        }

        return measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxHeight = height))
            return max(constraints.minWidth, measurable.maxIntrinsicWidth(height))
        }

        return measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxWidth = width))
            return max(constraints.minHeight, measurable.minIntrinsicHeight(width))
        }

        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxWidth = width))
            return max(constraints.minHeight, measurable.maxIntrinsicHeight(width))
        }

        return measurable.maxIntrinsicHeight(width)
    }

    /**
     * An empty destination gives Zero, and an unspecified intrinsic size fills the destination. An
     * infinite or NaN intrinsic dimension is replaced by the destination's. A non-finite scale
     * factor, as a zero source dimension can produce, also falls back to dstSize.
     */
    private fun calculateScaledSize(dstSize: Size): Size {
        if (dstSize.isEmpty()) return Size.Zero

        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == Size.Unspecified) return dstSize

        var w = intrinsicSize.width
        if (w.isInfinite() || w.isNaN()) w = dstSize.width

        var h = intrinsicSize.height
        if (h.isInfinite() || h.isNaN()) h = dstSize.height

        val srcSize = Size(w, h)
        val scaleFactor = contentScale.computeScaleFactor(srcSize, dstSize)
        return if (scaleFactor.scaleX.isFinite() && scaleFactor.scaleY.isFinite()) {
            scaleFactor * srcSize
        } else {
            dstSize
        }
    }

    /**
     * Only the minimums are changed; the maximums are kept. Example: width fixed at 300, height
     * 0..600, intrinsic 100x50, Fit: the box is 300x600, the scale is min(3, 12) = 3, giving
     * 300x150, so minWidth is 300 and minHeight is 150.
     */
    private fun modifyConstraints(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        if (hasFixedWidth && hasFixedHeight) return constraints

        // Copying the property into a local allows the smart cast to AsyncImagePainter below,
        // which a var property would not permit.
        val painter = painter
        val hasBoundedDimensions = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize != Size.Unspecified) {
            var width: Float
            var height: Float
            // With both axes bounded and one fixed, the whole maximum box is the target. Otherwise
            // the intrinsic size is clamped into the constraints, and an infinite or NaN side
            // falls back to the minimum.
            if (hasBoundedDimensions && (hasFixedWidth || hasFixedHeight)) {
                width = constraints.maxWidth.toFloat()
                height = constraints.maxHeight.toFloat()
            } else {
                width = intrinsicSize.width
                height = intrinsicSize.height
                width = if (width.isInfinite() || width.isNaN()) {
                    constraints.minWidth.toFloat()
                } else {
                    constraints.constrainWidth(width)
                }
                height = if (height.isInfinite() || height.isNaN()) {
                    constraints.minHeight.toFloat()
                } else {
                    constraints.constrainHeight(height)
                }
            }

            val adjustedSize = calculateScaledSize(Size(width, height))
            val maxWidth = adjustedSize.width.roundToInt()
            val maxHeight = adjustedSize.height.roundToInt()
            return constraints.copy(
                minWidth = constraints.constrainWidth(maxWidth),
                minHeight = constraints.constrainHeight(maxHeight),
            )
        } else {
            // Without an intrinsic size, fill the bounded space unless an `AsyncImagePainter`
            // has no painter to show yet.
            val matchesImageSize = painter !is AsyncImagePainter || painter.state.value.painter != null

            // Filling means minimums equal maximums on both axes; with an unbounded axis the
            // constraints pass through untouched.
            return if (hasBoundedDimensions && matchesImageSize) {
                constraints.copy(minWidth = constraints.maxWidth, minHeight = constraints.maxHeight)
            } else {
                constraints
            }
        }
    }
}
