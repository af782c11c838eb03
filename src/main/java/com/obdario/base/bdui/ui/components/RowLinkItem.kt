/*
 * Draws a tappable full-width row with a bold title, an optional subtitle and a trailing icon
 * loaded from a URL. The text column takes 90% of the width and the icon takes 10%. The whole row
 * is merged into one accessibility node with a button role. A tap passes the action type, value
 * and link to onClick, but only when an action type is present.
 */
package com.obdario.base.bdui.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

@Composable
fun RowLinkItem(
    title: String?,
    actionValue: String?,
    actionType: String?,
    actionLink: String?,
    imageUrl: String?,
    onClick: (String?, String?, String?) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    iconColor: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    textColor: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = ComposeDimens.dp12, bottom = ComposeDimens.dp12)
            .semantics(mergeDescendants = true) {
                // Merging the descendants makes a screen reader announce the title and subtitle
                // together as one button, not as separate text nodes.
                role = Role.Button
            }
            .clickable(onClick = {
                // Handle Click
                if (actionType != null) {
                    // The arguments go in the order type, value, link, which differs from the
                    // parameter order value, type, link, so callers must read them in this order.
                    // When actionType is null the tap does nothing, but the row is still marked
                    // clickable.
                    onClick(actionType, actionValue, actionLink)
                }
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Column(
            modifier = Modifier.weight(weight = 0.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title is skipped, but an empty title still draws an empty Text. The subtitle
            // check below also skips empty strings.
            if (title != null) {
                Text(
                    modifier = Modifier.semantics { contentDescription = "$title" },
                    text = title,
                    color = textColor,
                    style = ObdarioThemeV2.typography.body1Bold
                )
            }
            if (!subtitle.isNullOrEmpty()) {
                // This spacer sits only between the title and subtitle, so a row with only a title
                // gets no extra gap.
                Spacer(modifier = Modifier.height(ComposeDimens.dp16))
                Text(
                    modifier = Modifier.semantics { contentDescription = "$subtitle" },
                    text = subtitle,
                    color = textColor,
                    style = ObdarioThemeV2.typography.body2Regular
                )
            }
        }

        // The bundled external-link drawable shows while the image loads, when imageUrl is null
        // (fallback) and when loading fails (error), so the icon slot always holds an image. The
        // tint recolours whatever image ends up drawn.
        Icon(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .placeholder(R.drawable.external_link_icon)
                    .fallback(R.drawable.external_link_icon)
                    .error(R.drawable.external_link_icon)
                    .build()
            ),
            contentDescription = "",
            modifier = Modifier.weight(0.1f),
            tint = iconColor
        )
    }
}
