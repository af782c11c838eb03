/*
 * Shows a profile entry as a vertical pair: an optional title in regular body style above an
 * optional value in medium style. Both use the given color, are separated by a fixed 24dp gap and
 * sit inside 16dp of top and bottom padding.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
fun RowProfileItem(
    title: String?,
    value: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
) {
    val typography = ObdarioThemeV2.typography
    // clearAndSetSemantics always drops the texts' own semantics. When contentDescription is null
    // nothing replaces them, so the column then has no description at all.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = ComposeDimens.dp16)
            .clearAndSetSemantics { contentDescription?.let { this.contentDescription = it } }
    ) {
        title?.let {
            Text(
                text = it,
                color = color,
                style = typography.body2Regular,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The gap stays even when title or value is null, so a row with only a value still starts
        // 24dp below the top padding.
        Spacer(modifier = Modifier.height(ComposeDimens.dp24))
        value?.let {
            Text(
                text = it,
                color = color,
                style = typography.body1Medium
            )
        }
    }
}
