/*
 * Draws a full-width 48dp header bar with an emblem centred in it and a tinted close icon at its
 * end edge that runs onClick when tapped. Both children set their own alignment, so the Box's
 * TopStart content alignment places neither of them. The default onClick does nothing, so the icon
 * still reacts to taps unless the caller passes a handler.
 */
package com.obdario.ui.bdui.showcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.nordicBlue900

@Composable
fun CardTopBar(onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp48),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_obdario_emblem),
            contentDescription = null, // missing content desc
            modifier = Modifier.align(Alignment.Center),
        )
        // The padding comes before clickable, so only the icon's own bounds take taps, not the
        // 16dp around it. The top padding is part of what CenterEnd centres, so the icon sits 8dp
        // below the bar's vertical middle.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_blue),
            contentDescription = stringResource(id = R.string.btn_close),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(top = ComposeDimens.dp16, end = ComposeDimens.dp16)
                .clickable(onClick = onClick),
            tint = nordicBlue900,
        )
    }
}
