/*
 * Draws images in Compose, either from an ImageResource or from a drawable id. ObdarioImage loads
 * NetworkImageResource through Coil with a remembered request and draws any other resource from
 * its own painter. ImageWrapper draws a drawable id through painterResource. HeroImageView builds
 * on ImageWrapper: it sets the width by screen orientation and darkens the image toward the
 * bottom. Modifier, scale, filter and description pass unchanged to the underlying image.
 */
package com.obdario.base.ui.compose.patternlib.image

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource

@Composable
fun ObdarioImage(
    image: ImageResource,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    // Only network resources go through Coil's subcomposing loader; every other ImageResource is
    // drawn at once from its getPainter() result.
    if (image is NetworkImageResource) {
        // The request is remembered keyed on the image and context, so it is rebuilt when
        // either of them changes.
        val imageRequest = remember(image, context) { image.getImageRequest(context) }
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = scale,
            colorFilter = colorFilter,
        ) {
            // Draws whatever the loader currently holds in the default content slot.
            SubcomposeAsyncImageContent()
        }
    } else {
        val painter = image.getPainter()
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = scale,
            colorFilter = colorFilter,
        )
    }
}

@Composable
@NonRestartableComposable
fun ImageWrapper(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
    contentDescription: String? = ""
) {
    val painter = painterResource(resId)
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale,
        colorFilter = colorFilter
    )
}

@Composable
fun HeroImageView(@DrawableRes resourceId: Int, modifier: Modifier = Modifier) {
    // Runs from fully transparent at the top to half-opaque black at the bottom.
    val gradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(0.5f)))
    val orientation = LocalConfiguration.current.orientation
    // Portrait fills the full width; landscape or undefined orientation takes 45%, so an
    // 800dp-wide parent gives 360dp.
    val screenWidth = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> modifier.fillMaxWidth()
        else -> modifier.fillMaxWidth(0.45f)
    }
    // FillWidth scales the image to that width and lets the height follow the aspect ratio.
    ImageWrapper(
        resId = resourceId,
        scale = ContentScale.FillWidth,
        modifier = screenWidth.drawWithCache {
            onDrawWithContent {
                drawContent()
                // Drawn after the content so it overlays the image; Multiply darkens the lower
                // part more while the transparent top leaves pixels unchanged.
                drawRect(gradient, blendMode = BlendMode.Multiply)
            }
        }
    )
}
