/*
 * Lays out a transaction row in two columns: title above subtitle on the left, and value above
 * currency on the right, all in the theme's primary color. Each text is drawn only when its model
 * field is non-null.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.bdui.model.AccountUIComponentModel

@Composable
fun RowTransactionItem(
    data: AccountUIComponentModel.TransactionItemUiModel,
    modifier: Modifier = Modifier,
) {
    val typography = ObdarioThemeV2.typography
    val primaryColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
    val context = LocalContext.current
    // The whole row is announced as one node with the model's accessibility text.
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {}
        .clearAndSetSemantics {
            // When the model has no accessibility message, no description is set, and because the
            // children's semantics were cleared, the row is then announced with no text.
            data.accessibility?.getMessage(context)?.let { contentDescription = it.toString() }
        }
    ) {
        // All four references are created up front, so any constraint can name them even when that
        // field's Text is skipped.
        val (title, subtitle, value, currency) = createRefs()
        val spacing = ComposeDimens.dp8

        data.title?.let {
            Text(
                text = it,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Ending at value.start with fillToConstraints gives the title exactly the
                    // space left of the value, so a long title wraps instead of running under the
                    // amount.
                    end.linkTo(value.start)
                    width = Dimension.fillToConstraints
                },
                color = primaryColor,
                style = typography.body2Bold,
            )
        }

        data.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.constrainAs(subtitle) {
                    // The subtitle sits below the title, separated by the ComposeDimens.dp8 gap.
                    top.linkTo(title.bottom, spacing)
                    start.linkTo(parent.start)
                    end.linkTo(value.start)
                    width = Dimension.fillToConstraints
                },
                color = primaryColor,
                style = typography.body2Regular,
            )
        }

        data.value?.let {
            Text(
                text = it,
                modifier = Modifier.constrainAs(value) {
                    // With no start constraint, the value keeps its natural width, pinned to the
                    // right edge, and that width decides how much room the left column gets.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                color = primaryColor,
                style = typography.body2Bold,
            )
        }

        data.currency?.let {
            Text(
                text = it,
                modifier = Modifier.constrainAs(currency) {
                    // The currency stacks under the value, and End alignment lines up any shorter
                    // wrapped line with the right edge.
                    top.linkTo(value.bottom, spacing)
                    end.linkTo(parent.end)
                },
                color = primaryColor,
                textAlign = TextAlign.End,
                style = typography.body2Regular,
            )
        }
    }
}
