/*
 * Shows a modal bottom sheet listing what a booking includes, driven by a UiViewState that wraps
 * BookingIncludesUiModel. BookingIncludesBottomSheet picks a progress overlay or the content based
 * on that state. BottomSheetContent then stacks a title, the allowance categories (IncludedItems,
 * AllowanceCategory, AllowancesForPassenger), optional extra links (ExtraInfoFields) and a close
 * button inside one vertically scrolling Column. No click is handled here: taps go out through
 * onCloseButtonClick and onExtraInfoClick, and dismissal goes out through onHideBottomSheet.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.obdario.R
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.overlays.MaterialCircleProgressBarOverlay
import com.obdario.base.ui.compose.patternlib.text.TextWithLeadingImage
import com.obdario.base.ui.compose.patternlib.text.TextWithTrailingImage
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.kotlin.capitalizeWords
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.AllowanceCategoryUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.AllowancesForPassengerUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.IncludedServicesExtraUiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * initialValue defaults to Hidden, and a null passed in explicitly also falls back to Hidden when
 * it is handed to the sheet below.
 */
@Composable
fun BookingIncludesBottomSheet(
    bookingIncludesUiModel: UiViewState<BookingIncludesUiModel>,
    showBottomSheet: State<Boolean>,
    onHideBottomSheet: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onExtraInfoClick: (URL: String) -> Unit,
    initialValue: ModalBottomSheetValue? = ModalBottomSheetValue.Hidden
) {
    ObdarioBottomSheetM2(
        onDismissRequest = onHideBottomSheet,
        showBottomSheet = showBottomSheet,
        value = initialValue ?: ModalBottomSheetValue.Hidden,
    ) {
        // verticalScroll with a remembered scroll state lets many categories and passengers fit,
        // and keeps the scroll position across recompositions.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Idle and Loading both show the spinner, with Loading matched by equality rather than
            // by type. A Result with null data renders nothing, and every other state falls to
            // else, which leaves the sheet body empty.
            when (bookingIncludesUiModel) {
                is UiViewState.Idle,
                UiViewState.Loading -> {
                    // The spinner gets 36 dp of vertical padding inside the Column.
                    MaterialCircleProgressBarOverlay(
                        modifier = Modifier.padding(vertical = ComposeDimens.dp36)
                    )
                }
                is UiViewState.Result -> bookingIncludesUiModel.data?.let { data ->
                    BottomSheetContent(
                        data,
                        onCloseButtonClick,
                        onExtraInfoClick,
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Emits its children straight into the caller's scrolling Column, so the spacers, texts and button
 * stack in the order written.
 */
@Composable
private fun BottomSheetContent(
    bookingIncludesUiModel: BookingIncludesUiModel,
    onCloseButtonClick: () -> Unit,
    onExtraInfoClick: (URL: String) -> Unit,
) {
    Spacer(modifier = Modifier.height(ComposeDimens.dp12))
    Text(
        modifier = Modifier
            .padding(horizontal = ComposeDimens.dp16)
            .semantics(mergeDescendants = false) {
                // Marks the title as a heading for accessibility services; mergeDescendants =
                // false keeps it as its own semantics node.
                heading()
            },
        text = bookingIncludesUiModel.title.getMessage(),
        style = ObdarioThemeV2.typography.heading2,
        color = Color.White,
    )

    Spacer(modifier = Modifier.height(ComposeDimens.dp32))

    IncludedItems(
        includedItems = bookingIncludesUiModel.items
    )

    // Non-empty extras take the place of the 32 dp gap before the close button. A null list and an
    // empty list both give the same 32 dp gap, from the else branch and from the run block.
    bookingIncludesUiModel.extra?.let {
        if (it.isNotEmpty()) {
            ExtraInfoFields(
                extra = it,
                onExtraInfoClick = onExtraInfoClick,
            )
        } else {
            Spacer(modifier = Modifier.height(ComposeDimens.dp32))
        }
    } ?: run {
        Spacer(modifier = Modifier.height(ComposeDimens.dp32))
    }

    ObdarioButton(
        text = AndroidStringResource(R.string.btn_close),
        fullWidth = true,
        onClick = onCloseButtonClick,
    )

    // Trailing 32 dp below the close button so it does not sit against the sheet's bottom edge.
    Spacer(modifier = Modifier.height(ComposeDimens.dp32))
}

/**
 * Only the wifi entry of each extra item is drawn, and an item whose wifi is null emits nothing. A
 * tap passes that entry's href to onExtraInfoClick.
 */
@Composable
fun ExtraInfoFields(
    extra: ImmutableList<IncludedServicesExtraUiModel>,
    onExtraInfoClick: (URL: String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        extra.forEach {
            // The modifier order matters: padding comes before clickable, so the tap target is the
            // content inside the 16 dp padding and not the padding itself. align centres the row
            // in this Column.
            it.wifi?.let { wifiModel ->
                TextWithTrailingImage(
                    text = wifiModel.text,
                    iconImageResource = wifiModel.icon,
                    textStyle = ObdarioThemeV2.typography.body1Bold,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            horizontal = ComposeDimens.dp16,
                            vertical = ComposeDimens.dp16
                        )
                        .clickable { onExtraInfoClick(wifiModel.href) },
                    textColor = ObdarioThemeV2.colors.primarySecondWhite,
                    iconSize = ComposeDimens.dp14,
                    iconTint = ObdarioThemeV2.colors.primarySecondWhite,
                )
            }
        }
    }
}

@Composable
private fun IncludedItems(
    includedItems: ImmutableList<AllowanceCategoryUiModel>
) {
    // index != 0 drops the top spacer for the first category only. With three categories, a 16 dp
    // gap appears before the second and the third, and none sits above the first.
    includedItems.forEachIndexed { index, includedItem ->
        AllowanceCategory(
            allowanceCategoryUiModel = includedItem,
            isTopSpacerNeeded = index != 0
        )
    }
}

/**
 * The header uses TextWithLeadingImage when iconImage is set, passing category unresolved.
 * Otherwise it is a heading3 Text resolved with getMessage().
 */
@Composable
private fun AllowanceCategory(
    allowanceCategoryUiModel: AllowanceCategoryUiModel,
    isTopSpacerNeeded: Boolean,
) {
    if (isTopSpacerNeeded) {
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
    }

    allowanceCategoryUiModel.iconImage?.let { iconRes ->
        TextWithLeadingImage(
            text = allowanceCategoryUiModel.category,
            iconImageResource = iconRes,
            textStyle = ObdarioThemeV2.typography.body1Bold,
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16),
            textColor = ObdarioThemeV2.colors.primarySecondWhite,
            iconTint = ObdarioThemeV2.colors.primarySecondWhite,
        )
    } ?: run {
        Text(
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16),
            text = allowanceCategoryUiModel.category.getMessage(),
            color = ObdarioThemeV2.colors.primarySecondWhite,
            style = ObdarioThemeV2.typography.heading3,
        )
    }

    // A category with no passengers shows the not_included string after a 16 dp gap in place of
    // per-passenger rows.
    if (allowanceCategoryUiModel.allowancesPerPassenger.isNotEmpty()) {
        allowanceCategoryUiModel.allowancesPerPassenger.forEach { passengerAllowance ->
            AllowancesForPassenger(
                allowancesForPassenger = passengerAllowance,
            )
        }
    } else {
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        Text(
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16),
            text = stringResource(id = R.string.not_included),
            color = ObdarioThemeV2.colors.primarySecondWhite,
            style = ObdarioThemeV2.typography.body2Regular,
        )
    }
}

/**
 * Each passenger block has a 24 dp gap, the passenger name run through capitalizeWords, a 10 dp
 * gap, then the allowance text resolved with getMessage().
 */
@Composable
private fun AllowancesForPassenger(
    allowancesForPassenger: AllowancesForPassengerUiModel,
) {
    Spacer(modifier = Modifier.height(ComposeDimens.dp24))
    Text(
        modifier = Modifier
            .padding(horizontal = ComposeDimens.dp16),
        text = allowancesForPassenger.passengerName.capitalizeWords(),
        color = ObdarioThemeV2.colors.primarySecondWhite,
        style = ObdarioThemeV2.typography.body1Bold,
    )
    Spacer(modifier = Modifier.height(ComposeDimens.dp10))
    Text(
        modifier = Modifier
            .padding(horizontal = ComposeDimens.dp16),
        text = allowancesForPassenger.allowanceText.getMessage(),
        color = ObdarioThemeV2.colors.primarySecondWhite,
        style = ObdarioThemeV2.typography.body2Regular,
    )
}
