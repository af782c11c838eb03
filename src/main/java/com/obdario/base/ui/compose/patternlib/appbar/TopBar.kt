/*
 * Builds a flat top app bar with zero elevation. Its content is one full-size Box that holds an
 * optional back button pinned to the start and the app emblem centered. Both are drawn at high
 * content alpha.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

@Composable
fun TopBar(
    showNavigation: Boolean,
    backgroundColor: Color = ObdarioThemeV2.colors.primarySecondWhite,
    onNavigationClick: (() -> Unit)? = null,
) {
    TopAppBar(
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Box(
            Modifier.fillMaxSize()
        ) {
            // The back button appears only when the flag is set and a click handler exists. If
            // either is missing, nothing is placed at the start. The emblem stays centered either
            // way because it aligns to the Box, not to the button.
            if (showNavigation && onNavigationClick != null) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                    IconButton(
                        onClick = onNavigationClick,
                        modifier = Modifier
                            .size(ComposeDimens.dp56)
                            .align(Alignment.CenterStart)
                    ) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            }
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {

                    // The null content description keeps this decorative emblem out of
                    // accessibility, unlike the back arrow with its "Back" label.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_obdario_emblem),
                        contentDescription = null,
                        modifier = Modifier
                            .size(ComposeDimens.dp56)
                            .align(Alignment.Center)
                    )
            }
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium
            ) {
            }
        }
    }

}
