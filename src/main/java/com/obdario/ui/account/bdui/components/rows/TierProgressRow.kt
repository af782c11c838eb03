/*
 * Lays out one progress-bar block on the account screen from a ProgressBarUiModel. From top to
 * bottom it shows a header row with the title and an optional tier name, then a bar, then the
 * progress text, then an optional note. All content comes from the model's fields and the theme,
 * so the composable keeps no state of its own. For accessibility, the whole block is exposed as a
 * single node labelled with the model's content description.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LinearProgressIndicator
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

/**
 * Renders an account-portal progress bar row:
 * - Title left-aligned; tier name right-aligned on the same row
 * - Linear progress bar driven by `component.progress` with `color = component.tierLevelColor`
 * - Progress text below the bar
 * - Optional note below that
 *
 * The title and tier-name texts share the row with a 0.6 / 0.4 `Modifier.weight` split.
 */
@Composable
fun TierProgressRow(
    component: AccountUIComponentModel.ProgressBarUiModel,
    modifier: Modifier = Modifier,
) {
    val typography = ObdarioThemeV2.typography
    val colors = ObdarioThemeV2.colors

    // Merging the descendants and then clearing their semantics means a screen reader announces
    // only component.contentDescription for this block, never the individual texts, so that
    // description has to carry everything the visible texts say.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { contentDescription = component.contentDescription },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Row weights divide the leftover width among weighted children, so when tierName is
            // null the title's 0.6 weight takes the full row width rather than 60 percent.
            Text(
                text = component.title,
                modifier = Modifier
                    .weight(0.6f)
                    .wrapContentHeight(),
                color = colors.primaryFirstNordicBlue900,
                textAlign = TextAlign.Start,
                style = typography.body2Regular,
            )

            component.tierName?.let {
                Text(
                    text = it,
                    modifier = Modifier.weight(0.4f),
                    color = colors.primaryFirstNordicBlue900,
                    textAlign = TextAlign.End,
                    style = typography.body2Bold,
                )
            }
        }

        Spacer(modifier = Modifier.height(ComposeDimens.dp16))

        // progress is a fraction of the bar's full width, so a value of 0.25 fills the leftmost
        // quarter in the tier colour.
        LinearProgressIndicator(
            progress = component.progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeDimens.dp6),
            color = component.tierLevelColor,
        )

        Spacer(modifier = Modifier.height(ComposeDimens.dp16))

        Text(
            text = component.progressText,
            color = colors.primaryFirstNordicBlue900,
            style = typography.heading4,
        )

        // This gap is added even when note is null, which leaves 8dp of blank space at the bottom
        // of the block.
        Spacer(modifier = Modifier.height(ComposeDimens.dp8))

        component.note?.let {
            Text(
                text = it,
                color = colors.primaryFirstNordicBlue900,
                style = typography.body2Regular,
            )
        }
    }
}
