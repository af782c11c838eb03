/*
 * Draws a clickable row of bold text followed by a trailing icon, both tinted from the supplied
 * colours, and forwards taps to onClick.
 */
package com.obdario.ui.account.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors
import com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2

/**
 * The caller's modifier comes first in the chain, so its size or padding wraps the clickable area
 * added below.
 */
@Composable
fun InfoLink(
    text: String,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    colors: ObdarioDefaultColors,
    modifier: Modifier = Modifier) {
    // clickable is applied before padding, so the 4 dp vertical padding is also tappable. Every
    // instance gets the same "infoLink" test tag.
    Row(modifier
        .clickable(role = Role.Button, onClick = onClick)
        .padding(vertical = ComposeDimens.dp4)
        .testTag("infoLink"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // A new ObdarioTypographyV2 is created here rather than read from the theme, so theme
        // typography overrides do not reach this text.
        Text(
            text = text,
            style = ObdarioTypographyV2().body1Bold,
            color = colors.primaryFirstNordicBlue900,
        )
        // The visible gap between text and icon is 12 dp: this 4 dp spacer plus the icon's 8 dp
        // start padding.
        Spacer(Modifier.width(4.dp))
        // contentDescription is null, so only the text is announced for the link.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(start = ComposeDimens.dp8), tint = colors.primaryFirstNordicBlue900)
    }
}
