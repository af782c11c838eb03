/*
 * Shows a chat attachment image through Coil's AsyncImage with a shared image loader, and tints
 * the placeholder with the branding color until a load succeeds. The first overload only displays
 * the image. The second adds double-tap zoom and multi-finger pinch, rotate and pan gestures,
 * applied through a graphics layer, and falls back to the first overload when all three gestures
 * are disabled. Gesture changes pass through handleZoom, handleRotate and handlePan, which keep
 * the scale between 1 and maxScale and keep the offset inside the area the zoom has opened up. The
 * caller is told the new transform after each change.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.salesforce.android.smi.ui.internal.common.domain.extensions.detectMultiplePointerTransformGestures
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Displays data without gestures. A null data produces a null model for AsyncImage. Success, error
 * and loading are logged, and only success clears the tint.
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    data: Any?,
    scale: ContentScale = ContentScale.FillWidth,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
) {
    // Starts false and only onSuccess sets it to true. While it is false, the colorFilter tints
    // whatever painter is drawn, the error painter included.
    var imageLoaded by remember {
        mutableStateOf<Boolean>(false)
    }

    val context = LocalContext.current
    val imageLoader = context.getImageLoader()
    val imageRequest = if (data != null) {
        ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .build()
    } else {
        null
    }

    val colorFilter: ColorFilter? = if (!imageLoaded) {
        ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground)
    } else {
        null
    }
    AsyncImage(
        model = imageRequest,
        imageLoader = imageLoader,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        contentScale = scale,
        colorFilter = colorFilter,
        onSuccess = {
            logger.log(Level.INFO, "Success: $data")
            imageLoaded = true
        },
        onError = {
            logger.log(Level.WARNING, "$error: ${it.result.throwable.message}")
        },
        onLoading = {
            logger.log(Level.INFO, "loading")
        },
    )
}

/**
 * Image view with gestures. containerSize bounds panning, onTransformChanged receives every new
 * transform, and maxScale caps both the double-tap zoom and the pinch zoom.
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    data: Any?,
    scale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean,
    enableRotate: Boolean,
    enablePan: Boolean,
    containerSize: IntSize,
    onTransformChanged: ((scale: Float, offset: Offset, rotation: Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4f,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var imageLoaded by remember { mutableStateOf(false) }

    // With no gesture enabled, this delegates to the plain overload. error is not forwarded, so
    // that overload uses its default, which is placeholder. containerSize and the callbacks are
    // ignored.
    if (!enableZoom && !enableRotate && !enablePan) {
        AttachmentRendering(
            modifier = modifier,
            data = data,
            scale = scale,
            placeholder = placeholder,
            contentDescription = contentDescription,
        )
        return
    }

    val context = LocalContext.current

    var imageScale by remember { mutableFloatStateOf(1f) }
    var rotation by remember { mutableFloatStateOf(0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var imageSize by remember { mutableStateOf(IntSize.Zero) }

    // Keyed on all three values, so it runs once with (1, Zero, 0) and again whenever any of them
    // changes.
    LaunchedEffect(imageScale, rotation, offset) {
        onTransformChanged?.invoke(imageScale, offset, rotation)
    }

    val imageLoader = context.getImageLoader()

    val imageRequest = if (data != null) {
        ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .build()
    } else {
        null
    }

    val colorFilter: ColorFilter? = if (!imageLoaded) {
        ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground)
    } else {
        null
    }

    AsyncImage(
        model = imageRequest,
        imageLoader = imageLoader,
        contentDescription = contentDescription,
        modifier = modifier
            .fillMaxSize()
            .clipToBounds()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = {
                    if (imageScale > 1f) {
                        // A double tap while zoomed resets scale, rotation and offset together. At
                        // scale 1 it doubles the scale, so 1 goes to 2, or to maxScale if that is
                        // smaller.
                        rotation = 0F
                        offset = Offset.Zero
                        imageScale = 1F
                    } else {
                        imageScale = (imageScale * 2).coerceIn(1f, maxScale)
                    }
                },
                onClick = onClick,
            )
            .graphicsLayer(
                scaleX = imageScale,
                scaleY = imageScale,
                translationX = offset.x,
                translationY = offset.y,
                rotationZ = rotation,
            )
            .pointerInput(Unit) {
                // At scale 1, only events with exactly two pointers count, so a one-finger drag
                // does nothing here. Once zoomed, any number of pointers counts. Inside onGesture
                // the scale is updated first, so handlePan scales the pan and computes its bounds
                // with the new scale.
                detectMultiplePointerTransformGestures(
                    predicate = {
                        val requiredPoints = if (imageScale > 1.0F) {
                            // Respond to any number of touched points.
                            null
                        } else {
                            2 // Two fingers are needed to manipulate the image.
                        }

                        requiredPoints == null || it.changes.size == requiredPoints
                    },
                    panZoomLock = true,
                    onGesture = { centroid /* Unused */, pan, zoom, rotationChange ->
                        imageScale = handleZoom(enableZoom, imageScale, zoom, maxScale)
                        rotation = handleRotate(enableRotate, rotation, rotationChange)
                        offset = handlePan(
                            enablePan,
                            offset,
                            pan,
                            imageScale,
                            imageSize,
                            containerSize.width,
                            containerSize.height,
                        )
                    },
                )
            }
            .onSizeChanged { size ->
                imageSize = size
            },
        placeholder = placeholder,
        error = error,
        contentScale = scale,
        colorFilter = colorFilter,
        onSuccess = {
            imageLoaded = true
        },
    )
}

// Moves the image by the scaled pan, keeping it within the area the zoom has opened up.
private fun handlePan(
    enablePan: Boolean,
    offset: Offset,
    offsetChange: Offset,
    scale: Float,
    size: IntSize,
    widthConst: Int,
    heightConst: Int,
): Offset {
    // size is the measured size of the fillMaxSize view. widthConst and heightConst are the
    // container dimensions.
    if (enablePan) {
        val newOffset = offset + offsetChange * scale
        // Example: size 1000, container 1000 and scale 2 give maxX = (1000 - 0) * 1 / 2 = 500, so
        // x stays within -500..500. At scale 1 maxX is 0 and the offset is held at 0.
        val maxX = (size.width - (widthConst - size.width) / 2f) * (scale - 1) / 2f
        val maxY = (size.height - (heightConst - size.height) / 2f) * (scale - 1) / 2f
        // If maxX is negative, for example size 200 in a container of 1000 gives (200 - 400) *
        // (scale - 1) / 2, the coerceAtMost and coerceAtLeast calls collapse the range to 0..0
        // rather than build an invalid range.
        return Offset(
            newOffset.x.coerceIn((-maxX).coerceAtMost(0f), maxX.coerceAtLeast(0f)),
            newOffset.y.coerceIn((-maxY).coerceAtMost(0f), maxY.coerceAtLeast(0f)),
        )
    }
    return offset
}

/**
 * Zoom is multiplicative. For example, scale 3 with zoomChange 1.5 gives 4.5, which is clamped to
 * 4 when maxScale is 4.
 */
private fun handleZoom(enableZoom: Boolean, scale: Float, zoomChange: Float, maxScale: Float): Float {
    if (enableZoom) {
        return (scale * zoomChange).coerceIn(1f, maxScale)
    }
    return scale
}

/**
 * Adds the change with no bound or wrap, and graphicsLayer reads the result as rotationZ degrees.
 */
private fun handleRotate(enableRotate: Boolean, rotation: Float, rotationChange: Float): Float =
    if (enableRotate) rotation + rotationChange else rotation

/**
 * Only the plain overload writes to this logger.
 */
private val logger = Logger.getLogger("AttachmentRendering")
