package com.obdario.ui.compose.components

import android.graphics.Bitmap

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import com.obdario.ui.util.ImageLuminanceDetectorUtil
import com.obdario.util.buildImageRequest

/**
 * A helper function to create an AsyncImage composable with Obdario-specific settings.
 *
 * @param imageUrl The link for the Image url that you want the Image composable to load.
 * @param modifier The modifier to be applied to the Image composable.
 * @param placeholder Resource id used as image before image is loaded.
 * @param fallback Resource id used as image if model is null.
 * @param error Resource id used as image if loading model fails.
 * @param contentDescription Text used for accessibility services to describe what this image
 * represents.
 * @param contentScale Param used to determine the size the image should be rendered at.
 * @param filter Colorfilter to apply to image
 * @param onSuccess The callback to be invoked when the image has loaded successfully.
 * @param onError The callback to be invoked when the image fails to load.
 */
@Composable
fun ObdarioNetworkImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes fallback: Int? = null,
    @DrawableRes error: Int? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filter: ColorFilter? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
) {
    val request = imageUrl.buildImageRequest(LocalContext.current) {
        // Each drawable is applied only when given, leaving the request builder's own default for
        // any null resource id.
        placeholder?.let { placeholder(it) }
        fallback?.let { fallback(it) }
        error?.let { error(it) }
    }

    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
        colorFilter = filter,
    )
}

@Composable
fun isDarkBackgroundUnderRect(
    imageId: String,
    bitmap: Bitmap?,
    imageViewSize: IntSize?,
    tagRect: Rect?
): State<Boolean> {
    // The keys restart the producer whenever bitmap, size or tag rect changes, so a stale result
    // from older inputs is replaced.
    return produceState(initialValue = false, bitmap, imageViewSize, tagRect) {
        // All three inputs are needed to map the tag rect onto bitmap pixels; until they all
        // arrive the result stays false.
        if (bitmap != null && imageViewSize != null && tagRect != null) {
            value = ImageLuminanceDetectorUtil.isDarkAreaUnderRect(
                imageId,
                bitmap,
                imageViewSize,
                tagRect
            )
        } else {
            // Resets to false when an input becomes null again, so a previous true does not linger
            // after the bitmap or layout is dropped.
            value = false
        }
    }
}
