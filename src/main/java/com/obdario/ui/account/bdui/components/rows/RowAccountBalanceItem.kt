/*
 * Renders an account balance row as two equal-width columns: the left holds a balance title above
 * an icon and an optional balance value, and the right holds a tier title above an optional tier
 * point value. The model's text color is applied to every text and to the icon tint. The row's
 * semantics are merged and then replaced, so screen readers announce only the model's
 * accessibility description.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowAccountBalanceItem(
    data: AccountUIComponentModel.RowAccountBalanceItemUiModel,
    modifier: Modifier = Modifier
) {
    val typography = ObdarioThemeV2.typography
    val textColor = data.textColor

    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops all child semantics, so when accessibilityDescription
                // is null the row exposes no description at all.
                data.accessibilityDescription?.let {
                    contentDescription = it
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns have weight 0.5f, so each takes half of the row width whatever the length
        // of its text.
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp16),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.balanceTitle,
                color = textColor,
                style = typography.body2Regular
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = rememberAsyncImagePainter(data.balanceIconUrl ?: R.drawable.ic_avios),
                    contentDescription = data.accessibilityDescription,
                    modifier = Modifier.padding(end = ComposeDimens.dp8),
                    tint = textColor
                )
                // A null balanceValue leaves only the icon in this inner row.
                data.balanceValue?.let {
                    Text(
                        text = it,
                        color = textColor,
                        style = typography.heading4
                    )
                }
            }
        }

        // This column's spacing uses ComposeDimens.medium rather than dp16, so its gap between
        // title and value can differ from the left column's gap.
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(ComposeDimens.medium),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.tierTitle,
                color = textColor,
                style = typography.body2Regular
            )
            data.tierPoint?.let {
                Text(
                    text = it,
                    color = textColor,
                    style = typography.heading4
                )
            }
        }
    }
}
