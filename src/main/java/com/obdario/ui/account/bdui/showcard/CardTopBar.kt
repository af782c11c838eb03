/*
 * Draws a full-width, 48 dp header bar with an emblem centred and a tinted close icon at the right
 * edge. Tapping the icon calls onClickClose, which by default does nothing.
 */
package com.obdario.ui.account.bdui.showcard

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
fun CardTopBar(onClickClose: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp48),
        contentAlignment = Alignment.TopStart
    ) {
        // The emblem has no content description, so accessibility services skip it and only the
        // close icon is announced.
        Image(
            painter = painterResource(id = R.drawable.ic_obdario_emblem),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )

        // Padding comes before clickable, so the 16 dp insets sit outside the touch target. With
        // CenterEnd alignment, the extra 16 dp on top shifts the icon's centre down by 8 dp.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_blue),
            contentDescription = stringResource(R.string.btn_close),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(top = ComposeDimens.dp16, end = ComposeDimens.dp16)
                .clickable(onClick = onClickClose),
            tint = nordicBlue900,
        )
    }
}
