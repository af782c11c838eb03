/*
 * Builds the My Trips screen as a pull-to-refresh scaffold whose header image and scrolling list
 * both read the same next-flight state. The list adds keyed items in a fixed order: flight header,
 * offers carousel, flights, feeds and bottom padding. The scaffold gives the header a scroll value
 * and an emblem-background setter, and gives the list a scroll callback, which the flight header
 * rows receive.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.data.common.utils.Either
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.ui.mytrips.model.NextFlightUiModel
import com.obdario.ui.mytrips.model.NoNextFlightUiModel
import com.obdario.ui.mytrips.model.UpcomingBoundsUiModel
import com.obdario.ui.mytrips.model.FeedsUiModel
import androidx.compose.ui.unit.IntSize
import kotlinx.collections.immutable.ImmutableList

@Suppress("FLOAT_IN_ACCURATE_CALCULATIONS")
@Composable
fun MyTripsScreen(
    onAction: (MyTripsAction) -> Unit,
    feeds: UiViewState<ImmutableList<FeedsUiModel>>,
    bounds: UpcomingBoundsUiModel,
    nextFlight: UiViewState<Either<NoNextFlightUiModel, NextFlightUiModel>>,
    isRefreshing: State<Boolean>
) {
    // The initial refreshing flag is a constant false; the live refreshing value reaches the
    // scaffold separately through isRefreshing, and a pull only sends PullToRefresh to the caller.
    val pullRefreshState =
        rememberPullRefreshState(false, onRefresh = {
            onAction(MyTripsAction.PullToRefresh)
        })

    // Every ripple drawn inside the scaffold uses this supporting colour instead of the default.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            ObdarioThemeV2.colors.supportingNordicBlue25
        )
    ) {
        MyTripsScaffold(
            isRefreshing = isRefreshing,
            pullState = pullRefreshState,
            header = { scrollPerc, isObdarioEmblemOnDarkBackground ->
                val data = nextFlight.asResult()?.data
                if (data != null) {
                    // Right holds the next flight and its header image. Left means there is no
                    // next flight, so no image is drawn and the emblem is marked as sitting on a
                    // dark background. When there is no result or its data is null, neither
                    // happens.
                    if (data.isRight) {
                        MyTripsHeaderImage(
                            imageUrl = data.rightValue.headerImageUrl,
                            scrollPercentageVal = scrollPerc,
                            isObdarioEmblemOnDarkBackground = isObdarioEmblemOnDarkBackground
                        )
                    } else {
                        isObdarioEmblemOnDarkBackground(true)
                    }
                }
            },
            content = { scrollCallback ->
                val listState = rememberLazyListState()
                val scope = rememberCoroutineScope()
                LazyColumn(
                    state = listState,
                ) {
                    // Each helper adds exactly one item with a fixed key, so the sections keep
                    // their order and identity across recompositions even when their content is
                    // empty.
                    addHeader(
                        nextFlightUiModel = nextFlight,
                        scrollCallback = scrollCallback,
                        onAction = onAction
                    )
                    addOffersCarousel(
                        nextFlightUiModel = nextFlight,
                        onAction = onAction
                    )
                    addMyFlights(
                        uiModel = bounds,
                        onAction = onAction,
                        state = listState,
                        scope = scope
                    )
                    addFeedsSection(
                        feeds = feeds,
                        onAction = onAction
                    )
                    addBottomPadding()
                }
            }
        )
    }
}

/**
 * The item is always added. Loading shows an indicator, and a Result picks the timeline or the
 * no-trips header by the Either side. Any other state leaves the item empty.
 */
private fun LazyListScope.addHeader(
    nextFlightUiModel: UiViewState<Either<NoNextFlightUiModel, NextFlightUiModel>>,
    scrollCallback: (Float, IntSize) -> Unit,
    onAction: (MyTripsAction) -> Unit,
) = item(key = "FLIGHT_STATUS") {
    when (nextFlightUiModel) {
        UiViewState.Loading -> {
            MyTripsHeaderLoadingIndicator()
        }
        is UiViewState.Result -> {
            // Null data exits the item lambda, so the keyed item stays in the list but draws
            // nothing.
            val data = nextFlightUiModel.data ?: return@item
            if (data.isRight) {
                FlightTimeline(
                    uiModel = data.rightValue,
                    onAction = onAction,
                    scrollCallback = scrollCallback
                )
            } else if (data.isLeft) {
                NoTripsHeader(
                    uiModel = data.leftValue,
                    onAction = onAction,
                    scrollCallback = scrollCallback
                )
            }
        }
        else -> {}
    }
}

/**
 * The carousel appears only when the next flight is a Right. While loading, or with Left or null
 * data, the keyed item is present but empty.
 */
private fun LazyListScope.addOffersCarousel(
    nextFlightUiModel: UiViewState<Either<NoNextFlightUiModel, NextFlightUiModel>>,
    onAction: (MyTripsAction) -> Unit,
) = item(key = "OFFERS_CAROUSEL") {
    val result = nextFlightUiModel.asResult()
    val data = result?.data
    if (data != null && data.isRight) {
        OffersCarousel(items = data.rightValue.offerItems, onAction = onAction)
    }
}

private fun LazyListScope.addBottomPadding() =
    item(key = "BOTTOM_PADDING") {
        // The Box has no content, so its bottom padding alone adds 32dp of trailing space after
        // the last section.
        Box(modifier = Modifier.padding(bottom = 32.dp))
    }
