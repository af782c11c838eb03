/*
 * Draws a 24 dp tinted chevron icon loaded from a URL through Coil, turned upside down whenever
 * the expanded callback returns true.
 */
package com.obdario.base.ui.compose.patternlib.image

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.resources.R

/**
 * isExpanded is called during composition, so the rotation follows its value at each
 * recomposition.
 */
@Composable
fun ChevronIconFromUrl(
    url: String?,
    tint: Color,
    modifier: Modifier = Modifier,
    placeholder: Int? = null,
    isExpanded: () -> Boolean
) {
    // Without a caller drawable, the down chevron shows while loading, for a null URL and on
    // failure.
    val placeholderId = placeholder ?: R.drawable.ic_chevron_down
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(placeholderId)
            .fallback(placeholderId)
            .error(placeholderId)
            .build()
    )

    // Expanded, a 180 degree turn points the chevron up; both branches size it 24 dp.
    val modifierForIcon =
        if (isExpanded()) (modifier.rotate(180f).size(ComposeDimens.dp24)) else (modifier.size(ComposeDimens.dp24))
    // An empty content description gives the icon no spoken label.
    Icon(
        modifier = modifierForIcon,
        painter = painter,
        contentDescription = "",
        tint = tint
    )
}
