/*
 * Shows one row with a decorative info icon, a title and a small outlined button pushed to the
 * row's end; tapping the button calls onClick, and the caller's modifier sets the row's size and
 * padding.
 */
package com.obdario.ui.mytrips.widgets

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

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonSmall
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun VoluntaryDeniedBoardingRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the title text
        // alone carries the meaning.
        Icon(
            modifier = Modifier.size(ComposeDimens.dp24),
            painter = painterResource(id = R.drawable.info_white),
            tint = ObdarioThemeV3.colors.textPrimary,
            contentDescription = null
        )
        HorizontalSpacer(width = ComposeDimens.dp8)
        Text(
            text = stringResource(R.string.vdb_my_journeys_info_title),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium
        )
        // The weighted spacer takes all leftover width, which pins the button to the end; the 4dp
        // spacer after it keeps a gap when long text leaves the weighted spacer with zero width.
        Spacer(modifier = Modifier.weight(1f))
        HorizontalSpacer(width = ComposeDimens.dp4)
        ObdarioButtonSmall(
            text = stringResource(R.string.vdb_my_journeys_info_button),
            colors = ObdarioButtonDefaults.outlineBlueColors(),
            onClick = onClick,
        )
    }
}
