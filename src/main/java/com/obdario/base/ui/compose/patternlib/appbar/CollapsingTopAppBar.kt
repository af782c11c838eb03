@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import kotlin.math.abs
import kotlin.math.roundToInt

private val TopAppBarTitleInset = 4.dp
internal val TopTitleAlphaEasing = CubicBezierEasing(0.8f, 0f, 0.8f, 0.15f)

@Composable
fun rememberTopAppBarState(
    initialHeight: Float = -Float.MAX_VALUE,
    initialHeightOffset: Float = 0f,
    initialContentOffset: Float = 0f
): CollapsingTopAppBarState {
    // The state is restored through its Saver, so the offsets survive activity recreation and
    // process death.
    return rememberSaveable(
        saver = CollapsingTopAppBarState.Saver
    ) {
        CollapsingTopAppBarState(
            initialHeightOffsetLimit = initialHeight,
            initialHeightOffset = initialHeightOffset,
            initialContentOffset = initialContentOffset
        )
    }
}

/**
 * A collapsing top app bar accepting ordinary [Composable]s for the following slots:
 * top bar slots:
 *   - [navigationIcon] slot: icon displayed on the start side of the top bar
 *   - [actions] slot: [Row] of actions displayed on the end side of the top bar
 *   - [collapsedContent] slot: title centrally shown on the top bar
 *
 * lower slots:
 *   - [expandedContent] slot: shown below the top bar while the bar is expanded
 *   - [tabbedActions] slot: shown in a row of [collapsedHeight]
 *
 * The rows are vertically offset by [CollapsingTopAppBarState.heightOffset], which is adjusted
 * when the bar is dragged.
 * The container color is interpolated between [CollapsingTopAppBarColors.containerColor] and
 * [CollapsingTopAppBarColors.scrolledContainerColor] by [CollapsingTopAppBarState.collapsedFraction].
 * @param expandedContent The content shown below the top bar when the bar is expanded
 * @param collapsedContent The title slot displayed on the top bar layout between actions and
 *   navigation icon
 * @param navigationIcon The navigation icon on the start of the top bar
 * @param tabbedActions Composable slot shown in the row of [collapsedHeight]
 * @param actions The actions displayed at the end of the top bar
 * @param modifier The [Modifier] to be applied to this Toolbar
 * @param topBarHeight The height of the top bar part of the compound instance, excluding [insets]
 * @param collapsedHeight The height of the row holding [tabbedActions]
 * @param insets `WindowInsets` applied as padding to each row of the bar
 * @param colors The colors of this top bar
 * @param behavior The behavior that interacts with other surface UI composables to customize
 *   a top app bar. The measured heights of the rows are reported back with
 *   [CollapsingTopAppBarScrollBehavior.state].
 * @param vertical Title vertical alignment
 * @param horizontal Title horizontal alignment
 * @param state The [PullRefreshState] notified of drags on the bar
 */
@Composable
fun CollapsingTabbedTopAppBar(
    expandedContent: @Composable () -> Unit,
    collapsedContent: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    tabbedActions: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    topBarHeight: Dp = CollapsingTopBarDefaults.largeAppBarTopBarHeight,
    collapsedHeight: Dp = CollapsingTopBarDefaults.largeAppBarCollapsedHeight,
    insets: WindowInsets = CollapsingTopBarDefaults.windowInsets,
    colors: CollapsingTopAppBarColors = CollapsingTopBarDefaults.appBarColors(),
    behavior: CollapsingTopAppBarScrollBehavior? = null,
    vertical: Arrangement.Vertical = Arrangement.Center,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    state: PullRefreshState? = null,
) {
    // The actions are wrapped in a Row because the layout's action slot takes a plain composable
    // rather than a RowScope lambda.
    val actionsRow = @Composable {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
    CollapsingTopAppBarBuilder(
        modifier = modifier,
        colors = colors,
        behavior = behavior,
        state = state
    ) {
        TopAppBarLayout(
            titleContentColor = colors.titleContentColor,
            navigationIconContentColor = colors.navigationIconContentColor,
            actionIconContentColor = colors.actionIconContentColor,
            title = {
                Box(Modifier.alpha(alpha = behavior?.state?.bottomTitleAlpha ?: 1f), contentAlignment = Alignment.TopStart) {
                    expandedContent()
                }
            },
            titleVerticalArrangement = vertical,
            titleHorizontalArrangement = horizontal,
            hideTitleSemantics = behavior?.state?.hideBottomRowSemantics ?: false,
            navigationIcon = {},
            actionIcons = {},
            horizontalPadding = CollapsingTopBarDefaults.expandedTopAppBarHorizontalPadding,
            modifier = Modifier
                .windowInsetsPadding(insets)
                .padding(top = topBarHeight)
                .clipToBounds()
                .background(behavior?.state?.appBarContainerColor ?: Color.Transparent),
            onHeightMeasured = { height ->
                // Report the measured expanded row height to the state
                if (behavior?.state?.expandedHeight != height) {
                    behavior?.state?.expandedHeight = height
                }
            }
        )

        TopAppBarLayout(
            titleContentColor = colors.titleContentColor,
            navigationIconContentColor = colors.navigationIconContentColor,
            actionIconContentColor = colors.actionIconContentColor,
            title = {
                Box(Modifier.alpha(alpha = behavior?.state?.topTitleAlpha ?: 1f), contentAlignment = Alignment.TopStart) {
                    tabbedActions()
                }
            },
            titleVerticalArrangement = Arrangement.Center,
            titleHorizontalArrangement = Arrangement.Start,
            hideTitleSemantics = behavior?.state?.hideTopRowSemantics ?: false,
            navigationIcon = {},
            actionIcons = {},
            horizontalPadding = CollapsingTopBarDefaults.collapsedTopAppBarHorizontalPadding,
            modifier = Modifier
                .windowInsetsPadding(insets)
                .height(collapsedHeight)
                .offset {
                    IntOffset(
                        x = 0,
                        y = (behavior?.state?.let { it.titleHeight * it.collapsedFraction - it.heightOffset }?.roundToInt() ?: 0),
                    )
                }
                .background(behavior?.state?.appBarContainerColor ?: Color.Transparent),
            onHeightMeasured = { height ->
                // Report the measured collapsed row height to the state
                if (behavior?.state?.collapsedHeight != height) {
                    behavior?.state?.collapsedHeight = height
                }
            }
        )

        TopAppBarLayout(
            titleContentColor = colors.titleContentColor,
            navigationIconContentColor = colors.navigationIconContentColor,
            actionIconContentColor = colors.actionIconContentColor,
            title = {
                Box(Modifier.alpha(alpha = behavior?.state?.topTitleAlpha ?: 1f), contentAlignment = Alignment.TopStart) {
                    collapsedContent()
                }
            },
            titleVerticalArrangement = Arrangement.Center,
            titleHorizontalArrangement = Arrangement.Center,
            hideTitleSemantics = behavior?.state?.hideTopRowSemantics ?: false,
            navigationIcon = navigationIcon,
            actionIcons = actionsRow,
            horizontalPadding = CollapsingTopBarDefaults.expandedTopAppBarHorizontalPadding,
            modifier = Modifier
                .windowInsetsPadding(insets)
                .height(topBarHeight)
                .offset {
                    IntOffset(
                        x = 0,
                        y = (behavior?.state?.let { -it.heightOffset }?.roundToInt() ?: 0)
                    )
                }
                .background(behavior?.state?.appBarContainerColor ?: Color.Transparent),
            onHeightMeasured = { height ->
                // Report the measured top bar height to the state
                if (behavior?.state?.titleHeight != height) {
                    behavior?.state?.titleHeight = height
                }
            }
        )
    }
}

@Composable
private fun CollapsingTopAppBarBuilder(
    modifier: Modifier = Modifier,
    colors: CollapsingTopAppBarColors = CollapsingTopBarDefaults.appBarColors(),
    behavior: CollapsingTopAppBarScrollBehavior? = null,
    state: PullRefreshState? = null,
    content: @Composable () -> Unit
) {
    if (behavior != null) {
        // The container colour is written into the state on every composition of the builder and
        // read back by each row's background. A fraction of 0 gives containerColor, and 1 gives
        // scrolledContainerColor.
        behavior.state.appBarContainerColor = lerp(
            start = colors.containerColor,
            stop = colors.scrolledContainerColor,
            fraction = behavior.state.collapsedFraction
        )
    }

    val draggableDelegate = if (behavior != null) {
        // Raw drag deltas go straight into heightOffset; any limit on the value is left to the
        // state.
        val draggableState = rememberDraggableState(onDelta = { offset ->
            state?.onPull(offset)
            behavior.state.heightOffset += offset
        })
        Modifier.draggable(
            state = draggableState, orientation = Orientation.Vertical,
            onDragStopped = { velocity ->
                state?.onRelease(velocity)
                settleAppBar(behavior.state, velocity, behavior.flingAnimationSpec, behavior.snapAnimationSpec)
            },
            onDragStarted = { },
        )
    } else {
        // Without a behavior the bar neither reacts to drags nor reports heights, and its surface
        // stays transparent.
        Modifier
    }

    Surface(
        modifier = modifier.then(draggableDelegate),
        color = behavior?.state?.appBarContainerColor ?: Color.Transparent
    ) {
        // The Box stacks the three rows at the top start, and later children draw over earlier
        // ones. The top bar, passed last, therefore covers the rows that slide under it.
        Box { content() }
    }
}

@Composable
private fun TopAppBarLayout(
    titleContentColor: Color,
    navigationIconContentColor: Color,
    actionIconContentColor: Color,
    title: @Composable () -> Unit,
    titleVerticalArrangement: Arrangement.Vertical,
    titleHorizontalArrangement: Arrangement.Horizontal,
    hideTitleSemantics: Boolean,
    navigationIcon: @Composable () -> Unit,
    actionIcons: @Composable () -> Unit,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
    onHeightMeasured: ((height: Float) -> Unit)? = null
) {
    Layout(
        modifier = modifier,
        content = {
            Box(
                modifier = Modifier
                    .layoutId("navigationIcon")
                    .padding(start = horizontalPadding)
            ) {
                CompositionLocalProvider(LocalContentColor provides navigationIconContentColor) {
                    navigationIcon()
                }
            }

            Box(
                modifier = Modifier
                    .layoutId("title")
                    .padding(horizontal = horizontalPadding)
                    .then(
                        if (hideTitleSemantics) Modifier.clearAndSetSemantics {} else Modifier
                    )
            ) {
                CompositionLocalProvider(LocalContentColor provides titleContentColor) {
                    title()
                }
            }

            Box(
                modifier = Modifier
                    .layoutId("actionIcons")
                    .padding(end = horizontalPadding)
            ) {
                CompositionLocalProvider(LocalContentColor provides actionIconContentColor) {
                    actionIcons()
                }
            }
        }
    ) { measurables, constraints ->
        val measurablesById = measurables.associateBy { it.layoutId }
        // The content block always emits all three layout ids, so these lookups cannot be null.
        val navigationIconPlaceable =
            measurablesById["navigationIcon"]!!
                .measure(constraints.copy(minWidth = 0, minHeight = 0))

        val actionIconsPlaceable =
            measurablesById["actionIcons"]!!
                .measure(constraints.copy(minWidth = 0, minHeight = 0))

        // Under unbounded width the title is measured unbounded as well, and no icon inset is
        // subtracted.
        val maxTitleWidth = if (constraints.maxWidth == Constraints.Infinity) {
            constraints.maxWidth
        } else {
            val titlePadding = horizontalPadding.roundToPx()
            // Each placeable's width includes this layout's own horizontalPadding, so the padding
            // is subtracted to get the slot content width. An empty slot then comes out as 0 and
            // gets no 4.dp inset. At 16 px padding, a 48 px icon gives a 64 px box, and the inset
            // is 48 + 4 = 52 px.
            val navigationIconWidth = navigationIconPlaceable.width - titlePadding
            val actionIconsWidth = actionIconsPlaceable.width - titlePadding
            val titleHorizontalInset =
                navigationIconWidth + (if (navigationIconWidth == 0) 0 else TopAppBarTitleInset.roundToPx()) +
                    actionIconsWidth + (if (actionIconsWidth == 0) 0 else TopAppBarTitleInset.roundToPx())
            constraints.maxWidth - titleHorizontalInset
        }

        val titlePlaceable =
            measurablesById["title"]!!
                .measure(constraints.copy(minWidth = 0, maxWidth = maxTitleWidth, minHeight = 0))

        val titleBaseline =
            if (titlePlaceable[LastBaseline] != AlignmentLine.Unspecified) {
                titlePlaceable[LastBaseline]
            } else {
                0
            }

        // The height is the tallest of the three children, clamped into the incoming height
        // constraints. Rows given a fixed height modifier therefore always report that height.
        val layoutHeight = listOf(
            navigationIconPlaceable.height,
            actionIconsPlaceable.height,
            titlePlaceable.height
        ).max().let {
            // Keep the layout height within the constraints.
            if (it < constraints.minHeight && constraints.minHeight != Constraints.Infinity) {
                constraints.minHeight
            } else if (it > constraints.maxHeight && constraints.maxHeight != Constraints.Infinity) {
                constraints.maxHeight
            } else {
                it
            }
        }

        // This runs during every measure pass. Callers compare the value before writing to the
        // state, so an unchanged height causes no state write.
        onHeightMeasured?.invoke(layoutHeight.toFloat())

        // The height passed to layout is never negative, while the children are still positioned
        // using the unclamped layoutHeight.
        layout(constraints.maxWidth, if (layoutHeight < 0) 0 else layoutHeight) {
            // Navigation Icon
            navigationIconPlaceable.placeRelative(
                0,
                (layoutHeight - navigationIconPlaceable.height) / 2
            )

            // Title
            val titleX =
                if (titleHorizontalArrangement == Arrangement.Center) {
                    val centerTitleX = (constraints.maxWidth - titlePlaceable.width) / 2
                    // A centred title is clamped between the two icon slots. With maxWidth 360, a
                    // title of 200 and a navigation box of 100, the centre x of 80 is raised to
                    // 100.
                    if (centerTitleX < navigationIconPlaceable.width) {
                        navigationIconPlaceable.width
                    } else if (centerTitleX + titlePlaceable.width >
                        constraints.maxWidth - actionIconsPlaceable.width
                    ) {
                        constraints.maxWidth - actionIconsPlaceable.width - titlePlaceable.width
                    } else {
                        centerTitleX
                    }
                } else if (titleHorizontalArrangement == Arrangement.End) {
                    val titlePadding = horizontalPadding.roundToPx()
                    // This mirrors the start case: the 4.dp inset before the action icons applies
                    // only when the action slot has content beyond its padding.
                    if (actionIconsPlaceable.width - titlePadding == 0) {
                        constraints.maxWidth - titlePlaceable.width - actionIconsPlaceable.width
                    } else {
                        constraints.maxWidth - titlePlaceable.width -
                            TopAppBarTitleInset.roundToPx() - actionIconsPlaceable.width + titlePadding
                    }
                } else {
                    val titlePadding = horizontalPadding.roundToPx()
                    // The title's own start padding already supplies the inset, so an empty
                    // navigation slot puts the title at x = 0. Otherwise the title's padding is
                    // cancelled out and replaced by the 4.dp inset after the icon.
                    if (navigationIconPlaceable.width - titlePadding == 0) {
                        0
                    } else {
                        navigationIconPlaceable.width - titlePadding +
                            TopAppBarTitleInset.roundToPx()
                    }
                }
            val titleY =
                if (titleVerticalArrangement == Arrangement.Center) {
                    (layoutHeight - titlePlaceable.height) / 2
                } else if (titleVerticalArrangement == Arrangement.Bottom) {
                    layoutHeight - titlePlaceable.height
                } else {
                    0
                }
            titlePlaceable.placeRelative(titleX, titleY)

            // Action Icons
            actionIconsPlaceable.placeRelative(
                constraints.maxWidth - actionIconsPlaceable.width,
                (layoutHeight - actionIconsPlaceable.height) / 2
            )
        }
    }
}

/**
 * Settles the app bar after a drag. There are two substages: FLING and SNAP.
 * - The FLING stage continues the motion with [flingAnimationSpec] using the remaining velocity.
 * - The SNAP stage animates the bar with [snapAnimationSpec] to fully expanded or fully collapsed,
 *   depending on [CollapsingTopAppBarState.collapsedFraction].
 */
internal suspend fun settleAppBar(
    state: CollapsingTopAppBarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?
): Velocity {
    // Check if the app bar is completely collapsed/expanded. If so, no need to settle the app bar,
    // and just return Zero Velocity.
    // Note that we don't check for 0f due to float precision with the collapsedFraction
    // calculation.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        return Velocity.Zero
    }
    var remainingVelocity = velocity
    // In case there is an initial velocity that was left after a previous user fling, animate to
    // continue the motion to expand or collapse the app bar.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        // The decay animates a value that starts at 0, and only the change between frames is added
        // to heightOffset. Changes made to heightOffset elsewhere during the fling are therefore
        // kept.
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(
            flingAnimationSpec
        ) {
            val delta = value - lastValue
            val initialHeightOffset = state.heightOffset
            state.heightOffset = initialHeightOffset + delta
            val consumed = abs(initialHeightOffset - state.heightOffset)
            lastValue = value
            remainingVelocity = this.velocity
            // avoid rounding errors and stop if anything is unconsumed
            if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
        }
    }
    // Snap if animation specs were provided.
    if (snapAnimationSpec != null) {
        // Snapping runs only while the offset lies strictly between 0 and heightOffsetLimit. The
        // target is fully expanded (0) below half collapsed and fully collapsed at or above it, so
        // a fraction of 0.4 snaps to 0.
        if (state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
            AnimationState(initialValue = state.heightOffset).animateTo(
                if (state.collapsedFraction < 0.5f) {
                    0f
                } else {
                    state.heightOffsetLimit
                },
                animationSpec = snapAnimationSpec
            ) { state.heightOffset = value }
        }
    }

    // This is the decay's last velocity when a fling ran, otherwise the incoming velocity
    // unchanged. It is reported on the y axis only.
    return Velocity(0f, remainingVelocity)
}

@Preview
@Composable
internal fun AppBarNavigationIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

@Preview
@Composable
internal fun AppBarActions() {
    Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = "List")
}

@Preview
@Composable
internal fun CollapsedAppBarContent() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start

    ) {
        Text(text = "Title", style = ObdarioThemeV3.typography.display)
    }
}

@Preview
@Composable
internal fun AppBarContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = CollapsingTopBarDefaults.largeAppBarExpandedHeight)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.Start

    ) {
        Text(
            text = "Title",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ObdarioThemeV3.typography.display
        )

        repeat(3) {
            ObdarioButtonLarge(
                text = "Button",
                onClick = {},
                colors = ObdarioButtonDefaults.solidWhiteColors(),
            )
        }
    }
}
