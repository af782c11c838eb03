/*
 * Renders a card of three booking actions, add to calendar, change flights and cancel booking,
 * separated by full-width dividers and each built as an OrderRow. ManageBooking passes the model
 * and the caller's callbacks down to private row builders. The change and cancel rows each check
 * their own ineligibility reason on the model. A present reason disables the row, shows the
 * reason's message as a subtitle, drops the trailing icon and removes the click handler.
 */
package com.obdario.ui.journey.newflightview.mybound.components.managebooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.newflightview.common.components.OrderRow
import com.obdario.ui.journey.newflightview.common.components.OrderRowIcon
import com.obdario.ui.journey.newflightview.common.components.OrderRowTextColumn
import com.obdario.ui.journey.newflightview.mybound.components.MyBoundCard
import com.obdario.ui.journey.model.FlightCalendarContentUiModel
import com.obdario.ui.journey.newflightview.mybound.models.ManageBookingUiModel

@Composable
fun ManageBooking(
    uiModel: ManageBookingUiModel,
    onAddToCalendarClick: (FlightCalendarContentUiModel) -> Unit,
    onChangeFlightsClick: () -> Unit,
    onCancelBookingClick: () -> Unit,
) {
    MyBoundCard(
        title = AndroidStringResource(R.string.my_booking_manage_booking),
    ) {
        // The lambda reads the calendar content from uiModel when clicked, so AddToCalendar itself
        // never needs the model and takes only a plain callback.
        AddToCalendar(onClick = { onAddToCalendarClick(uiModel.flightCalendarContentUiModel) })
        Divider(modifier = Modifier.fillMaxWidth())
        ChangeFlights(uiModel, onChangeFlightsClick)
        Divider(modifier = Modifier.fillMaxWidth())
        CancelBooking(uiModel, onCancelBookingClick)
    }
}

@Composable
private fun AddToCalendar(
    onClick: () -> Unit,
) {
    // This row has no disabled state: its title is hard-coded as enabled and its click handler is
    // always wired.
    OrderRow(
        null,
        centralComponent = {
            OrderRowTextColumn(
                title = stringResource(R.string.manage_booking_add_to_calendar),
                enabled = true
            )
        },
        trailingComponent = {
            OrderRowIcon(
                null,
                iconRes = R.drawable.ic_calendar
            )
        },
        contentDescription = stringResource(R.string.manage_booking_add_to_calendar),
        onClick = onClick,
    )
}

@Composable
private fun ChangeFlights(
    uiModel: ManageBookingUiModel,
    onClick: () -> Unit,
) {
    // Eligibility rests only on whether the reason is null; any non-null reason greys the title,
    // shows its getMessage() text as the subtitle and passes a null onClick so the row cannot be
    // tapped.
    val isEnabled = uiModel.changeFlightsInEligibilityReason == null
    OrderRow(
        null,
        centralComponent = {
            OrderRowTextColumn(
                title = stringResource(R.string.manage_booking_change_flights),
                enabled = isEnabled,
                subtitle = uiModel.changeFlightsInEligibilityReason?.getMessage()?.toString()
            )
        },
        trailingComponent = if (uiModel.changeFlightsInEligibilityReason == null) {
            {
                // The external-link icon comes from a separate resources module's R and shows only
                // while the row is enabled, matching the "Opens browser" content description.
                OrderRowIcon(
                    null,
                    iconRes = com.obdario.resources.R.drawable.external_link_icon,
                )
            }
        } else null,
        contentDescription = "Change flights. Opens browser",
        onClick = if (isEnabled) onClick else null,
    )
}

@Composable
private fun CancelBooking(
    uiModel: ManageBookingUiModel,
    onClick: () -> Unit,
) {
    // Same rule as ChangeFlights but driven by the cancel reason; here the trailing-icon check
    // reuses isEnabled instead of re-reading the reason, which gives the same result.
    val isEnabled = uiModel.cancelFlightsInEligibilityReason == null
    OrderRow(
        null,
        centralComponent = {
            OrderRowTextColumn(
                title = stringResource(R.string.manage_booking_cancel_booking),
                enabled = isEnabled,
                subtitle = uiModel.cancelFlightsInEligibilityReason?.getMessage()?.toString()
            )
        },
        trailingComponent = if (isEnabled) {
            {
                // The arrow icon appears only while cancelling is allowed, matching the navigation
                // described in the content description.
                OrderRowIcon(
                    null,
                    iconRes = R.drawable.ic_arrow_right,
                )
            }
        } else null,
        contentDescription = "Navigate to Cancel booking.",
        onClick = if (isEnabled) onClick else null,
    )
}
