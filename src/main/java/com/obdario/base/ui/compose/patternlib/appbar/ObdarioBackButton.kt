/*
 * Draws a clickable back-arrow icon that calls the given callback when tapped. The icon is tinted
 * from the theme unless a tint is passed, and its touch area is kept at least the minimum
 * interactive size.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

@Composable
fun ObdarioBackButton(
    contentDescription: String,
    onBackButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = ObdarioThemeV2.colors.primarySecondWhite,
    ) {
    IconButton(
        onClick = onBackButtonClick,
        modifier = modifier.minimumInteractiveComponentSize(),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_button),
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
