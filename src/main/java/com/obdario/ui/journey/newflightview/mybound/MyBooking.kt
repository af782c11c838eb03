/*
 * Shows a booking screen as an error view, a loading indicator or a scrollable column of booking
 * sections. MyBooking picks one by the variant of UiViewState and passes Result data to Content.
 * Content lays out the order reference, the included offers, booking management and other bounds,
 * always in that order. Most callbacks pass straight through to the sections; Content itself
 * handles only copying to the clipboard and adding to the calendar.
 */
package com.obdario.ui.journey.newflightview.mybound

import android.content.ClipData

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext

import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.common.FlightUtil
import com.obdario.ui.journey.newflightview.common.components.BoundError
import com.obdario.ui.journey.newflightview.common.components.BoundTabLoadingIndicator
import com.obdario.ui.journey.newflightview.mybound.components.included.WhatIncluded
import com.obdario.ui.journey.newflightview.mybound.components.managebooking.ManageBooking
import com.obdario.ui.journey.newflightview.mybound.components.orderref.OrderReference
import com.obdario.ui.journey.newflightview.mybound.components.otherbounds.OtherBounds
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingUiModel

import kotlinx.coroutines.launch

@Composable
fun MyBooking(
    paddingValues: PaddingValues,
    viewState: UiViewState<MyBookingUiModel>,
    actionCallback: (ActionModel) -> Unit,
    onBuyMoreAncillariesClick: () -> Unit,
    onChangeFlightsClick: () -> Unit,
    onCancelBookingClick: () -> Unit,
    onFlightClick: (OrderFlightKey) -> Unit,
) {
    // Background comes before padding, so the theme colour also fills the area under the padding
    // insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ObdarioThemeV3.colors.backgroundPrimary)
            .padding(paddingValues),
    ) {
        // Idle draws nothing, and so does a Result whose data is null, which leaves only the empty
        // background box. Error and ErrorV2 show the same BoundError.
        when (viewState) {
            is UiViewState.Idle -> {}
            is UiViewState.Error,
            is UiViewState.ErrorV2,
            -> BoundError()

            is UiViewState.Loading -> BoundTabLoadingIndicator()
            is UiViewState.Result -> viewState.data?.let { Content(
                model = it,
                actionCallback,
                onBuyMoreAncillariesClick,
                onChangeFlightsClick,
                onCancelBookingClick,
                onFlightClick,
            ) }
        }
    }
}

@Composable
private fun Content(
    model: MyBookingUiModel,
    actionCallback: (ActionModel) -> Unit,
    onBuyMoreAncillariesClick: () -> Unit,
    onChangeFlightsClick: () -> Unit,
    onCancelBookingClick: () -> Unit,
    onFlightClick: (OrderFlightKey) -> Unit,
) {
    // The scope is bound to this composition, so a pending clipboard write is cancelled if Content
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    // The context is read here because the calendar lambda below runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The remembered scroll state keeps the scroll position across recompositions.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Copies the order reference to the clipboard
        OrderReference(model.orderReferenceUiModel) { text ->
            coroutineScope.launch {
                // "text" is only the clip label; the copied value is the string that
                // OrderReference hands to the callback.
                val clipEntry = ClipEntry(ClipData.newPlainText("text", text))
                // setClipEntry is a suspend function, which is why it runs inside the launched
                // coroutine.
                clipboard.setClipEntry(clipEntry)
            }
        }

        WhatIncluded(model.offersAndAllowancesModel, onBuyMoreAncillariesClick, actionCallback)

        // Whatever ManageBooking passes to the calendar callback is forwarded, with the captured
        // context, to FlightUtil.addToCalendar.
        ManageBooking(
            model.manageBookingUiModel,
            { FlightUtil.addToCalendar(context, it) },
            onChangeFlightsClick,
            onCancelBookingClick,
        )

        // With zero bounds the whole OtherBounds section, heading included, is left out.
        if (model.otherBoundsUiModel.bounds.isNotEmpty()) {
            OtherBounds(model.otherBoundsUiModel, onFlightClick)
        }
    }
}
