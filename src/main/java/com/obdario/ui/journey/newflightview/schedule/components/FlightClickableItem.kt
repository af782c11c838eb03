/*
 * Builds a tappable row with a decorative icon, a label from a string resource, a flexible spacer
 * and a trailing arrow icon. The whole row calls onClick.
 */
package com.obdario.ui.journey.newflightview.schedule.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun FlightClickableItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable is applied before the caller's modifier, so padding passed in, as TerminalMap
    // does, falls inside the touch and ripple area.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null contentDescription leaves the icon unannounced by accessibility services. The
        // label text carries the meaning.
        Image(painter = painterResource(iconRes), contentDescription = null)
        Text(
            text = stringResource(textRes),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium
        )
        // The weighted Spacer takes the width left over in the Row, which pushes the arrow to the
        // trailing edge.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ObdarioThemeV3.colors.backgroundContrast
        )
    }
}
