/*
 * Adds the flights section to a lazy list: a title, one card row per upcoming bound, an optional
 * expand or collapse button, a find-a-booking button and a closing spacer. addMyFlights is the
 * entry point and adds these items in that order, but only when there are bounds; the spacer is
 * added every time. Shared rounded shapes make the rows look like one card: the first row gets the
 * top corners, and the last visible row gets the bottom corners. That last row is the final bound,
 * or the expand button when it is shown. Clicks leave through onAction as MyTripsAction values.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.mytrips.model.BoundRowUiModel
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.ui.mytrips.model.UpcomingBoundsUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only the top corners are rounded, to open the stacked card.
 */
private val firstItemShape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)
private val middleItemShape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
/**
 * Only the bottom corners are rounded, to close the stacked card.
 */
private val lastItemShape = RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp)

fun LazyListScope.addMyFlights(
    uiModel: UpcomingBoundsUiModel,
    onAction: (MyTripsAction) -> Unit,
    state: LazyListState,
    scope: CoroutineScope
) {
    // With no bounds, the title and both buttons are left out, so only the spacer below remains.
    if (uiModel.bounds.isNotEmpty()) {
        addTitle()
        addBounds(uiModel, onAction)
        addExpandButton(uiModel, onAction, scope, state)
        addAddAFlightButton(onAction)
    }
    // This item is added even when the section is empty, so the section always takes 24 dp.
    item(key = "MY_FLIGHTS_EMPTY") { VerticalSpacer(24.dp) }
}

private fun LazyListScope.addTitle() {
    item(key = "MY_FLIGHTS_TITLE") { MyFlightsTitle() }
}

@Composable
private fun MyFlightsTitle() {
    Text(
        text = stringResource(R.string.my_trips_my_flights),
        modifier = Modifier.background(ObdarioThemeV2.colors.surfaceWhiteGrey).padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
        color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
        style = ObdarioThemeV2.typography.heading3
    )
}

private fun LazyListScope.addAddAFlightButton(onAction: (MyTripsAction) -> Unit) {
    item(key = "MY_FLIGHTS_ADD_A_FLIGHT") {
        Column(
            modifier = Modifier.background(ObdarioThemeV2.colors.surfaceWhiteGrey).padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(26.dp)
            // The click only sends AddAJourney, and the caller handles it.
            ObdarioButtonLarge(text = stringResource(R.string.my_trips_find_a_booking), onClick = { onAction(MyTripsAction.AddAJourney)
            })
        }
    }
}

private fun LazyListScope.addBounds(
    uiModel: UpcomingBoundsUiModel,
    onAction: (MyTripsAction) -> Unit
) {
    val boundsUi: List<BoundRowUiModel> = uiModel.bounds
    // rowKey serves as the lazy item key, so it must be unique across the whole list and not only
    // within this section.
    itemsIndexed(items = boundsUi, key = { _, item -> item.rowKey }) { index, item ->
        val isFirst = index == 0
        // With three bounds and isShowExpandText null, index 2 is last and gets the bottom
        // corners. When the value is true or false, the expand button is added after the rows and
        // takes those corners instead.
        val isLast = index == boundsUi.lastIndex && getExpandButtonText(uiModel.isShowExpandText) == null
        CardRowContainer(isFirst = isFirst, isLast = isLast) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Only the first row gets top padding; every row gets 24 dp below it.
                if (isFirst) {
                    VerticalSpacer(24.dp)
                }
                BoundRow(boundUiModel = item, onAction = onAction)
                VerticalSpacer(24.dp)
            }
        }
    }
}

@Composable
fun CardRowContainer(isFirst: Boolean, isLast: Boolean, content: @Composable () -> Unit) {

    // isFirst is checked first, so a row that is both first and last takes firstItemShape.
    val shape = when {
        isFirst -> firstItemShape
        isLast -> lastItemShape
        else -> middleItemShape
    }
    // Background and padding wrap the card from outside, so the 16 dp side margins show
    // surfaceWhiteGrey.
    Card(
        modifier = Modifier.background(ObdarioThemeV2.colors.surfaceWhiteGrey)
            .padding(horizontal = 16.dp),
        shape = shape,
        elevation = 0.dp,
    ) { content() }
}

@Composable
private fun getExpandButtonText(b: Boolean?) = when(b) {
    null -> null
    true -> stringResource(R.string.my_trips_show_less)
    else -> stringResource(R.string.my_trips_show_more)
}

private fun LazyListScope.addExpandButton(
    uiModel: UpcomingBoundsUiModel,
    onAction: (MyTripsAction) -> Unit,
    scope: CoroutineScope,
    state: LazyListState
) {
    // This is the same null test that addBounds uses through getExpandButtonText, so the button
    // appears exactly when no bound row takes the bottom corners.
    if (uiModel.isShowExpandText != null) {
        item(key = "MY_FLIGHTS_EXPAND_BUTTON") {
            CardRowContainer(isFirst = false, isLast = true) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Divider(color = ObdarioThemeV2.colors.supportingNordicBlue50)
                    Box(modifier = Modifier.height(60.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        ObdarioTextButton(text = AnnotatedString(getExpandButtonText(uiModel.isShowExpandText) ?: ""), onClick = {
                            onAction(MyTripsAction.ExpandOrCollapseFlightsList)
                            if (uiModel.scrollToFirstOnClick) {
                                // scrollToItem suspends, so it runs in the scope the caller passes
                                // in. Index 3 is a position in the whole lazy list, not within
                                // this section.
                                scope.launch{
                                    state.scrollToItem(3)
                                }
                            }
                        }, modifier = Modifier.align(Alignment.Center), leadingIconModifier = Modifier.padding(end = ComposeDimens.dp6).size(20.dp), leadingIcon = painterResource(R.drawable.plus), contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900, iconColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900)
                    }
                } }
        }
    }
}
