/*
 * Turns each Markdown image link into a Coil painter, loaded through the app's configured image
 * loader so its registered decoders and mappers apply.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.size.Size

import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer

internal object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun transform(link: String): ImageData {
        val context = LocalContext.current
        val imageLoader = context.getImageLoader()
        // Size.ORIGINAL loads the image at its intrinsic size instead of the layout bounds; the
        // painter is remembered across recompositions.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context).data(link).size(Size.ORIGINAL).build(),
            imageLoader = imageLoader
        )
        // Fills the width and fits without cropping, start-aligned.
        return ImageData(painter = painter, modifier = Modifier.fillMaxWidth(), alignment = Alignment.CenterStart, contentScale = ContentScale.Fit)
    }
}
