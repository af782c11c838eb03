/*
 * Shows a modal bottom sheet whose body depends on a UiViewState. While the state is idle or
 * loading it shows a progress overlay; once a result arrives it shows the model's content followed
 * by a full-width close button. The content is a tree: Section walks a list of entries, recursing
 * into nested sections and handing leaf entries to SectionContent. SectionContent either draws a
 * link button or passes its text items to SectionContentText. Callbacks are passed down unchanged,
 * so a link click anywhere in the tree reaches onLinkClick with that entry's uri.
 */
package com.obdario.ui.journey.ancillaries.widgets.howtoconnect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.obdario.R
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.overlays.MaterialCircleProgressBarOverlay
import com.obdario.base.ui.compose.patternlib.text.BulletPointText
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ui.journey.model.AdditionalSectionUiModel
import com.obdario.ui.journey.model.AllowanceAdditionalSectionContentUiModel
import com.obdario.ui.journey.model.IAdditionalSectionUiModel
import com.obdario.ui.journey.model.InternalContentType

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun AllowanceAdditionalInformationBottomSheet(
    additionalSectionUiModel: UiViewState<AdditionalSectionUiModel>,
    showBottomSheet: State<Boolean>,
    onHideBottomSheet: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    bottomSheetVisibleState: ModalBottomSheetValue? = ModalBottomSheetValue.Hidden
) {
    // A null bottomSheetVisibleState falls back to Hidden, the same as the default argument, so
    // callers can pass a nullable value straight through.
    ObdarioBottomSheetM2(
        onDismissRequest = onHideBottomSheet,
        showBottomSheet = showBottomSheet,
        value = bottomSheetVisibleState ?: ModalBottomSheetValue.Hidden
    ) {
        // The whole body scrolls vertically, so long nested content stays reachable inside the
        // sheet.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Idle and Loading both show the spinner. A Result with null data, or any other state,
            // draws nothing inside the sheet.
            when (additionalSectionUiModel) {
                is UiViewState.Idle,
                UiViewState.Loading -> {
                    MaterialCircleProgressBarOverlay(
                        modifier = Modifier.padding(vertical = ComposeDimens.dp36),
                    )
                }
                is UiViewState.Result -> additionalSectionUiModel.data?.let { model ->
                    BottomSheetContent(model, onCloseButtonClick, onLinkClick)
                }
                else -> {}
            }
        }
    }
}

@Composable
private fun Section(
    title: String?,
    content: ImmutableList<IAdditionalSectionUiModel?>?,
    onLinkClick: (String) -> Unit,
) {
    // A null title skips both the heading and the spacer under it. BottomSheetContent relies on
    // this at the top level, so only nested sections get headings.
    if (title != null) {
        // The heading semantics let accessibility services jump between section titles.
        Text(
            title,
            color = Color.White,
            style = ObdarioThemeV2.typography.heading2,
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .semantics { heading() }
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
    }
    // A null content list leaves only the title, if any. An empty list draws nothing further.
    if (content == null) {
        return
    }
    // The loop is index-based so the last entry can be detected and left without a trailing
    // spacer; for three entries, two 16dp spacers are drawn.
    for (i in 0 until content.size) {
        val model = content[i]
        when (model) {
            is AdditionalSectionUiModel -> {
                // Nested sections are rendered recursively
                Section(
                    title = model.title,
                    content = model.content,
                    onLinkClick = onLinkClick
                )
            }
            is AllowanceAdditionalSectionContentUiModel -> {
                SectionContent(model = model, onLinkClick = onLinkClick)
            }
            else -> {}
        }
        // Entries of other types, or null entries, draw nothing but still receive the 16dp spacer
        // when they are not last.
        if (i != content.size - 1) {
            Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        }
    }
}

@Composable
private fun SectionContentText(items: ImmutableList<InternalContentType>, size: Int) {
    // The passed size, not items.size, decides trailing spacing. SectionContent passes the list's
    // own size, so the last item gets no spacer after it.
    for (i in 0 until items.size) {
        val item = items[i]
        when (item) {
            is InternalContentType.NumberedListItem -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The number sits in a fixed 36dp column, right-aligned, so "9." and "10."
                    // line up their dots and the item texts start at the same x position.
                    Text(
                        text = "${item.position}.",
                        modifier = Modifier.width(ComposeDimens.dp36),
                        color = ObdarioThemeV2.colors.primarySecondWhite,
                        textAlign = TextAlign.End,
                        style = ObdarioThemeV2.typography.body1Regular
                    )
                    Spacer(modifier = Modifier.width(ComposeDimens.dp8))
                    // weight(1f) gives the text all the width left after the number column and the
                    // 8dp gap, so long items wrap under their own first line rather than under the
                    // number.
                    Text(
                        text = item.text,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = ComposeDimens.dp16),
                        color = ObdarioThemeV2.colors.primarySecondWhite,
                        textAlign = TextAlign.Start,
                        style = ObdarioThemeV2.typography.body1Regular
                    )
                }
                // List items are separated by 4dp while plain text blocks use 16dp, so numbered
                // and bulleted lists read tighter than paragraphs.
                if (i != size - 1) {
                    Spacer(modifier = Modifier.height(ComposeDimens.dp4))
                }
            }
            is InternalContentType.BulletListItem -> {
                BulletPointText(
                    null,
                    "\u2022",
                    AnnotatedString(item.text),
                    textStyle = ObdarioThemeV2.typography.body1Regular,
                    color = ObdarioThemeV2.colors.primarySecondWhite
                )
                if (i != size - 1) {
                    Spacer(modifier = Modifier.height(ComposeDimens.dp4))
                }
            }
            is InternalContentType.Text -> {
                Text(
                    text = item.text,
                    modifier = Modifier.padding(horizontal = ComposeDimens.dp16),
                    color = ObdarioThemeV2.colors.primarySecondWhite,
                    textAlign = TextAlign.Start,
                    style = ObdarioThemeV2.typography.body1Regular
                )
                if (i != size - 1) {
                    Spacer(modifier = Modifier.height(ComposeDimens.dp16))
                }
            }
        }
    }
}

@Composable
private fun BottomSheetContent(
    model: AdditionalSectionUiModel,
    onCloseButtonClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // The layout adds a 12dp top gap, then the untitled top-level section, then 16dp before the
    // close button and a 32dp bottom margin below it.
    Spacer(modifier = Modifier.height(ComposeDimens.dp12))
    Section(title = null, content = model.content, onLinkClick = onLinkClick)
    Spacer(modifier = Modifier.height(ComposeDimens.dp16))
    ObdarioButton(
        text = AndroidStringResource(R.string.btn_close),
        fullWidth = true,
        onClick = onCloseButtonClick,
        backgroundColor = ObdarioThemeV2.colors.primarySecondWhite,
        contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
    )
    Spacer(modifier = Modifier.height(ComposeDimens.dp32))
}

@Composable
private fun SectionContent(
    model: AllowanceAdditionalSectionContentUiModel,
    onLinkClick: (String) -> Unit
) {
    // A link entry must have non-null title, icon and uri, or the !! operators throw. The uri is
    // read only when the link is clicked, while title and icon are read at composition.
    if (model.isLinkType) {
        Link(
            text = model.title!!,
            resource = model.icon!!,
            onClick = { onLinkClick(model.uri!!) },
            modifier = Modifier.padding(start = ComposeDimens.dp12)
        )
        return
    }
    val text = model.text
    // Null text counts as zero items, so a non-link entry without text renders nothing.
    val size = text?.size ?: 0
    if (size <= 0) {
        return
    }
    SectionContentText(
        items = model.text!!,
        size = size
    )
}

@Composable
private fun Link(
    text: String,
    resource: ImageResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ObdarioTextButton(
        text = AnnotatedString(text),
        onClick = onClick,
        modifier = modifier,
        trailingIconModifier = Modifier
            .size(ComposeDimens.dp24)
            .padding(start = ComposeDimens.dp8),
        trailingIcon = resource.getPainter(),
        contentColor = ObdarioThemeV2.colors.primarySecondWhite,
        iconColor = ObdarioThemeV2.colors.primarySecondWhite
    )
}
