/*
 * Shows a static, centred error message: an alert icon above a bold title and a body-text
 * subtitle, both taken from string resources, with every element using the theme's primary text
 * colour so the block reads as one unit.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun BoundError() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The content description is null, so accessibility services skip the icon and read only
        // the title and subtitle below it.
        Icon(
            painter = painterResource(id = R.drawable.alert),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.textPrimary
        )

        // The 24dp gap above the title is twice the 12dp gap below it, which groups the title and
        // subtitle as one block.
        VerticalSpacer(24.dp)

        Text(
            text = stringResource(id = R.string.bound_error_title),
            color = ObdarioThemeV3.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV3.typography.emphasis
        )

        VerticalSpacer(12.dp)

        Text(
            text = stringResource(id = R.string.bound_error_subtitle),
            color = ObdarioThemeV3.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV3.typography.bodyRegular
        )

    }
}
