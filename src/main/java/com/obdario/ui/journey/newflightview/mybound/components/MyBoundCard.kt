/*
 * Renders a titled card: the localized title sits at the top of an ItemCard, an optional
 * full-width divider follows, and the caller's content is placed below them in the same column
 * scope.
 */
package com.obdario.ui.journey.newflightview.mybound.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.common.components.ItemCard

@Composable
fun MyBoundCard(
    title: StringResource,
    showDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    ItemCard {
        Text(
            modifier = Modifier.padding(horizontal = ComposeDimens.medium, vertical = ComposeDimens.xMedium),
            text = title.getMessage(),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.title,
        )
        // The divider is on by default, and callers pass false to drop the line between the title
        // and their content.
        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Caller content runs in the ItemCard's column scope, so it stacks below the title and the
        // divider in that order.
        content()
    }
}
