/*
 * Builds the flight detail top bar, which collapses on scroll and lets the user switch between the
 * BoundTab sections. BoundTopBar passes two layouts to CollapsingTabbedTopAppBar: an expanded one
 * with title, optional subtitle, date and a vertical tab list, and a collapsed one with the title
 * alone plus a row of pill tabs. Both tab lists take the same selected tab and send taps to the
 * same onTabSelect callback, so the caller holds the selection and passes it back in.
 * FlightNavigationButton draws each tab in both lists.
 */
package com.obdario.ui.journey.newflightview.topbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.appbar.CollapsingTabbedTopAppBar
import com.obdario.base.ui.compose.patternlib.appbar.CollapsingTopAppBarColors
import com.obdario.base.ui.compose.patternlib.appbar.CollapsingTopAppBarScrollBehavior
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.base.ui.compose.stylelib.fPlusBasic
import com.obdario.base.ui.compose.stylelib.white

/**
 * The same height value is passed as both topBarHeight and collapsedHeight, and the tab defaults
 * to FLIGHT_SCHEDULE when the caller gives none. pullRefreshState is passed straight through as
 * the bar's state.
 */
@Composable
@Suppress("LOCAL_VARIABLE_EARLY_DECLARATION")
fun BoundTopBar(
    title: String,
    flightDate: String,
    scrollBehavior: CollapsingTopAppBarScrollBehavior,
    onTabSelect: (tab: BoundTab) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    height: Dp = 48.dp,
    tab: BoundTab = BoundTab.FLIGHT_SCHEDULE,
    pullRefreshState: PullRefreshState? = null,
    ) {
    // The container and scrolled container get the same fPlusBasic color, so the bar's background
    // does not change as it scrolls.
    val colors = CollapsingTopAppBarColors(
        containerColor = fPlusBasic,
        scrolledContainerColor = fPlusBasic,
        titleContentColor = ObdarioThemeV3.colors.surfacePrimary,
        navigationIconContentColor = ObdarioThemeV3.colors.surfacePrimary,
        actionIconContentColor = ObdarioThemeV3.colors.surfacePrimary,
    )
    // The expanded and collapsed layouts both show title, and both tab lists are built from the
    // same tab and onTabSelect, so they always mark the same tab as selected.
    CollapsingTabbedTopAppBar(
        expandedContent = {
            BoundTopBarExpandedContent(
                title = title,
                flightDate = flightDate,
                subtitle = subtitle,
                onTabSelect = onTabSelect,
                tab = tab
            )
        },
        collapsedContent = {
            BoundTopBarCollapsedContent(
                title = title,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.offset(x = (-12).dp)
            ) {
                // The icon's content description comes from a string resource so screen readers
                // announce the back button.
                Icon(
                    painterResource(id = R.drawable.back_arrow),
                    contentDescription = stringResource(
                        id = com.obdario.resources.R.string.text_accessibility_back_button
                    ),
                    tint = ObdarioThemeV3.colors.surfacePrimary
                )
            }
        },
        tabbedActions = {
            FlightHorizontalNavigation(
                tab = tab,
                onTabSelect = onTabSelect
            )
        },
        actions = {},
        modifier = modifier,
        colors = colors,
        behavior = scrollBehavior,
        vertical = Arrangement.Bottom,
        topBarHeight = height,
        collapsedHeight = height,
        state = pullRefreshState
    )
}

/**
 * Stacks the text block above the vertical tab list with 32dp between them, and asks for a minimum
 * width of 340dp.
 */
@Composable
private fun BoundTopBarExpandedContent(
    title: String,
    flightDate: String,
    tab: BoundTab,
    subtitle: String? = null,
    onTabSelect: (tab: BoundTab) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = 340.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts 4dp only between children that are actually drawn, so a null subtitle
        // leaves no extra gap between title and date.
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.display,
            )

            // The subtitle line is shown only when subtitle is not null.
            subtitle?.let {
                Text(
                    text = it,
                    color = ObdarioThemeV3.colors.textReversed,
                    style = ObdarioThemeV3.typography.bodyMedium,
                )
            }

            Text(
                text = flightDate,
                color = ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.bodyMedium
            )
        }
        FlightVerticalNavigation(
            tab = tab,
            onTabSelect = onTabSelect,
        )
    }
}

/**
 * Draws all tabs in a column and slides a rounded highlight behind the selected one. The Box draws
 * children in order, so the highlight is painted first and sits beneath the buttons.
 */
@Composable
private fun FlightVerticalNavigation(
    tab: BoundTab,
    onTabSelect: (tab: BoundTab) -> Unit,
) {
    Box {
        val navigationButtonShape = ObdarioThemeV3.shapes.roundedCornerMedium
        // Transparent surface and background colors are passed in here, unlike the horizontal tab
        // list, which passes fPlusBasic and white.
        val defaultColors = FlightNavigationButtonDefaults.colors(
            surfaceColor = Color.Transparent,
            backgroundColor = Color.Transparent,
            iconColor = fPlusBasic,
            contentColor = fPlusBasic
        )
        // The highlight moves 48dp for each step in ordinal. With the default button padding of
        // 12dp above and below a 24dp icon, a button is 24 + 12 + 12 = 48dp tall when its text
        // fits in that height.
        val highlightTabHeight = 48.dp
        // The offset is ordinal times 48dp, so ordinal 0 gives 0dp and ordinal 2 gives 96dp.
        // animateDpAsState moves the highlight smoothly to the new offset when tab changes instead
        // of jumping there.
        val selectedTabYOffset by animateDpAsState(
            targetValue = (highlightTabHeight.value * tab.ordinal).dp, label = ""
        )

        // Highlight that slides behind the selected tab
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = selectedTabYOffset)
                .height(highlightTabHeight)
                .clip(navigationButtonShape)
                .background(ObdarioThemeV3.colors.surfacePrimary)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = 24.dp),
        ) {
            // BoundTab.entries lists tabs in declaration order, which is also ordinal order, so
            // each button lines up with the offset computed for its tab.
            BoundTab.entries.forEach {
                // Each vertical button shows the long label and an icon, and is clipped to the
                // same shape as the highlight.
                FlightNavigationButton(
                    textRes = expandedText(it),
                    iconRes = icon(it),
                    onClick = { onTabSelect(it) },
                    modifier = Modifier
                        .clip(navigationButtonShape)
                        .fillMaxWidth(),
                    colors = defaultColors,
                    selected = tab == it,
                )
            }
        }
    }
}

/**
 * Shows the collapsed-state tabs as a horizontal row of 36dp pill buttons with short labels and no
 * icons.
 */
@Composable
private fun FlightHorizontalNavigation(
    tab: BoundTab,
    onTabSelect: (tab: BoundTab) -> Unit
) {
    val colors = FlightNavigationButtonDefaults.colors(
        surfaceColor = fPlusBasic,
        backgroundColor = white,
        iconColor = fPlusBasic,
        contentColor = fPlusBasic
    )

    // SpaceBetween spreads the pills across the full width when they fit, and the 16dp content
    // padding keeps the first and last pill away from the edges.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        items(BoundTab.entries) {
            FlightNavigationButton(
                textRes = collapsedText(it),
                iconRes = null,
                onClick = { onTabSelect(it) },
                modifier = Modifier
                    .height(36.dp)
                    .clip(CircleShape),
                colors = colors,
                selected = tab == it,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}

@Composable
private fun BoundTopBarCollapsedContent(
    title: String,
) {
    Text(
        text = title,
        color = ObdarioThemeV3.colors.textReversed,
        style = ObdarioThemeV3.typography.emphasis
    )
}

/**
 * The when has no else branch, so it must cover every BoundTab. Adding an entry will not compile
 * until it gets an icon here and a label in each text mapping below.
 */
@Composable
private fun icon(tab: BoundTab): Int {
    return when (tab) {
        BoundTab.FLIGHT_SCHEDULE -> R.drawable.ic_departure
        BoundTab.INCLUDED_IN_BOOKING -> R.drawable.ic_people
        BoundTab.TRAVEL_EXTRAS -> R.drawable.ic_food_drink
    }
}

/**
 * Maps a tab to its short label, used by the pill buttons in the collapsed bar.
 */
@Composable
internal fun collapsedText(tab: BoundTab): Int {
    return when (tab) {
        BoundTab.FLIGHT_SCHEDULE -> R.string.flight_tab_collapsed_flight_schedule
        BoundTab.INCLUDED_IN_BOOKING -> R.string.flight_tab_collapsed_included_in_booking
        BoundTab.TRAVEL_EXTRAS -> R.string.flight_tab_collapsed_travel_extras
    }
}

/**
 * Maps a tab to its long label, used by the buttons in the expanded vertical list.
 */
@Composable
private fun expandedText(tab: BoundTab): Int {
    return when (tab) {
        BoundTab.FLIGHT_SCHEDULE -> R.string.flight_tab_flight_schedule
        BoundTab.INCLUDED_IN_BOOKING -> R.string.flight_tab_included_in_booking
        BoundTab.TRAVEL_EXTRAS -> R.string.flight_tab_travel_extras
    }
}

/**
 * Draws one clickable tab row with an optional icon and a one-line label, and takes its colors and
 * text style from selected. Modifier order matters here: the caller's modifier, such as a clip,
 * comes first, then clickable, then background and padding. So the ripple and background follow
 * the clipped shape, and the padding counts as part of the tap area.
 */
@Composable
internal fun FlightNavigationButton(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconContentDescription: String? = "",
    colors: FlightNavigationButtonColors = FlightNavigationButtonDefaults.colors(),
    selected: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
) {
    // The context is read during composition so the semantics block below can look up strings with
    // it.
    val context = LocalContext.current
    Row (
        modifier = modifier
            .clickable(onClick = onClick)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the Icon and Text inside the row and
                // puts one description in their place. That description is the label string, a
                // space, and the accessibility "button" string, so screen readers read one label
                // per tab.
                contentDescription = "${context.resources.getString(textRes)} ${context.resources.getString(com.obdario.resources.R.string.text_accessibility_button)}"
            }
            .background(if (selected) colors.selectedContainerColor else colors.containerColor)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconRes is null, as in the horizontal pills, the row holds only the label.
        iconRes?.let {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = iconContentDescription,
                modifier = Modifier.size(24.dp),
                tint = if (selected) colors.selectedIconColor else colors.iconColor
            )
        }
        // The label is kept to one line and cut with an ellipsis, so long strings cannot make the
        // row taller. The selected tab gets bodyBold and the others get bodyMedium.
        Text(
            text = stringResource(textRes),
            color = if (selected) colors.selectedTextColor else colors.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                if (selected) {
                    ObdarioThemeV3.typography.bodyBold
                } else {
                    ObdarioThemeV3.typography.bodyMedium
                }
        )
    }
}
