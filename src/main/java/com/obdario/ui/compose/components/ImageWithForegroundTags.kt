/*
 * Shows a cropped network image with an optional text tag pinned to its top-right corner, and
 * picks the tag's colours by whether the image under the tag is dark. Three remembered states feed
 * the sampling: the image's size from onSizeChanged, the loaded bitmap from the load callbacks,
 * and the tag's bounds from onPlaced. Each write recomposes the function, which samples again with
 * the new values. The first composition passes nulls for all three, because layout and loading
 * happen after it.
 */
package com.obdario.ui.compose.components

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun ImageWithForegroundTags(
    imageUrl: String,
    @DrawableRes placeholder: Int?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    topRightTag: String? = null
) {
    // Layout and load callbacks write these holders, and remember keeps them across
    // recompositions.
    val containerSize = remember { mutableStateOf<IntSize?>(null) }
    val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val tagRect = remember { mutableStateOf<Rect?>(null) }

    // Reading each value during composition subscribes this function, so a later write from a
    // callback triggers a fresh sample.
    val bitmap = imageBitmap.value
    val size = containerSize.value
    val rect = tagRect.value
    // Samples the loaded image under the tag's bounds to pick the tag's colours
    val isBackgroundDark = isDarkBackgroundUnderRect(imageUrl, bitmap, size, rect)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both callbacks keep the drawable's bitmap only when it is a BitmapDrawable; any other
        // drawable type leaves the stored bitmap as it was. Because error is set to the
        // placeholder, a failed load can still supply that drawable for sampling.
        ObdarioNetworkImage(
            imageUrl = imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { containerSize.value = it },
            placeholder = placeholder,
            fallback = placeholder,
            error = placeholder,
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop,
            onSuccess = { state ->
                (state.result.drawable as? BitmapDrawable)?.bitmap?.let { bm ->
                    imageBitmap.value = bm
                }
            },
            onError = { state ->
                (state.result.drawable as? BitmapDrawable)?.bitmap?.let { bm ->
                    imageBitmap.value = bm
                }
            }
        )

        // With no tag text, onPlaced never runs and tagRect stays null.
        topRightTag?.let {
            Tag(
                text = topRightTag,
                darkBackground = isBackgroundDark.value,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(ComposeDimens.small)
                    .onPlaced { layoutCoordinates ->
                        if (tagRect.value == null) {
                            // The bounds are captured only once. Later placements never update
                            // them, so the sampled area stays fixed even if the tag text or layout
                            // changes. The bounds are relative to this Box.
                            tagRect.value = layoutCoordinates.boundsInParent()
                        }
                    }
            )
        }
    }
}

@Composable
private fun Tag(
    text: String,
    darkBackground: Boolean,
    modifier: Modifier = Modifier
) {
    // A dark background gives primary text on the primary surface; otherwise reversed text sits on
    // the contrast surface.
    val contentColor = when (darkBackground) {
        true -> ObdarioThemeV3.colors.textPrimary
        else -> ObdarioThemeV3.colors.textReversed
    }

    val containerColor = when (darkBackground) {
        true -> ObdarioThemeV3.colors.surfacePrimary
        else -> ObdarioThemeV3.colors.surfaceContrast
    }

    // The caller's modifier comes first, so its padding forms an outer margin and the background
    // starts inside it. Because onPlaced follows that padding, the captured bounds cover the
    // coloured chip, not the margin.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = containerColor,
                shape = ObdarioThemeV3.shapes.roundedCornerSmall,
            )
            .padding(horizontal = ComposeDimens.small, vertical = ComposeDimens.xSmall),
        color = contentColor,
        style = ObdarioThemeV3.typography.descriptionMedium
    )
}
