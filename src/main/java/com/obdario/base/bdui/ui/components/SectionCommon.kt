/*
 * Supplies the title and description pieces used by server-driven sections. The title is heading4
 * text with 12dp vertical padding. When an edit-button model is present, the title shares a row
 * with the button, and a click passes the model's actionValue back to the caller. In both title
 * layouts, screen readers hear the title followed by a localized heading suffix instead of the
 * plain text. Descriptions are body text with 16dp side padding.
 */
package com.obdario.base.bdui.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.ui.compose.patternlib.buttons.EditButton
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.resources.R

@Composable
fun DefaultTitleSection(
    sectionTitle: String,
    model: GenericUIComponentModel.StaticSectionUiModel.EditButtonUiModel?,
    onEditButtonClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    // Context is read here because the semantics lambdas below are not composable, so they load
    // the heading suffix through resources.
    val context = LocalContext.current
    val typography = ObdarioThemeV2.typography
    // A null color falls back to the theme blue. Unlike DefaultDescriptionSection, this default is
    // resolved in the body rather than in the parameter list.
    val textColor = color ?: ObdarioThemeV2.colors.primaryFirstNordicBlue900
    // Without a button model, the title is a single full-width Text with the same padding, style
    // and label, so both branches differ only by the button.
    if (model != null) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = ComposeDimens.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) measures the title after the button, so a long title wraps in the space
            // that is left rather than pushing the button out.
            Text(
                text = sectionTitle,
                modifier = Modifier
                    .weight(1f)
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the text's own semantics, so a title
                        // "Payments" is read only as "Payments", a space, then the heading suffix.
                        contentDescription =
                            sectionTitle + " " + context.resources.getString(R.string.text_accessibility_heading_two)
                    },
                color = textColor,
                style = typography.heading4
            )

            // actionValue may be null and is passed through unchanged. The 16dp start padding
            // keeps the button apart from the title.
            EditButton(
                text = model.text,
                onClick = { onEditButtonClick(model.actionValue) },
                modifier = Modifier
                    .padding(start = ComposeDimens.dp16)
                    .wrapContentWidth(Alignment.End)
                    .align(Alignment.CenterVertically)
            )
        }
    } else {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = ComposeDimens.dp12)
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    contentDescription =
                        sectionTitle + " " + context.resources.getString(R.string.text_accessibility_heading_two)
                },
            text = sectionTitle,
            color = textColor,
            style = typography.heading4
        )
    }
}

@Composable
fun DefaultDescriptionSection(
    sectionDescription: String,
    modifier: Modifier = Modifier,
    color: Color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
) {
    // Unlike the title, which pads only vertically, the description pads 16dp on each side.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.dp16),
        text = sectionDescription,
        color = color,
        style = ObdarioThemeV2.typography.body2Regular,
    )
}
