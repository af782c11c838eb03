/*
 * Renders one benefit voucher entry as a full-width column: a row with the title and count, an 8dp
 * gap, then the subtitle. All three texts use the same blue colour. Each text is optional and is
 * simply left out when null. The whole entry is exposed to accessibility services as a single
 * node.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowBenefitVoucherItem(
    data: AccountUIComponentModel.BenefitsVoucherGroupItemUiModel,
    modifier: Modifier = Modifier,
) {
    // The title and count use the bold body style and the subtitle the regular one, all taken from
    // this typography.
    ObdarioThemeV2.typography.also { typography ->
        val textColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900

        Column(
            modifier = modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the semantics of the child texts, so only this
                    // description is announced. When accessibilityDescription is null the node
                    // gets no content description, and the visible texts are not announced either.
                    data.accessibilityDescription?.let { contentDescription = it }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the title at the start and the count at the end; if only one of
            // them is present, it sits at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                data.title?.let {
                    Text(
                        text = it,
                        color = textColor,
                        style = typography.body2Bold,
                    )
                }
                data.count?.let {
                    Text(
                        text = it,
                        color = textColor,
                        style = typography.body2Bold,
                    )
                }
            }
            // The 8dp gap is added even when subtitle is null, so an entry without a subtitle
            // still ends with that space.
            Spacer(Modifier.height(ComposeDimens.dp8))
            data.subtitle?.let {
                Text(
                    text = it,
                    color = textColor,
                    style = typography.body2Regular,
                )
            }
        }
    }
}
