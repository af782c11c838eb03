/*
 * Shows a header image that grows as the screen scrolls and reports whether the area under a
 * centred emblem is dark. With no URL it shows a fallback drawable and reports false. Otherwise
 * Coil loads the URL, and the measured size and the loaded bitmap are kept in remembered state.
 * From these the code builds the emblem rectangle for isDarkBackgroundUnderRect, and each distinct
 * result is sent to the callback.
 */
package com.obdario.ui.mytrips.widgets

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.obdario.ui.compose.components.isDarkBackgroundUnderRect
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun MyTripsHeaderImage(
    imageUrl: String?,
    scrollPercentageVal: FloatState,
    isObdarioEmblemOnDarkBackground: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberUpdatedState lets the long-running collector below call the newest callback without
    // restarting the effect.
    val currentIsObdarioEmblemOnDarkBackground by rememberUpdatedState(isObdarioEmblemOnDarkBackground)
    val modifierWithScroll = modifier
        .graphicsLayer {
            // Scale grows linearly with scroll: 0 gives 1.0 and 1 gives 1.15.
            scaleX = 1.0f + 0.15f * scrollPercentageVal.floatValue
            scaleY = 1.0f + 0.15f * scrollPercentageVal.floatValue
            // Moves the layer up by half the gap between the height and the height divided by the
            // scale; for a height of 300 px and a scale of 1.15 that is about 19.6 px.
            translationY = -((size.height - size.height / scaleX) / 2)
        }
        .height(MyTripsScreenConfigDefaults.imageHeightAndTopPadding().first)
    if (imageUrl == null) {
        Image(
            painter = painterResource(id = MyTripsScreenConfigDefaults.fallbackImage),
            null,
            modifier = modifierWithScroll,
            contentScale = ContentScale.Crop
        )
        // This runs during composition, so the callback fires on every recomposition of this
        // branch.
        isObdarioEmblemOnDarkBackground(false)
    } else {
        // Determine whether the image area under the emblem is dark once the image is loaded
        val density = LocalDensity.current
        val obdarioEmblemWidth = with(density) { 80.dp.roundToPx() }
        val obdarioEmblemHeight = with(density) { 44.dp.roundToPx() }
        val emblemTopPadding = with(density) { MyTripsScreenConfigDefaults.emblemTopPadding.roundToPx() }
        // Top inset in pixels, added to the emblem padding so the rectangle's y position is
        // measured from the top of the image.
        val statusBarsTopPadding = WindowInsets.safeDrawing.getTop(density)
        val imageSize: MutableState<IntSize?> = remember { mutableStateOf(null) }
        val bitmap: MutableState<Bitmap?> = remember { mutableStateOf(null) }
        // Stays null until the image is measured or while it is narrower than the emblem; for a
        // width of 1080 px and an emblem of 220 px, x = 540 - 110 = 430.
        val obdarioEmblemRect: Rect? = imageSize.value
            ?.takeIf { it.width >= obdarioEmblemWidth }
            ?.let { size ->
                val offset = Offset(
                    x = (size.width / 2).toFloat() - obdarioEmblemWidth.toFloat() / 2,
                    y = (emblemTopPadding + statusBarsTopPadding).toFloat()
                )
                val emblemSize = Size(
                    width = obdarioEmblemWidth.toFloat(),
                    height = obdarioEmblemHeight.toFloat()
                )
                Rect(offset, emblemSize)
            }
        val isDarkBackgroundUnderObdarioEmblem = isDarkBackgroundUnderRect(imageUrl, bitmap.value, imageSize.value, obdarioEmblemRect)
        // Keyed on the returned object, so the collector restarts only if a different object comes
        // back.
        LaunchedEffect(isDarkBackgroundUnderObdarioEmblem) {
            snapshotFlow { isDarkBackgroundUnderObdarioEmblem.value }
                .distinctUntilChanged()
                .collect { isNowDarkBackgroundUnderObdarioEmblem: Boolean ->
                    currentIsObdarioEmblemOnDarkBackground(isNowDarkBackgroundUnderObdarioEmblem)
                }
        }
        // Crossfade from the placeholder lasts 1000 ms.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(1_000)
            .build()

        AsyncImage(
            model = request,
            contentDescription = null,
            placeholder = painterResource(MyTripsScreenConfigDefaults.fallbackImage),
            error = painterResource(MyTripsScreenConfigDefaults.fallbackImage),
            contentScale = ContentScale.Crop,
            modifier = modifierWithScroll
                .onSizeChanged {
                    // Each size change writes state, which rebuilds the emblem rectangle on the
                    // next composition.
                    imageSize.value = it
                },
            onSuccess = { result ->
                val loadedBitmap = (result.result.drawable as? BitmapDrawable)?.bitmap
                if (loadedBitmap != null) {
                    bitmap.value = loadedBitmap
                } else {
                    isObdarioEmblemOnDarkBackground(false)
                }
            },
            onError = { isObdarioEmblemOnDarkBackground(false) }
        )
    }
}
