/*
 * Draws the check-in card in a flight schedule, with one composable for each check-in state it
 * covers: opening soon, open, partially completed, completed, closed after completion, closed, and
 * unavailable. Every variant wraps its content in the same ItemCard with
 * flightScheduleItemPadding. Inside, it stacks Title, a subtitle for the state, any action buttons
 * and a passenger-count footer, separated by VerticalSpacer. These functions hold no state.
 * Buttons only pass clicks to lambdas from the caller, and the choice of which variant to show is
 * made elsewhere.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.journey.newflightview.common.components.ItemCard
import com.obdario.ui.journey.newflightview.schedule.models.CheckInUiModel
import com.obdario.ui.journey.newflightview.schedule.models.flightScheduleItemPadding
import com.obdario.util.DateTimeUtil

/**
 * Shows when check-in opens. If the model has no opening time, it shows fixed text instead of a
 * formatted time.
 */
@Composable
internal fun CheckInOpeningInItem(
    checkInUiModel: CheckInUiModel.OpeningIn,
    modifier: Modifier = Modifier,
) {
    // The schedule padding is applied before the caller's modifier, so anything the caller adds,
    // such as a background, is laid out inside that padding. The other variants repeat this order.
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()
        VerticalSpacer(ComposeDimens.xSmall)
        val text = if (checkInUiModel.dateTime == null) {
            stringResource(R.string.check_in_opens_unknown)
        } else {
            // DateTimeUtil formats the opening time with TDF_TYPE_3_FORMATTER, and the result
            // fills the single placeholder of check_in_opens.
            stringResource(
                R.string.check_in_opens,
                DateTimeUtil.format(
                    date = checkInUiModel.dateTime,
                    formatter = DateTimeUtil.Formats.TDF_TYPE_3_FORMATTER,
                ),
            )
        }
        SubTitle(text = text)
    }
}

/**
 * Takes no model, because the closed state has only fixed text to show.
 */
@Composable
internal fun CheckInClosedItem(
    modifier: Modifier = Modifier,
) {
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()
        VerticalSpacer(ComposeDimens.xSmall)
        SubTitle(text = stringResource(R.string.check_in_closed))
    }
}

/**
 * Both footer arguments are totalPassengers because every passenger is counted as checked in. For
 * 3 passengers, the footer gets 3 and 3.
 */
@Composable
internal fun CheckInClosedAndCompletedItem(
    checkInUiModel: CheckInUiModel.ClosedAndCompleted,
    modifier: Modifier = Modifier,
) {
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()
        VerticalSpacer(ComposeDimens.xSmall)
        SubTitle(text = stringResource(R.string.check_in_completed))
        VerticalSpacer(ComposeDimens.xSmall)
        FooterText(
            text = stringResource(
                R.string.check_in_passenger_number,
                checkInUiModel.totalPassengers,
                checkInUiModel.totalPassengers,
            ),
        )
    }
}

/**
 * Like CheckInClosedItem, this takes no model and shows only the title and a fixed subtitle.
 */
@Composable
internal fun CheckInUnavailableItem(
    modifier: Modifier = Modifier,
) {
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()
        VerticalSpacer(ComposeDimens.xSmall)
        SubTitle(text = stringResource(R.string.check_in_unavailable))
    }
}

/**
 * Open state: a closing-time subtitle, one primary check-in button, and a footer that counts zero
 * passengers as checked in.
 */
@Composable
internal fun CheckInOpenItem(
    onCheckInClick: () -> Unit,
    checkInUiModel: CheckInUiModel.Open,
    modifier: Modifier = Modifier,
) {
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()
        VerticalSpacer(ComposeDimens.xSmall)
        // A known closing time gives the "closes" text with that time formatted. Without one, the
        // subtitle only says check-in is open.
        val text = if (checkInUiModel.closingDateTime != null) {
            stringResource(
                R.string.check_in_closes,
                DateTimeUtil.format(
                    date = checkInUiModel.closingDateTime,
                    formatter = DateTimeUtil.Formats.TDF_TYPE_3_FORMATTER,
                ),
            )
        } else {
            stringResource(R.string.check_in_now_open)
        }
        SubTitle(text = text)
        VerticalSpacer(ComposeDimens.xMedium)
        // This button uses the default colors, so it stands out from the outline-styled modify and
        // cancel buttons in the other variants.
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_check_in_btn),
            onClick = onCheckInClick,
        )
        VerticalSpacer(ComposeDimens.medium)
        // The first argument is fixed at 0 because nobody is checked in yet. For 4 passengers, the
        // footer gets 0 and 4.
        FooterText(
            text = stringResource(
                R.string.check_in_passenger_number,
                0,
                checkInUiModel.totalPassengers,
            ),
        )
    }
}

/**
 * Completed state: a fixed subtitle, then modify and cancel buttons with outline colors, and a
 * footer that counts all passengers as checked in.
 */
@Composable
internal fun CheckInCompletedItem(
    onModifyCheckInClick: () -> Unit,
    onCancelCheckInClick: () -> Unit,
    checkInUiModel: CheckInUiModel.Completed,
    modifier: Modifier = Modifier,
) {
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()
        VerticalSpacer(ComposeDimens.xSmall)
        SubTitle(text = stringResource(R.string.check_in_completed))
        VerticalSpacer(ComposeDimens.xMedium)
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_modify_btn),
            colors = ObdarioButtonDefaults.outlineBlueColors(),
            onClick = onModifyCheckInClick,
        )
        VerticalSpacer(ComposeDimens.medium)
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_cancel_btn),
            colors = ObdarioButtonDefaults.outlineBlueColors(),
            onClick = onCancelCheckInClick,
        )
        VerticalSpacer(ComposeDimens.medium)
        FooterText(
            text = stringResource(
                R.string.check_in_passenger_number,
                checkInUiModel.totalPassengers,
                checkInUiModel.totalPassengers,
            ),
        )
    }
}

/**
 * Offers check-in for the remaining passengers plus modify and cancel, in that order. Only the
 * first button uses the primary colors.
 */
@Composable
internal fun CheckInPartiallyCompletedItem(
    onCheckInClick: () -> Unit,
    onModifyCheckInClick: () -> Unit,
    onCancelCheckInClick: () -> Unit,
    checkInUiModel: CheckInUiModel.PartiallyCompleted,
    modifier: Modifier = Modifier,
) {
    ItemCard(
        modifier = Modifier
            .padding(flightScheduleItemPadding)
            .then(modifier),
    ) {
        Title()

        VerticalSpacer(ComposeDimens.xSmall)
        SubTitle(text = stringResource(R.string.check_in_partially_completed))

        VerticalSpacer(ComposeDimens.xMedium)
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_check_in_btn),
            onClick = onCheckInClick,
        )

        VerticalSpacer(ComposeDimens.medium)
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_modify_btn),
            colors = ObdarioButtonDefaults.outlineBlueColors(),
            onClick = onModifyCheckInClick,
        )

        VerticalSpacer(ComposeDimens.medium)
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_cancel_btn),
            colors = ObdarioButtonDefaults.outlineBlueColors(),
            onClick = onCancelCheckInClick,
        )

        VerticalSpacer(ComposeDimens.medium)
        // This is the only footer that uses checkedInPassengerCount. With 2 of 5 checked in, it
        // gets 2 and 5. The model supplies these numbers, and nothing here checks that the count
        // stays at or below the total.
        FooterText(
            text = stringResource(
                R.string.check_in_passenger_number,
                checkInUiModel.checkedInPassengerCount,
                checkInUiModel.totalPassengers,
            ),
        )
    }
}

/**
 * Internal so other schedule items can reuse the same heading. Every card here starts with it.
 */
@Composable
internal fun Title() {
    Text(
        text = stringResource(R.string.check_in),
        style = ObdarioThemeV3.typography.title,
        color = ObdarioThemeV3.colors.textPrimary,
    )
}

/**
 * Shared body-style line for each card's state text. Callers resolve the string before passing it
 * in.
 */
@Composable
internal fun SubTitle(text: String) {
    Text(
        text = text,
        style = ObdarioThemeV3.typography.bodyMedium,
        color = ObdarioThemeV3.colors.textPrimary,
    )
}

/**
 * Private and centered, so the passenger-count footer is styled the same on each card that shows
 * it.
 */
@Composable
private fun FooterText(
    text: String,
) {
    Text(
        text = text,
        style = ObdarioThemeV3.typography.descriptionMedium,
        color = ObdarioThemeV3.colors.textPrimary,
        textAlign = TextAlign.Center,
    )
}
