/*
 * Draws one row of a server-driven list: a 32dp icon, a 12dp gap, then optional body text, with
 * icon and text tinted the same theme blue. The icon comes from the model's URL through Coil when
 * one is set, otherwise from a bundled drawable, so the row always shows an icon.
 */
package com.obdario.base.bdui.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.rememberAsyncImagePainter
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.resources.R

@Composable
fun RowWithLeadingIconItem(data: GenericUIComponentModel.RowIconTextItemUiModel, modifier: Modifier = Modifier) {
    val typography = ObdarioThemeV2.typography
    val color = ObdarioThemeV2.colors.primaryFirstNordicBlue900

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Coil painter is built even when iconUrl is null, and the drawable painter is built
        // even when a URL exists. Only the choice inside Icon decides which one draws, so the same
        // calls run on every composition.
        val painter = rememberAsyncImagePainter(data.iconUrl)
        val drawablePainter =
            AndroidImageResource(R.drawable.lounge).getPainter()
        // Falls back to the lounge icon when no icon URL is given
        Icon(
            painter = if (data.iconUrl != null) painter else drawablePainter,
            contentDescription = null,
            modifier = Modifier.size(ComposeDimens.dp32),
            tint = color,
        )
        // The 12dp gap stays even when text is null, so an icon-only row still ends with trailing
        // space after the icon.
        Spacer(modifier = Modifier.size(ComposeDimens.dp12))
        // With no text only the icon and the gap are shown.
        if (data.text != null) {
            Text(
                text = data.text,
                color = color,
                style = typography.body2Regular,
            )
        }
    }
}
