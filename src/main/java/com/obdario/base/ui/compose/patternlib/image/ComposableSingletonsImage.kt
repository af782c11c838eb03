/*
 * Supplies content for a Coil subcompose async image that draws the loaded result on success and
 * otherwise falls back to the request's placeholder drawable.
 */
package com.obdario.base.ui.compose.patternlib.image

import androidx.compose.runtime.Composable

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

import com.google.accompanist.drawablepainter.rememberDrawablePainter

// Shows the loaded image, otherwise the request's placeholder drawable if there is one
internal val placeholderAwareImageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    if (painter.state is AsyncImagePainter.State.Success) {
        // Without a painter argument this draws the scope's own painter, which now holds the
        // loaded image.
        SubcomposeAsyncImageContent()
    } else {
        // While loading, empty or failed, a request without a placeholder draws nothing.
        painter.request.placeholder?.let { placeholder ->
            SubcomposeAsyncImageContent(painter = rememberDrawablePainter(placeholder))
        }
    }
}
