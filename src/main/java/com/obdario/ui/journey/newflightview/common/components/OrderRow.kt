/*
 * Lays out a full-width list row with an optional leading slot, a required central slot and an
 * optional trailing slot, plus two helpers that fit those slots: a 24 dp tinted icon loaded from a
 * URL with a drawable fallback, and a title/subtitle text column. The text column takes
 * weight(1f), so it fills the leftover width and pushes trailing content to the row's end. The row
 * replaces all child accessibility semantics with its single content description.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.util.buildImageRequest

@Composable
fun OrderRow(
    leadingComponent: (@Composable RowScope.() -> Unit)?,
    centralComponent: @Composable RowScope.() -> Unit,
    trailingComponent: (@Composable RowScope.() -> Unit)?,
    contentDescription: String,
    onClick: (() -> Unit)? = null
) {
    // Clickable comes before padding, so the touch area includes the padding. clearAndSetSemantics
    // drops the descendants' semantics, so screen readers announce only contentDescription as one
    // node instead of each text or icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Only clickable when a click handler is given
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = ComposeDimens.medium, vertical = ComposeDimens.xMedium)
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { this.contentDescription = contentDescription },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Spacers are added only next to components that exist, so a row without leading or
        // trailing content gets no stray gap.
        if (leadingComponent != null) {
            leadingComponent.invoke(this)
            HorizontalSpacer(ComposeDimens.medium)
        }
        centralComponent.invoke(this)
        if (trailingComponent != null) {
            HorizontalSpacer(ComposeDimens.medium)
            trailingComponent.invoke(this)
        }
    }
}

@Composable
fun OrderRowIcon(
    url: String?,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier
) {
    // The context is read here because buildImageRequest needs it to build the request.
    val context = LocalContext.current
    Icon(
        painter = rememberAsyncImagePainter(
            model = url.buildImageRequest(context) {
                // The same drawable shows while loading, when the request model is null and when
                // loading fails, so the icon slot is never blank.
                placeholder(iconRes)
                fallback(iconRes)
                error(iconRes)
                // Decodes at the icon's drawn size converted from dp, e.g. 72 px at density 3,
                // instead of the source image size.
                size(24.dpToPxInt())
            },
        ),
        contentDescription = "",
        modifier = modifier
            .size(24.dp),
        tint = ObdarioThemeV3.colors.textPrimary
    )
}

@Composable
fun RowScope.OrderRowTextColumn(
    title: String,
    enabled: Boolean,
    subtitle: String? = null
) {
    // The enabled flag only changes the text colour; it does not block the row's click.
    val color = if (enabled) ObdarioThemeV3.colors.textPrimary else ObdarioThemeV3.colors.textDisabled
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.weight(1f)
    ) {
        Text(title, color = color, textAlign = TextAlign.Start, style = ObdarioThemeV3.typography.bodyMedium)
        // Without a subtitle the column holds only the title, so the row stays one text line high.
        subtitle?.let {
            Text(it, color = color, textAlign = TextAlign.Start, style = ObdarioThemeV3.typography.bodyRegular)
        }
    }
}
