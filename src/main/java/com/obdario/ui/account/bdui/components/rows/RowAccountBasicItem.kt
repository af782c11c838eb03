/*
 * Draws one account detail row as a full-width column: an optional title, then either a badge pill
 * aligned to the end or a medium spacer in its place, an optional value in heading style, and an
 * optional note after a 16dp gap. Screen readers get one content description built from the same
 * data instead of reading each Text on its own. Callers can override the text color and the badge
 * background, which default to theme values.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue50
import com.obdario.resources.R
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowAccountBasicItem(
    data: AccountUIComponentModel.BasicAccountItemUiModel,
    modifier: Modifier = Modifier,
    color: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
    backgroundColor: Color = nordicBlue50
) {
    val roundedCornerSmall = ObdarioThemeV2.shapes.roundedCornerSmall
    // The context is read here because the semantics lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            // the whole row is read out as a single description
            .clearAndSetSemantics {
                // Badge and note are added only when they are non-null and non-empty, while the
                // badge pill is drawn whenever badge is non-null. For example, title "Plan", value
                // "Gold", badge "VIP" and no note give "Plan, Gold, VIP " followed by the
                // membership-icon string.
                contentDescription = buildString {
                    append("${data.title}, ${data.value}")
                    data.badge?.takeIf { it.isNotEmpty() }?.let {
                        append(
                            ", $it ${ context.resources.getString(R.string.text_accessibility_my_account_membership_icon)}"
                        )
                    }
                    data.note?.takeIf { it.isNotEmpty() }?.let { append(", $it") }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        data.title?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                style = ObdarioThemeV2.typography.body2Regular,
                color = color
            )
        }

        data.badge?.let {
            Box(
                modifier = Modifier
                    .widthIn(min = ComposeDimens.dp99)
                    .height(ComposeDimens.dp24)
                    .align(Alignment.End)
                    .clip(roundedCornerSmall)
                    .background(color = backgroundColor)
                    .padding(horizontal = ComposeDimens.dp8, vertical = ComposeDimens.dp2),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = it,
                    style = ObdarioThemeV2.typography.body2Medium,
                    color = color
                )
            }
        } ?: Spacer(Modifier.height(ComposeDimens.medium))

        data.value?.let {
            Text(
                text = it,
                style = ObdarioThemeV2.typography.heading4,
                color = color
            )
        }

        data.note?.let {
            // The gap is added only together with a note, so a row without a note ends right after
            // its value.
            Spacer(Modifier.height(ComposeDimens.dp16))
            Text(
                text = it,
                style = ObdarioThemeV2.typography.body2Regular,
                color = color
            )
        }

    }
}
