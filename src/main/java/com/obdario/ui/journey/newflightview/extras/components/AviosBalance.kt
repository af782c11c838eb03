/*
 * Draws a full-width row with a label, the locale-formatted Avios balance and an icon, plus a
 * shimmer row for the loading state. AviosBalance forwards to a private content composable. That
 * composable formats the number, builds one spoken description, and puts the label on the left and
 * the balance and icon on the right. The loading composable keeps the same width, background and
 * padding, with a shimmer box at each end.
 */
package com.obdario.ui.journey.newflightview.extras.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ui.journey.newflightview.extras.components.shimmer.ObdarioShimmer
import com.obdario.ui.journey.newflightview.extras.components.shimmer.obdarioShimmer

/**
 * Passes balance and modifier straight through, so the caller's modifier starts the row's modifier
 * chain.
 */
@Composable
fun AviosBalance(
    balance: Int,
    modifier: Modifier = Modifier,
) {
    AviosBalanceContent(
        balance = balance,
        modifier = modifier,
    )
}

@Composable
private fun AviosBalanceContent(
    balance: Int,
    modifier: Modifier = Modifier
) {
    // The same formatted string feeds the visible text and the accessibility description, so the
    // two always match.
    val formattedBalance = balance.formatWithLocale()
    val label = stringResource(R.string.avios_balance)
    // Text a screen reader announces for the whole row: the label, one space, then the formatted
    // number.
    val content = "$label $formattedBalance"

    // The row merges its children and then calls clearAndSetSemantics. This drops the Text
    // children's own semantics, so accessibility services see one node that reads content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ObdarioThemeV3.colors.surfacePrimary)
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                contentDescription = content
            }
            .padding(ComposeDimens.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium,
        )

        // The weighted spacer takes all width left after the texts, icon and small spacer, which
        // pushes the balance and icon to the right edge.
        Spacer(Modifier.weight(1f))

        Text(
            text = formattedBalance,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyBold,
        )

        HorizontalSpacer(ComposeDimens.small)

        ImageWrapper(com.obdario.resources.R.drawable.ic_avios)
    }
}

/**
 * Takes no modifier or balance. It reuses the loaded row's full width, surfacePrimary background
 * and medium padding.
 */
@Composable
fun AviosBalanceLoadingContent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ObdarioThemeV3.colors.surfacePrimary)
            .padding(ComposeDimens.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(width = 90.dp, height = 24.dp)
                .obdarioShimmer(
                    enabled = true,
                    shimmer = ObdarioShimmer(
                        initialColor = ObdarioThemeV3.colors.backgroundPrimary,
                        targetColor = ObdarioThemeV3.colors.backgroundSecondary,
                        shape = RoundedCornerShape(ComposeDimens.xSmall),
                    )
                )
        )
        // The weighted spacer pushes the two 90 by 24 dp shimmer boxes to opposite ends, where the
        // label and balance sit in the loaded row.
        Spacer(Modifier.weight(1f))

        Box(
            modifier = Modifier
                .size(width = 90.dp, height = 24.dp)
                .obdarioShimmer(
                    enabled = true,
                    shimmer = ObdarioShimmer(
                        initialColor = ObdarioThemeV3.colors.backgroundPrimary,
                        targetColor = ObdarioThemeV3.colors.backgroundSecondary,
                        shape = RoundedCornerShape(ComposeDimens.xSmall),
                    )
                )
        )
    }
}
