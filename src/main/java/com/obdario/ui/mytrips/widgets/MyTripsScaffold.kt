/*
 * Lays out the trips screen as a pull-to-refresh box that stacks a header, a dark backdrop sized
 * to the flight card, the caller's content, an emblem or loading indicator and a gradient over the
 * top inset. The header and content lambdas get callbacks that write into state held here. The
 * header reports whether it is light, which picks the emblem color. The content reports the emblem
 * alpha and the card size, which drive the emblem and the backdrop.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import com.obdario.base.ui.compose.patternlib.appbar.ObdarioEmblemOrLoadingIndicator
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.compose.stylelib.white

@Composable
fun MyTripsScaffold(
    isRefreshing: State<Boolean>,
    pullState: PullRefreshState,
    header: @Composable (
        emblemAlphaState: MutableFloatState,
        headerIsLight: (Boolean) -> Unit
    ) -> Unit,
    content: @Composable (onSetFlightCardSize: (Float, IntSize) -> Unit) -> Unit
) {
    // Starts fully opaque; the content callback overwrites it, and the same state object goes to
    // both the header and the emblem.
    val emblemAlphaState: MutableFloatState = remember { mutableFloatStateOf(1f) }
    // Null means the header has not reported yet, and while it stays null no emblem is drawn.
    val headerIsLight: MutableState<Boolean?> = remember { mutableStateOf(null) }

    // Box children draw in declaration order, so the backdrop sits under the content, while the
    // emblem and the gradient sit above it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullState)
            .background(color = ObdarioThemeV2.colors.surfaceWhiteGrey),
        contentAlignment = Alignment.TopStart
    ) {
        header(emblemAlphaState) { headerIsLight.value = it }

        // Stays zero until the content reports a card size, which keeps the backdrop hidden until
        // then.
        val staticImageSize = remember { mutableStateOf(IntSize.Zero) }
        FlightStatusCardStaticBackground(staticImageSize)

        content { alpha, size ->
            staticImageSize.value = size
            emblemAlphaState.floatValue = alpha
        }

        val color = remember(headerIsLight.value) {
            when (headerIsLight.value) {
                // A null color skips the emblem block below.
                null -> null
                true -> white
                false -> nordicBlue900
            }
        }

        color?.let {
            ObdarioEmblemOrLoadingIndicator(
                scrollPercentageVal = emblemAlphaState,
                color = it,
                isRefreshing = isRefreshing,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .padding(top = MyTripsScreenConfigDefaults.emblemTopPadding)
            )
        }

        // gradient over the top safe drawing area
        TopBarBackgroundGradient()
    }
}

@Composable
private fun FlightStatusCardStaticBackground(image: State<IntSize>) {
    val (width, height) = image.value
    // Only a 0x0 size is skipped, because either dimension being nonzero is enough to draw.
    if (width != 0 || height != 0) {
        // Padding counts on both sides: at density 2, 16dp is 32px per side, so a 1000x600px card
        // gives a 1064x664px rectangle.
        val cardPaddingPx = with(LocalDensity.current) { (MyTripsScreenConfigDefaults.cardPadding * 2).toPx() }
        Canvas(
            modifier = Modifier
                .padding(top = MyTripsScreenConfigDefaults.imageHeightAndTopPadding().first)
        ) {
            drawRect(color = nordicBlue900, size = Size(width.toFloat() + cardPaddingPx, height.toFloat() + cardPaddingPx))
        }
    }
}

@Composable
private fun TopBarBackgroundGradient() {
    val density = LocalDensity.current
    // The top inset comes in pixels and is converted to dp, so the canvas covers exactly the top
    // safe drawing area.
    val height = with(density) { WindowInsets.safeDrawing.getTop(density).toDp() }
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // The gradient fades from 35% opaque at the top edge to fully transparent at the bottom of
        // the inset.
        drawRect(brush = Brush.verticalGradient(colors = listOf(
            nordicBlue900.copy(alpha = 0.35f),
            nordicBlue900.copy(alpha = 0f),
        )))
    }
}
