/*
 * Renders the flight schedule screen from a UiViewState, showing an error, a loading indicator,
 * nothing, or the loaded schedule. For a loaded schedule, one check-in item and then one itinerary
 * item per flight model are stacked in a scrolling column. Each item records its vertical position
 * into a shared snapshot map through a modifier, and BoundTimeline draws from that map's values. A
 * cancellation or disruption bottom sheet may sit over the list. Every user action is passed up
 * unchanged through the callback parameters.
 */
package com.obdario.ui.journey.newflightview.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.UiViewState
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.model.NordicSkyUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.newflightview.common.components.BoundError
import com.obdario.ui.journey.newflightview.common.components.BoundTabLoadingIndicator
import com.obdario.ui.journey.newflightview.common.components.CanceledFlightBottomSheet
import com.obdario.ui.journey.newflightview.common.components.DisruptionBottomSheet
import com.obdario.ui.journey.newflightview.schedule.components.BoundTimeline
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.ChangeAirportsItineraryItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInClosedAndCompletedItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInClosedItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInCompletedItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInOpenItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInOpeningInItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInPartiallyCompletedItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.CheckInUnavailableItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.DestinationAirportItineraryItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.FlightInfoItineraryItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.FlightTransferItineraryItem
import com.obdario.ui.journey.newflightview.schedule.itineraryitems.OriginAirportItineraryItem
import com.obdario.ui.journey.newflightview.schedule.models.CheckInUiModel
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightScheduleUiModel
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel

/**
 * Entry point for the screen. It only picks a branch from viewState and forwards every callback to
 * Content unchanged, so a new action must be added both here and in Content.
 */
@Composable
fun FlightSchedule(
    paddingValues: PaddingValues,
    onCheckInClick: () -> Unit,
    onModifyCheckInClick: () -> Unit,
    onCancelCheckInClick: () -> Unit,
    onFindDepartureDirectionsClick: (Directions?) -> Unit,
    onTerminalMapClick: (AirportTransferInfo?) -> Unit,
    onConnectToWifiClick: (NordicSkyUiModel?) -> Unit,
    onOnboardMenuClick: (OrderFlightKey, MenuState) -> Unit,
    onOpenBoardingPassClick: (OrderFlightKey) -> Unit,
    onDirectionsToCityCenterClick: (Directions?) -> Unit,
    onBackClick: () -> Unit,
    onOpenReviewChanges: (String) -> Unit,
    onDisruptionInfoLinkClick: () -> Unit,
    viewState: UiViewState<FlightScheduleUiModel>
) {
    // The caller's paddingValues are applied after the background, so the background colour also
    // fills the padded area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ObdarioThemeV3.colors.backgroundPrimary)
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // The branches are exclusive: the schedule, its bottom sheets and the position map exist
        // only in the Result branch.
        when (viewState) {
            is UiViewState.Error,
            is  UiViewState.ErrorV2 -> BoundError()
            // Idle draws nothing, leaving only the background of the outer Box.
            UiViewState.Idle -> {}
            // Loading replaces the whole content, so no item positions are recorded while it
            // shows.
            UiViewState.Loading -> BoundTabLoadingIndicator()
            is UiViewState.Result -> Content(
                model = viewState.data as FlightScheduleUiModel,
                onBackClick = onBackClick,
                onCheckInClick = onCheckInClick,
                onModifyCheckInClick = onModifyCheckInClick,
                onCancelCheckInClick = onCancelCheckInClick,
                onFindDepartureDirectionsClick = onFindDepartureDirectionsClick,
                onTerminalMapClick = onTerminalMapClick,
                onConnectToWifiClick = onConnectToWifiClick,
                onOnboardMenuClick = onOnboardMenuClick,
                onOpenBoardingPassClick = onOpenBoardingPassClick,
                onDirectionsToCityCenterClick = onDirectionsToCityCenterClick,
                onOpenReviewChanges = onOpenReviewChanges,
                onDisruptionInfoLinkClick = onDisruptionInfoLinkClick
            )
        }
    }
}

/**
 * Lays out the timeline beside the check-in and flight items, and then overlays at most one bottom
 * sheet chosen from the model.
 */
@Composable
private fun Content(
    model: FlightScheduleUiModel,
    onBackClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onModifyCheckInClick: () -> Unit,
    onCancelCheckInClick: () -> Unit,
    onFindDepartureDirectionsClick: (Directions?) -> Unit,
    onTerminalMapClick: (AirportTransferInfo?) -> Unit,
    onConnectToWifiClick: (NordicSkyUiModel?) -> Unit,
    onOnboardMenuClick: (OrderFlightKey, MenuState) -> Unit,
    onOpenBoardingPassClick: (OrderFlightKey) -> Unit,
    onDirectionsToCityCenterClick: (Directions?) -> Unit,
    onOpenReviewChanges: (String) -> Unit,
    onDisruptionInfoLinkClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The scroll state lives on this Column, so the timeline and the items scroll together and
        // stay aligned.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shared between BoundTimeline and every item's modifier. The keys are fixed check-in
            // tags or flight list indexes, and the values are y offsets in pixels. The map is
            // remembered, so entries survive recomposition, and writes to it trigger recomposition
            // of its readers.
            val listItemYCoordinates = remember {
                mutableStateMapOf<String, Float>()
            }
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Reads the values of the snapshot map. When layout adds or moves an entry, the
                // timeline is drawn again with the new positions.
                BoundTimeline(listItemYCoordinates.values)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The provider turns each tag into a modifier that writes into the shared map.
                    // The check-in tags are non-numeric, so they never clash with the index keys
                    // used by FlightSection.
                    CheckInSection(
                        model = model.checkInUiModel,
                        modifierProvider = { tag -> tag.storeYCoordinateOnGloballyPositioned(listItemYCoordinates) },
                        onCheckInClick = onCheckInClick,
                        onModifyCheckInClick = onModifyCheckInClick,
                        onCancelCheckInClick = onCancelCheckInClick
                    )
                    // Flight items follow the check-in item in the same Column, so their recorded
                    // y values are larger than the check-in entry's.
                    FlightSection(
                        modifierProvider = { tag -> tag.storeYCoordinateOnGloballyPositioned(listItemYCoordinates) },
                        list = model.flightUiModel,
                        onFindDepartureDirectionsClick = onFindDepartureDirectionsClick,
                        onTerminalMapClick = onTerminalMapClick,
                        onConnectToWifiClick = onConnectToWifiClick,
                        onOnboardMenuClick = onOnboardMenuClick,
                        onOpenBoardingPassClick = onOpenBoardingPassClick,
                        onDirectionsToCityCenterClick = onDirectionsToCityCenterClick
                    )
                }
            }
        }

        // Cancellation takes precedence: when isCanceled is true, no disruption sheet is shown,
        // even if disruptionUiModel is set.
        if (model.isCanceled) {
            CanceledFlightBottomSheet(onBackClick, onDisruptionInfoLinkClick)
        } else {
            // The sheet appears only when disruption data exists. Its manageBookingUrl is read at
            // click time and handed to onOpenReviewChanges.
            if (model.disruptionUiModel != null) {
                DisruptionBottomSheet(
                    onReviewChangesClick = { onOpenReviewChanges(model.disruptionUiModel.manageBookingUrl) },
                    onBackClick = onBackClick
                )
            }
        }
    }
}

/**
 * Builds a modifier keyed by the receiver string. After each layout pass, it writes the item's y
 * position relative to its parent, plus 12.dpToPx(). For example, if 12.dpToPx() returns 24 and
 * the item sits at y 200, the stored value is 224. A later write for the same key overwrites the
 * earlier one.
 */
private fun String.storeYCoordinateOnGloballyPositioned(map: SnapshotStateMap<String, Float>) =
    Modifier.onGloballyPositioned { layoutCoordinates ->
        val parentPositionY = layoutCoordinates.positionInParent().y
        // Stores the item's y position in its parent, shifted down by 12dp
        map[this] = parentPositionY + 12.dpToPx()
    }

/**
 * Shows exactly one item for the check-in state. Each branch uses its own fixed tag, so the map
 * holds one key per state that has been shown.
 */
@Composable
private fun CheckInSection(
    model: CheckInUiModel,
    modifierProvider: (String) -> Modifier,
    onCheckInClick: () -> Unit,
    onModifyCheckInClick: () -> Unit,
    onCancelCheckInClick: () -> Unit,
) {
    // The when is exhaustive over the check-in states handled here. Closed and Unavailable are
    // matched by equality, while the others are matched by type because they carry data.
    when (model) {
        is CheckInUiModel.Completed -> {
            CheckInCompletedItem(
                onModifyCheckInClick = onModifyCheckInClick,
                onCancelCheckInClick = onCancelCheckInClick,
                checkInUiModel = model,
                modifier = modifierProvider("check_in_completed")
            )
        }

        is CheckInUiModel.Open -> {
            CheckInOpenItem(
                onCheckInClick = onCheckInClick,
                checkInUiModel = model,
                modifier = modifierProvider("check_in_open")
            )
        }

        is CheckInUiModel.OpeningIn -> {
            CheckInOpeningInItem(
                checkInUiModel = model,
                modifier = modifierProvider("check_in_opening")
            )
        }

        is CheckInUiModel.PartiallyCompleted -> {
            CheckInPartiallyCompletedItem(
                onCheckInClick = onCheckInClick,
                onModifyCheckInClick = onModifyCheckInClick,
                onCancelCheckInClick = onCancelCheckInClick,
                checkInUiModel = model,
                modifier = modifierProvider("check_in_partially_open")
            )
        }

        // Closed takes no data and no callbacks, only the position modifier.
        CheckInUiModel.Closed -> {
            CheckInClosedItem(modifier = modifierProvider("check_in_closed"))
        }

        // Unavailable, like Closed, records its position but has no actions.
        CheckInUiModel.Unavailable -> {
            CheckInUnavailableItem(modifier = modifierProvider("check_in_unavailable"))
        }

        is CheckInUiModel.ClosedAndCompleted -> {
            CheckInClosedAndCompletedItem(
                checkInUiModel = model,
                modifier = modifierProvider("check_in_closed_completed")
            )
        }
    }
}

/**
 * Draws one itinerary item per entry of list, in list order, choosing the composable from the
 * entry's subtype. An empty list draws nothing and adds no positions.
 */
@Composable
private fun FlightSection(
    list: List<FlightUiModel>,
    modifierProvider: (String) -> Modifier,
    onFindDepartureDirectionsClick: (Directions?) -> Unit,
    onTerminalMapClick: (AirportTransferInfo?) -> Unit,
    onConnectToWifiClick: (NordicSkyUiModel?) -> Unit,
    onOnboardMenuClick: (OrderFlightKey, MenuState) -> Unit,
    onOpenBoardingPassClick: (OrderFlightKey) -> Unit,
    onDirectionsToCityCenterClick: (Directions?) -> Unit
) {
    // The position key is the list index as a string. For example, the third entry writes under
    // "2", whatever its subtype, so the keys follow list order rather than item identity.
    list.forEachIndexed { index, flightUiModel ->
        when (flightUiModel) {
            is FlightUiModel.Origin -> OriginAirportItineraryItem(
                originAirportUiModel = flightUiModel,
                onFindDirectionsClick = onFindDepartureDirectionsClick,
                onTerminalMapClick = onTerminalMapClick,
                modifier = modifierProvider("$index")
            )
            is FlightUiModel.FlightInfo -> FlightInfoItineraryItem(
                flightInfoUiModel = flightUiModel,
                onConnectToWifiClick = onConnectToWifiClick,
                onOnboardMenuClick = onOnboardMenuClick,
                onOpenBoardingPassClick = onOpenBoardingPassClick,
                modifier = modifierProvider("$index")
            )
            is FlightUiModel.Transfer -> FlightTransferItineraryItem(
                transferAirportUiModel = flightUiModel,
                onTerminalMapClick = onTerminalMapClick,
                modifier = modifierProvider("$index")
            )
            is FlightUiModel.ChangeAirports -> ChangeAirportsItineraryItem(
                transferAirportUiModel = flightUiModel,
                onTerminalMapClick = onTerminalMapClick,
                onFindDirectionsClick = onFindDepartureDirectionsClick,
                modifier = modifierProvider("$index")
            )
            is FlightUiModel.Destination -> DestinationAirportItineraryItem(
                destinationAirportUiModel = flightUiModel,
                onDirectionsToCityCenterClick = onDirectionsToCityCenterClick,
                onTerminalMapClick = onTerminalMapClick,
                modifier = modifierProvider("$index")
            )

        }
    }
}
