/*
 * Renders a full-width column from a RowLifeTimeProgressUiModel: an optional header row with title
 * on the left and tier name on the right, a 16dp gap, then an optional level line. All texts share
 * one colour, and accessibility services read the whole block as a single node.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowLifeTimeProgress(data: AccountUIComponentModel.RowLifeTimeProgressUiModel, modifier: Modifier = Modifier) {

    val typography = ObdarioThemeV2.typography
    // When the model gives no contentColor, the theme colour is used, and the result colours all
    // three texts.
    val color = data.contentColor ?: ObdarioThemeV2.colors.primaryFirstNordicBlue900

    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { }
            .clearAndSetSemantics {
                // mergeDescendants forms one node, and clearAndSetSemantics then drops the
                // children's text, so a screen reader announces this description instead of the
                // visible strings.
                contentDescription = data.contentDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header and its spacer are skipped only when both title and tierName are null; if
        // just one is present, the row still appears.
        if (data.title != null || data.tierName != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                data.title?.let {
                    // With both texts present, the row splits 0.6 to 0.4; a lone weighted text
                    // takes the whole width, since weights are shared only among the weighted
                    // children present.
                    Text(
                        modifier = Modifier
                            .weight(0.6f)
                            .wrapContentHeight(),
                        text = it,
                        color = color,
                        textAlign = TextAlign.Start,
                        style = typography.body2Regular,
                    )
                }

                data.tierName?.let {
                    Text(
                        modifier = Modifier
                            .weight(0.4f)
                            .wrapContentHeight(),
                        text = it,
                        color = color,
                        textAlign = TextAlign.End,
                        style = typography.body2Bold,
                    )
                }
            }

            Spacer(Modifier.height(ComposeDimens.dp16))
        }

        // The level sits below the header, or at the top when no header is drawn.
        data.level?.let {
            Text(
                text = it,
                color = color,
                style = typography.heading4,
            )
        }
    }
}
