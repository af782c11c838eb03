/*
 * Renders one AncillaryAdditionalSectionUiModel as a top-aligned, start-aligned Column, using one
 * of four layouts: tappable link rows, a titled block of text or bullets, titled rows with a
 * leading image, or untitled text or bullets. Each layout walks section.descriptions in order and
 * puts a fixed-height Spacer only between neighbouring items, never after the last, by comparing
 * the index with lastIndex. The two text layouts show a lone description as plain Text and any
 * other count as bullet rows. No state is held; every value comes from the section and the theme.
 */
package com.obdario.ui.journey.ancillaries.widgets.additional_sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.text.BulletPointText
import com.obdario.base.ui.compose.patternlib.text.TextWithLeadingImage
import com.obdario.base.ui.compose.patternlib.text.Title
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.throwIllegalStateException
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.resources.R
import com.obdario.ui.journey.ancillaries.model.AncillaryAdditionalSectionUiModel

@Composable
fun TextWithLinkSection(
    section: AncillaryAdditionalSectionUiModel,
    onLinkClick: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read once so each iteration can tell whether it is the last item; with an empty list it
        // is -1 and the loop body never runs, so the Column stays empty.
        val descriptionsLastIndex = section.descriptions.lastIndex

        section.descriptions.forEachIndexed { index, description ->
            if (description.link == null) {
                // Every description here must carry a link because the click hands it to
                // onLinkClick; the check runs per item as it is composed, so rows before one
                // without a link have already been emitted when throwIllegalStateException is
                // called.
                throwIllegalStateException("Link must not be null for AncillaryAdditionalSectionType.ICON_TEXT_LINK")
            }

            // The click forwards this description's own link to the caller. The leading icon is
            // optional, and this layout draws no title.
            ObdarioTextButton(
                text = description.text.getMessage(),
                onClick = { onLinkClick(description.link) },
                leadingIcon = description.icon?.getPainter(),
                trailingIconModifier = Modifier
                    .size(size = ComposeDimens.dp24)
                    .padding(start = ComposeDimens.dp8),
                iconColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
            )

            // Spacers go only between rows. With three descriptions lastIndex is 2, so spacers
            // follow indexes 0 and 1, giving two dp4 gaps.
            if (index < descriptionsLastIndex) {
                Spacer(modifier = Modifier.height(height = ComposeDimens.dp4))
            }
        }
    }
}

@Composable
fun TextSection(
    section: AncillaryAdditionalSectionUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(
            title = section.title,
            modifier = Modifier
                .padding(vertical = ComposeDimens.dp16)
        )
        // Exactly one description shows as a plain paragraph. Any other count, including zero,
        // takes the bullet branch, where an empty list leaves only the title.
        if (section.descriptions.size == 1) {
            Text(
                text = section.descriptions.first().text.getMessage(),
                style = ObdarioThemeV2.typography.body2Regular,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                modifier = Modifier
                    .padding(end = ComposeDimens.dp16)
            )
        } else {
            val descriptionsLastIndex = section.descriptions.lastIndex

            // Each description becomes a row with a dot bullet. The dp8 gaps go between rows only,
            // so the last bullet sits flush with the Column's end.
            section.descriptions.forEachIndexed { index, description ->
                BulletPointText(
                    null,
                    bulletText = "\u2022",
                    text = description.text.getMessage(),
                    textStyle = ObdarioThemeV2.typography.body2Regular,
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
                )

                if (index < descriptionsLastIndex) {
                    Spacer(modifier = Modifier.height(height = ComposeDimens.dp8))
                }
            }
        }
    }
}

@Composable
fun TextsWithImagesSection(
    section: AncillaryAdditionalSectionUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(
            title = section.title,
            modifier = Modifier
                .padding(vertical = ComposeDimens.dp16)
        )
        val descriptionsLastIndex = section.descriptions.lastIndex

        // The text is passed without calling getMessage, unlike the other layouts. A description
        // with no icon falls back to the emblem drawable, so every row gets a dp48 image.
        section.descriptions.forEachIndexed { index, description ->
            TextWithLeadingImage(
                text = description.text,
                iconImageResource = description.icon
                    ?: AndroidImageResource(R.drawable.ic_obdario_emblem),
                textStyle = ObdarioThemeV2.typography.body2Regular,
                modifier = Modifier
                    .padding(end = ComposeDimens.dp16),
                textColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                iconSize = ComposeDimens.dp48
            )

            // With two descriptions lastIndex is 1, so a single dp12 gap is placed after index 0
            // and none after index 1.
            if (index < descriptionsLastIndex) {
                Spacer(modifier = Modifier.height(height = ComposeDimens.dp12))
            }
        }
    }
}

@Composable
fun NormalText(
    section: AncillaryAdditionalSectionUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same single-versus-bullets split as TextSection, but with no title and the supporting
        // colour. An empty list again reaches the bullet branch and draws nothing.
        if (section.descriptions.size == 1) {
            Text(
                text = section.descriptions.first().text.getMessage(),
                style = ObdarioThemeV2.typography.body2Regular,
                color = ObdarioThemeV2.colors.supportingNordicBlue400
            )
        } else {
            val descriptionsLastIndex = section.descriptions.lastIndex

            // The bullet rows use the same dot and body style as TextSection, with dp8 gaps only
            // between rows.
            section.descriptions.forEachIndexed { index, description ->
                BulletPointText(
                    null,
                    bulletText = "\u2022",
                    text = description.text.getMessage(),
                    textStyle = ObdarioThemeV2.typography.body2Regular,
                    color = ObdarioThemeV2.colors.supportingNordicBlue400
                )

                if (index < descriptionsLastIndex) {
                    Spacer(modifier = Modifier.height(height = ComposeDimens.dp8))
                }
            }
        }
    }
}
