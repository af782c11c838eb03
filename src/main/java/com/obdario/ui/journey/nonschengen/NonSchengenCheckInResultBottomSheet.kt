/*
 * Renders the bottom sheet that reports the outcome of a non-Schengen check-in. The public
 * composable wraps its content in ObdarioBottomSheetM2 and shows either a loading spinner or a
 * result column built from the UI model. The result has three states drawn from two model flags:
 * error, success, or partial when neither is set. Error is tested first wherever the state is
 * chosen. Every button and the link report the user's choice through one onAction callback, so
 * retrying, closing and opening external content are handled by the caller.
 */
package com.obdario.ui.journey.nonschengen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.base.ui.compose.patternlib.text.TextWithTrailingImage
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetAction
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetUiModel

@ExperimentalMaterialApi
@Composable
fun NonSchengenCheckInResultBottomSheet(
    model: NonSchengenCheckInResultBottomSheetUiModel?,
    isLoading: Boolean,
    showBottomSheet: State<Boolean>,
    onHideBottomSheet: () -> Unit,
    onAction: (NonSchengenCheckInResultBottomSheetAction) -> Unit,
    sheetValue: ModalBottomSheetValue? = ModalBottomSheetValue.Hidden
) {
    // A null sheetValue falls back to Hidden, the same value as the default argument, so callers
    // may pass null without leaving the sheet in an undefined state.
    ObdarioBottomSheetM2(
        onDismissRequest = onHideBottomSheet,
        showBottomSheet = showBottomSheet,
        value = sheetValue ?: ModalBottomSheetValue.Hidden
    ) {
        // animateContentSize lets the sheet grow smoothly when the fixed-height spinner is
        // replaced by the taller result column.
        Box(
            modifier = Modifier.animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading takes priority over an existing model, so a stale result stays hidden during
            // a reload. When isLoading is false and model is null, the Box is left empty.
            when {
                isLoading -> LoadingSpinner()
                model != null -> CheckInResult(model, onAction)
            }
        }
    }
}

@Composable
private fun LoadingSpinner() {
    // The fixed 100dp height gives the sheet a visible body while nothing else is shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimens.dp100),
        contentAlignment = Alignment.Center
    ) {
        ObdarioCircularProgressIndicator(
            colorFilter = ColorFilter.tint(color = ObdarioThemeV2.colors.primarySecondWhite)
        )
    }
}

@Composable
private fun CheckInResult(
    model: NonSchengenCheckInResultBottomSheetUiModel,
    onAction: (NonSchengenCheckInResultBottomSheetAction) -> Unit
) {
    // The two flags are read once and passed to every child, so all children agree on the state.
    // If isError and isSuccess are both false, the children render the partial check-in variant.
    val isError = model.isError
    val isSuccess = model.isSuccess

    // verticalScroll keeps the buttons and link reachable when long texts make the column taller
    // than the sheet.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.dp16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = ComposeDimens.dp16)
        MainIcon(isError, isSuccess)
        VerticalSpacer(height = ComposeDimens.dp16)
        PrimaryText(isError, isSuccess, model)
        // SecondaryText adds its own leading spacer only when it has text, so the success layout
        // has no empty gap.
        SecondaryText(isError, model, isSuccess)

        VerticalSpacer(height = ComposeDimens.dp32)
        PrimaryButton(isSuccess, onAction, model)
        VerticalSpacer(height = ComposeDimens.dp24)
        SecondaryButton(onAction)
        VerticalSpacer(height = ComposeDimens.dp38)
        ExternalLink(onAction)
        VerticalSpacer(height = ComposeDimens.dp38)
    }
}

@Composable
private fun ExternalLink(
    onAction: (NonSchengenCheckInResultBottomSheetAction) -> Unit
) {
    // The clickable modifier is applied to the whole text-and-icon composable, so tapping either
    // part emits ShowPassengerRights.
    TextWithTrailingImage(
        text = AndroidStringResource(R.string.non_schengen_passenger_rights),
        iconImageResource = AndroidImageResource(R.drawable.ic_external_link_white),
        textStyle = ObdarioThemeV2.typography.body1Bold,
        modifier = Modifier
            .clickable {
                onAction(NonSchengenCheckInResultBottomSheetAction.ShowPassengerRights)
            },
        textColor = ObdarioThemeV2.colors.primarySecondWhite
    )
}

@Composable
private fun SecondaryButton(
    onAction: (NonSchengenCheckInResultBottomSheetAction) -> Unit
) {
    // This button always emits Close, whatever the result state.
    ObdarioButtonLarge(stringResource(R.string.btn_close),
        onClick = {
            onAction(NonSchengenCheckInResultBottomSheetAction.Close)
        },
        colors = ObdarioButtonDefaults.solidWhiteColors()
    )
}

@Composable
private fun PrimaryButton(
    isSuccess: Boolean,
    onAction: (NonSchengenCheckInResultBottomSheetAction) -> Unit,
    model: NonSchengenCheckInResultBottomSheetUiModel
) {
    // Retry is offered only when the operation is still allowed and check-in did not fully succeed
    val TryAgainCanDo = model.isOperationStillAllowed && !isSuccess

    // Label, action and end icon are all chosen from TryAgainCanDo. For example, an error with the
    // operation still allowed gives "start over" and a retry action with no icon. A success, or
    // any result whose operation is no longer allowed, gives the feedback label, the FeedBack
    // action and an external-link icon.
    ObdarioButtonLarge(
        text = stringResource(
            when {
                TryAgainCanDo -> R.string.non_schengen_start_over
                else -> R.string.non_schengen_give_feedback
            }
        ),
        onClick = {
            onAction(
                when {
                    // A retry always requests CheckInOperation.ACCEPT for the model's
                    // orderFlightKey, so only that flight order is checked in again.
                    TryAgainCanDo -> NonSchengenCheckInResultBottomSheetAction
                        .TryAgainCheckIn(
                            checkInOperation = CheckInOperation.ACCEPT,
                            orderFlightKey = model.orderFlightKey
                        )

                    else -> NonSchengenCheckInResultBottomSheetAction
                        .FeedBack
                }
            )
        },
        colors = ObdarioButtonDefaults.solidWhiteColors(),
        endIcon = when {
            TryAgainCanDo -> null
            else -> ObdarioButtonIcon.Local(
                iconResId = com.obdario.resources.R.drawable.ic_external_link,
                iconColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
            )
        }
    )
}

@Composable
private fun MainIcon(isError: Boolean, isSuccess: Boolean) {
    // Error shows the delete drawable in the error colour. Success shows the round check mark and
    // partial shows the alert icon, both tinted white. contentDescription is null, so
    // accessibility services skip this icon.
    Icon(
        modifier = Modifier.size(ComposeDimens.dp64),
        painter = painterResource(id =
            when {
                isError -> R.drawable.delete
                isSuccess -> R.drawable.ic_check_mark_round_white
                else -> R.drawable.ic_alert_white
            }
        ),
        contentDescription = null,
        tint = if (isError) {
            ObdarioThemeV2.colors.errorError900
        } else {
            ObdarioThemeV2.colors.primarySecondWhite
        }
    )
}

@Composable
private fun PrimaryText(
    isError: Boolean,
    isSuccess: Boolean,
    model: NonSchengenCheckInResultBottomSheetUiModel
) {
    // The partial text formats the checked-in count against the passenger count, and a null
    // passengerCount is shown as 0. For example, 2 checked in out of 3 passengers gives arguments
    // 2 and 3, while a null count gives 2 and 0.
    Text(
        text = when {
            isError -> stringResource(R.string.non_schengen_check_in_failed)
            isSuccess -> stringResource(R.string.non_schengen_check_in_success)
            else -> stringResource(
                R.string.non_schengen_partial_check_in,
                model.checkedInCount,
                model.passengerCount ?: 0
            )
        },
        color = ObdarioThemeV2.colors.primarySecondWhite,
        textAlign = TextAlign.Center,
        style = ObdarioThemeV2.typography.heading2,
    )
}

@Composable
private fun SecondaryText(
    isError: Boolean,
    model: NonSchengenCheckInResultBottomSheetUiModel,
    isSuccess: Boolean
) {
    // Error maps to the try-again-or-airport text when the operation is still allowed, otherwise
    // to the airport-only text. Partial maps to the matching partial texts in the same way.
    // Success yields null.
    val resourceId = when {
        isError -> when {
            model.isOperationStillAllowed -> R.string.non_schengen_try_again_or_airport
            else -> R.string.non_schengen_check_in_airport
        }

        !isSuccess -> when {
            model.isOperationStillAllowed -> R.string.non_schengen_partial_try_again_or_airport
            else -> R.string.non_schengen_partial_airport
        }

        else -> null
    }

    // The spacer sits inside let, so a null resource id emits neither the spacer nor the text.
    resourceId?.let {
        VerticalSpacer(height = ComposeDimens.dp16)
        Text(
            text = stringResource(it),
            color = ObdarioThemeV2.colors.primarySecondWhite,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body2Regular
        )
    }
}
