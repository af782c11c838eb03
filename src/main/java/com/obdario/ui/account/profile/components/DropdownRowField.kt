/*
 * Renders a generic labelled selection field: a clickable box shows the label and either the
 * chosen option's label or a placeholder, and tapping it toggles a local expanded flag that shows
 * a popup list of options. The box writes its measured size into popupSize, which DropdownPopup
 * uses both to push the popup down by the field's height and to match its width. The list state is
 * remembered by DropdownRowField rather than the popup, so it outlives each open and close, and
 * the popup scrolls it to the selected option. Choosing an option clears expanded before
 * forwarding the choice to onSelect, while a dismiss only clears expanded.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.LocalObdarioColors
import com.obdario.base.ui.compose.stylelib.LocalObdarioTypographyV2

@Composable
fun <T> DropdownRowField(
    label: String,
    selected: T?,
    options: List<T>,
    onSelect: (T) -> Unit,
    getLabel: (T) -> String,
    modifier: Modifier = Modifier,
    config: DropdownRowFieldConfig = DropdownRowFieldConfig()
) {
    val colors = LocalObdarioColors.current
    val typography = LocalObdarioTypographyV2.current

    val shape = RoundedCornerShape(ComposeDimens.dp4)
    var expanded by remember { mutableStateOf(false) }
    // The field is disabled when the config says so or when there are no options, so an empty list
    // can never be opened.
    val isEnabled = config.enabled && options.isNotEmpty()
    // A disabled field is drawn at 0.4 opacity instead of being hidden.
    val alpha = if (isEnabled) 1f else 0.4f
    // Animates between 0 and 180 degrees, turning the down arrow upside down while the list is
    // open.
    val arrowRotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f)
    // A null selection falls back to the placeholder; a non-null selection shows its label even if
    // it is not in options.
    val displayText = selected?.let { getLabel(it) } ?: config.placeholderText
    val lazyListState =rememberLazyListState()
    // Starts at zero, so until the box has been laid out the popup would get zero width and zero
    // offset.
    var popupSize by remember { mutableStateOf(IntSize.Zero) }
    // Disabled takes priority over expanded; the colour only takes effect when the border below is
    // applied, which is just for expanded or disabled fields.
    val fieldBorder = when {
        !isEnabled -> colors.supportingNordicBlue100.copy(alpha = 0.4f)
        expanded -> colors.primaryFirstNordicBlue900
        else -> colors.supportingNordicBlue100
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(config.testTag.orEmpty()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onGloballyPositioned comes before padding in the chain, so the size it reports includes
        // the padding and matches the full visible box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colors.dividerAlpha, shape
                )
                .then(
                    if (expanded || !isEnabled) Modifier.border(
                        width = 1.dp,
                        color = fieldBorder,
                        shape = shape
                    ) else Modifier
                )
                .alpha(alpha)
                .clickable(enabled = isEnabled) {
                    // Tapping the field is the only way to open the list, and tapping again closes
                    // it.
                    expanded = !expanded
                }
                .onGloballyPositioned { popupSize = it.size }
                .padding(horizontal = ComposeDimens.dp14, vertical = 12.dp)
                .semantics(mergeDescendants = true) {
                    // Merging descendants and setting stateDescription lets accessibility services
                    // read the current value as the field's state.
                    this.stateDescription = displayText
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Aligned to the centre end of the box, the arrow is drawn over the end of the
            // full-width text column rather than beside it.
            Icon(
                painter = painterResource(id = config.arrowDown),
                contentDescription = if (isEnabled) "Toggle dropdown" else null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(ComposeDimens.dp24)
                    .rotate(arrowRotation),
                tint = colors.primaryFirstNordicBlue900
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    color = colors.primaryFirstNordicBlue900,
                    style = typography.body1Regular
                        .copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )

                Text(
                    text = displayText,
                    color = colors.primaryFirstNordicBlue900,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.body1Bold
                        .copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }
        // The popup is only in composition while expanded, so its scroll effect runs again every
        // time the list opens.
        if (expanded) {
            DropdownPopup(
                selected = selected,
                options = options,
                getLabel = getLabel,
                shape = shape,
                popupSize = popupSize,
                lazyListState = lazyListState,
                onDismiss = { expanded = false },
                onSelect = { selectedOption ->
                    expanded = false
                    onSelect(selectedOption)
                }
            )
        }
    }
}

/**
 * Shows options in a scrollable card anchored below the field, sized from the field's measured
 * width and height.
 */
@Composable
private fun <T> DropdownPopup(
    selected: T?,
    options: List<T>,
    getLabel: (T) -> String,
    shape: RoundedCornerShape,
    popupSize: IntSize,
    lazyListState: LazyListState,
    onDismiss: () -> Unit,
    onSelect: (T) -> Unit
) {
    val density = LocalDensity.current
    val colors = LocalObdarioColors.current

    // Keyed on selected, this runs on each opening and on each change of selection; indexOf uses
    // equality and takes the first match, so with options A, B, C and C selected it scrolls to
    // index 2, while an unmatched value gives -1 and no scroll.
    LaunchedEffect(selected) {
        if (selected != null) {
            val index = options.indexOf(selected)
            if (index >= 0) {
                lazyListState.scrollToItem(index)
            }
        }
    }

    Popup(
        alignment = Alignment.TopStart,
        offset = with(density) {
            // Converting pixels to dp and back yields the field height in pixels, so a 120 px tall
            // field gives an offset of (0, 120), placing the popup just below the field inside the
            // parent column.
            val yOffset = popupSize.height.toDp().roundToPx()
            IntOffset(0, yOffset)
        },
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true)
    ) {
        // The card matches the field's width and stops growing at the dp300 height, beyond which
        // the list scrolls.
        Card(
            modifier = Modifier
                .width(with(density) { popupSize.width.toDp() })
                .heightIn(max = ComposeDimens.dp300)
                .clip(shape)
                .border(1.dp, colors.primaryFirstNordicBlue900, shape),
            colors = CardDefaults.cardColors(containerColor = colors.primarySecondWhite)
        ) {
            LazyColumn(
                state = lazyListState
            ) {
                // The index is not used; each row's click goes to onSelect, which in
                // DropdownRowField closes the popup before reporting the choice.
                itemsIndexed(options) { _, option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = getLabel(option),
                                color = colors.primaryFirstNordicBlue900,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalObdarioTypographyV2.current.body1Regular.copy(
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        },
                        onClick = { onSelect(option) },
                        contentPadding = PaddingValues(16.dp, ComposeDimens.dp8)
                    )
                }
            }
        }
    }
}
