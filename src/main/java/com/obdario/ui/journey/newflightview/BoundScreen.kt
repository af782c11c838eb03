/*
 * Builds the screen for a single bound (one direction of a trip), made up of a collapsing top bar
 * with tabs and a body that shows the flight schedule, what is included in the booking, or the
 * travel extras. Every piece of UI state is collected from BoundViewModel flows, and user actions
 * go back either to view-model methods or to navigation callbacks supplied by the caller. The
 * scroll behaviour created here is shared by three parts: the nested-scroll connection, the
 * content's top padding and the top bar's vertical offset, so they stay in step. Bottom sheets and
 * progress overlays are drawn after the Scaffold and show whenever their state is set.
 */
package com.obdario.ui.journey.newflightview

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections

import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.patternlib.appbar.CollapsingTopAppBarScrollBehavior
import com.obdario.base.ui.compose.patternlib.appbar.CollapsingTopBarDefaults
import com.obdario.base.ui.compose.patternlib.appbar.rememberTopAppBarState
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingBottomSheetData
import com.obdario.ui.journey.cancel.CancelOrderErrorBottomSheet
import com.obdario.ui.journey.common.FlightUtil
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.NordicSkyUiModel
import com.obdario.ui.journey.newflightview.common.components.CheckInCancelErrorBottomSheet
import com.obdario.ui.journey.newflightview.common.components.CheckInCancelSuccessBottomSheet
import com.obdario.ui.journey.newflightview.common.components.MyBookingInfoBottomSheet
import com.obdario.ui.journey.newflightview.extras.FlightExtras
import com.obdario.ui.journey.newflightview.extras.components.SegmentSelectionBottomSheet
import com.obdario.ui.journey.newflightview.mybound.MyBooking
import com.obdario.ui.journey.newflightview.schedule.FlightSchedule
import com.obdario.ui.journey.newflightview.schedule.models.CheckInCancelResultUiModel
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.topbar.BoundTab
import com.obdario.ui.journey.newflightview.topbar.BoundTopBar
import com.obdario.ui.journey.newflightview.topbar.BoundTopBarUiModel
import com.obdario.ui.mytrips.widgets.PassengerSelectionBottomSheet
import com.obdario.util.DateTimeUtil
import com.obdario.R

import kotlin.math.roundToInt

/**
 * The caller supplies the view model and the navigation callbacks. Tab switching goes through
 * viewModel.onTabSelect, and the selected tab chooses which of the three bodies is composed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoundScreen(
    viewModel: BoundViewModel,
    onBackClick: () -> Unit,
    onNavigateToNordicSky: (NordicSkyUiModel) -> Unit,
    onNavigateToOnboardMenu: (OrderFlightKey, MenuState) -> Unit,
    onNavigateToBoardingPass: (OrderFlightKey) -> Unit,
    onOpenReviewChanges: (String) -> Unit,
    onPullRefresh: () -> Unit,
    ancillaryClicked: (AncillaryCategory?) -> Unit,
    externalLinkClicked: (AncillaryCategory?, Map<String, String>?) -> Unit,
    onNavigateAction: (NavDirections) -> Unit,
    onChangeFlightsClick: () -> Unit,
    onCancelBookingClick: () -> Unit,
    openMapDirections: (Directions) -> Unit,
    onDisruptionInfoLinkClick: () -> Unit,
    onFlightClick: (OrderFlightKey) -> Unit,
    onShareYourFeedbackLinkClick: () -> Unit
) {
    // Can be null when the composable is not hosted in an activity; terminal maps are only opened
    // when it is present.
    val activity = LocalActivity.current

    val boundTopBarViewState by viewModel.boundTopBarViewState.collectAsStateWithLifecycle()
    val selectedTab by viewModel.selectedTab.collectAsStateWithLifecycle()
    val flightScheduleViewState by viewModel.flightScheduleViewState.collectAsStateWithLifecycle()
    val travelExtrasViewState by viewModel.travelExtrasViewState.collectAsStateWithLifecycle()
    val bookingViewState by viewModel.bookingViewState.collectAsStateWithLifecycle()
    // The enter-always behaviour brings the bar back on any downward scroll. Its state feeds the
    // content padding and the bar offset further down.
    val topBarScrollBehavior = CollapsingTopBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // Starts as null until the first check-in navigation event arrives; its value supplies the
    // passenger selection model used below.
    val checkInNavigationEvent by viewModel.checkInNavigation.collectAsStateWithLifecycle(null)
    val passengerSelectionPair by viewModel.passengerSelectionBottomSheet.collectAsStateWithLifecycle()
    // Keyed on the pair so a new derived state is made whenever the callback changes; the bottom
    // sheet takes this as a State rather than a Boolean.
    val passengerSelectionVisible = remember(passengerSelectionPair) { derivedStateOf { passengerSelectionPair != null } }
    val checkInCancelResult by viewModel.checkInCancelResult.collectAsStateWithLifecycle()
    val myBookingInfoBottomSheetState by viewModel.myBookingInfoBottomSheet.collectAsStateWithLifecycle()
    val isCancelOrderLoading by viewModel.isCancelOrderLoadingVisible.collectAsStateWithLifecycle()
    // Kept as a State instead of being delegated, because CancelOrderErrorBottomSheet takes the
    // State object itself.
    val isCancelOrderErrorVisibleState = viewModel.isCancelOrderErrorVisible.collectAsStateWithLifecycle()
    val segmentSelectionBottomSheet by viewModel.segmentSelectionBottomSheet.collectAsStateWithLifecycle()

    // Reports a screen view whenever the selected tab changes.
    TrackTabView(selectedTab)

    // Refreshing is fixed to false, so a pull only calls onPullRefresh. The state is also handed
    // to the top bar.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onPullRefresh)

    // Modifier order matters here: window insets and Scaffold padding are applied before clipping,
    // so drawing is clipped to the padded area. Pull-to-refresh and the top bar's nested scroll
    // then both observe scrolls from the child content.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .windowInsetsPadding(CollapsingTopBarDefaults.windowInsets)
                .padding(paddingValues)
                .fillMaxSize()
                .clipToBounds()
                .pullRefresh(pullRefreshState)
                .nestedScroll(topBarScrollBehavior.nestedScrollConnection),
            contentAlignment = Alignment.TopStart
        ) {
            // contentTopPadding is in pixels and is converted to dp, so the body starts below the
            // visible part of the collapsing bar; as the bar collapses, the padding shrinks.
            Box(
                modifier = Modifier.padding(top = with(LocalDensity.current) { topBarScrollBehavior.state.contentTopPadding.toDp() }),
                contentAlignment = Alignment.TopStart
            ) {
                when (selectedTab) {
                    // Several callbacks receive nullable values and drop nulls before forwarding.
                    // Terminal maps need both a non-null activity and non-null info.
                    BoundTab.FLIGHT_SCHEDULE -> FlightSchedule(
                        PaddingValues(0.dp),
                        viewModel::onCheckInClick,
                        viewModel::onModifyCheckInClick,
                        viewModel::onCancelCheckInClick,
                        { it?.let(openMapDirections) },
                        { info -> if (activity != null && info != null) FlightUtil.openTerminalMaps(activity, info) },
                        { it?.let(onNavigateToNordicSky) },
                        onNavigateToOnboardMenu,
                        onNavigateToBoardingPass,
                        { it?.let(openMapDirections) },
                        onBackClick,
                        onOpenReviewChanges,
                        onDisruptionInfoLinkClick,
                        flightScheduleViewState
                    )
                    // Booking navigation targets are either plain NavDirections, which go to
                    // onNavigateAction, or one of four info types, each of which opens the same
                    // info bottom sheet with that data.
                    BoundTab.INCLUDED_IN_BOOKING -> MyBooking(
                        PaddingValues(0.dp),
                        bookingViewState,
                        { navDirection ->
                            when (val direction = navDirection.navDirection) {
                                is NavDirections -> onNavigateAction(direction)
                                is MyBookingBottomSheetData.HowToConnectToWifi -> viewModel.showMyBookingInfoBottomSheet(params = direction)
                                is MyBookingBottomSheetData.PriorityInformation -> viewModel.showMyBookingInfoBottomSheet(params = direction)
                                is MyBookingBottomSheetData.LoungeInformationShortHaul -> viewModel.showMyBookingInfoBottomSheet(params = direction)
                                is MyBookingBottomSheetData.LoungeInformationLongHaul -> viewModel.showMyBookingInfoBottomSheet(params = direction)
                            }
                        },
                        { viewModel.onTabSelect(BoundTab.TRAVEL_EXTRAS) },
                        onChangeFlightsClick,
                        onCancelBookingClick,
                        onFlightClick
                    )
                    BoundTab.TRAVEL_EXTRAS -> FlightExtras(
                        travelExtrasViewState,
                        externalLinkClicked,
                        ancillaryClicked = ancillaryClicked
                    )
                }

                // The pair value acts as the callback that receives the chosen passenger ids. The
                // sheet only appears when a check-in event also carries a selection model, so a
                // non-null pair alone shows nothing.
                passengerSelectionPair?.let { onPassengersSelected ->
                    val passengerSelectionUiModel = checkInNavigationEvent?.value?.passengerSelectionUiModel
                    if (passengerSelectionUiModel != null) {
                        PassengerSelectionBottomSheet(
                            showBottomSheet = passengerSelectionVisible,
                            passengerSelectionUiModel = passengerSelectionUiModel,
                            onDismissRequest = viewModel::hidePassengerSelection,
                            onContinueButtonClick = { ids -> onPassengersSelected(ids.map { it.passengerId }.toSet()) }
                        )
                    }
                }
            }

            // Composed after the body inside the same Box, so it draws on top of the content.
            TopAppBar(
                boundTopBarViewState,
                topBarScrollBehavior,
                selectedTab,
                viewModel::onTabSelect,
                onBackClick,
                pullRefreshState,
                // Moves the top bar vertically along with the collapse offset
                modifier = Modifier.offset { IntOffset(0, topBarScrollBehavior.state.heightOffset.roundToInt()) }
            )
        }
    }

    // The check-in cancel result, the sheets and the overlays are placed outside the Scaffold so
    // they cover the whole screen.
    CheckInCancelResult(
        checkInCancelResult,
        viewModel::dismissCheckInCancelResult,
        onShareYourFeedbackLinkClick
    )

    if (segmentSelectionBottomSheet != null) {
        SegmentSelectionBottomSheet(
            data = segmentSelectionBottomSheet!!,
            flightOnClicked = { segmentSelection -> segmentSelection.flight?.let { viewModel.navigateToTravelExtra(segmentSelection, it) } },
            onDismiss = viewModel::dismissSegmentSelectionBottomSheet
        )
    }

    if (myBookingInfoBottomSheetState != null) {
        MyBookingInfoBottomSheet(
            data = myBookingInfoBottomSheetState!!,
            onDismiss = viewModel::dismissMyBookingInfoBottomSheet
        )
    }

    // Shows a blocking progress overlay while an order cancellation is running.
    if (isCancelOrderLoading) {
        ProgressOverlayContainer(isLoading = true)
    }

    CancelOrderErrorBottomSheet(
        showBottomSheet = isCancelOrderErrorVisibleState,
        onCloseButtonClick = viewModel::hideCancelOrderErrorBottomSheet
    )
}

/**
 * Turns the cancel-check-in result into UI: Loading shows a progress overlay, Error shows a sheet
 * whose retry calls the model's own onTryAgain, Success shows a sheet with a feedback link, and
 * both sheets dismiss through onDismiss.
 */
@Composable
private fun CheckInCancelResult(
    result: CheckInCancelResultUiModel?,
    onDismiss: () -> Unit,
    onShareYourFeedbackLinkClick: () -> Unit
) {
    when (result) {
        CheckInCancelResultUiModel.Loading -> ProgressOverlayContainer(isLoading = true)
        is CheckInCancelResultUiModel.Error -> CheckInCancelErrorBottomSheet(
            onTryAgain = result.onTryAgain,
            onDismiss = onDismiss
        )
        is CheckInCancelResultUiModel.Success -> CheckInCancelSuccessBottomSheet(
            onShareYourFeedbackLinkClick = onShareYourFeedbackLinkClick,
            onDismiss = onDismiss
        )
        // No result means no overlay or sheet is shown.
        null -> { /* do nothing */ }
    }
}

/**
 * Builds the top bar from a UiViewState. When no data is available, the title and date fall back
 * to empty strings rather than hiding the bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TopAppBar(
    boundTopBarViewState: UiViewState<BoundTopBarUiModel>,
    topAppBarScrollBehavior: CollapsingTopAppBarScrollBehavior,
    selectedTab: BoundTab,
    onTabSelect: (BoundTab) -> Unit,
    onBackClick: () -> Unit,
    pullRefreshState: PullRefreshState,
    modifier: Modifier = Modifier
) {
    // asResult yields null data for states that hold no data, such as loading or error, which
    // leads to the empty fallbacks below.
    val boundTopBar = boundTopBarViewState.asResult()?.data
    val title = boundTopBar?.originArrival ?: ""
    // The date line is empty when no departure time is set; otherwise it is formatted with the
    // shared TDF type 3 formatter.
    val secondaryTitle = boundTopBar?.departureDateTime?.let {
        DateTimeUtil.format(date = it, formatter = DateTimeUtil.Formats.TDF_TYPE_3_FORMATTER)
    } ?: ""

    BoundTopBar(
        title = title,
        flightDate = secondaryTitle,
        scrollBehavior = topAppBarScrollBehavior,
        onTabSelect = onTabSelect,
        onBackClick = onBackClick,
        modifier = modifier,
        boundTopBar?.stopover.getText(),
        tab = selectedTab,
        pullRefreshState = pullRefreshState
    )
}

@Composable
private fun TrackTabView(selectedTab: BoundTab) {
    // Keyed on the tab, so the effect restarts on every tab change. Only the flight schedule tab
    // reports a GA4 screen view; the other two branches do nothing.
    LaunchedEffect(selectedTab) {
        when (selectedTab) {
            BoundTab.FLIGHT_SCHEDULE -> FirebaseGA4Analytics.trackScreen(
                AnalyticConstants.GA4.Screen.FlightSchedule,
                null
            )
            BoundTab.INCLUDED_IN_BOOKING -> {
            }
            BoundTab.TRAVEL_EXTRAS -> {
            }
        }
    }
}

/**
 * Multiple passes count both as the plural quantity and as the format argument, so three stops
 * picks the plural form and shows 3. Single formats the city name into the via string. Null gives
 * no text.
 */
@Composable
private fun BoundTopBarUiModel.Stopover?.getText() = when (this) {
    is BoundTopBarUiModel.Stopover.Multiple -> pluralStringResource(id = R.plurals.mytrips_stop_overs, count, count)
    is BoundTopBarUiModel.Stopover.Single -> stringResource(id = R.string.myjourneys_text_segment_via, cityName)
    null -> null
}
