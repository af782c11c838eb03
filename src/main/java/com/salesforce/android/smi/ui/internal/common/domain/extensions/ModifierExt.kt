/*
 * Extends Compose modifiers with three things: a click handler that shows no press indication, a
 * switch that applies a modifier block or else a fixed height, and a transform-gesture detector.
 * For each gesture, the detector keeps one TransformGestureState. For each pointer event, it
 * builds a TransformDiffState. The first step adds the per-event changes to the totals until the
 * movement crosses the touch slop. After that, the second step passes the per-event changes to
 * onGesture and consumes the moved pointers. A gesture ends when all pointers lift, when another
 * handler has consumed a change, or when the predicate rejects an event.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlin.math.PI
import kotlin.math.abs

/**
 * Passing null as the indication removes the visual press feedback, while clicks are still
 * delivered to onClick.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun Modifier.subtleClickable(
    onClick: () -> Unit,
): Modifier = composed {
    // The remember call keeps the same interaction source across recompositions of the composed
    // block, so the click state is not reset on each recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    return@composed this.clickable(
        interactionSource = interactionSource, indication = null
    ) {
        onClick()
    }
}

@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun Modifier.visible(isVisible: Boolean, visible: Modifier.() -> Modifier) = this.visible({ isVisible }, visible)

@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun Modifier.visible(condition: () -> Boolean, visible: Modifier.() -> Modifier): Modifier {
    return this.then(if (condition()) visible() else Modifier.height(SMIDimens.Stroke.dp1))
}

/**
 * Transform gesture detection that also checks [predicate] for each pointer event.
 */
internal suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    predicate: (PointerEvent) -> Boolean = { true },
    shouldConsume: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    // Each new gesture starts from fresh state, so the totals and flags from an earlier gesture
    // never carry over.
    awaitEachGesture {
        val gestureState = TransformGestureState(
            touchSlop = viewConfiguration.touchSlop,
            shouldConsume = shouldConsume,
            panZoomLock = panZoomLock
        )

        // Make sure we have 1 pointer to start the gesture.
        awaitFirstDown(requireUnconsumed = false)

        do {
            val event = awaitPointerEvent()

            // Stop when another gesture consumed the event or the predicate rejects it
            if (event.changes.any { it.isConsumed } || !predicate(event)) {
                break
            }

            // Holds this event's zoom, rotation and pan changes, which both steps below read.
            val transformDiff = TransformDiffState(event)

            pastTouchSlop(gestureState, event, transformDiff)

            // This step runs after the slop check, so the event that first crosses the slop is
            // already reported to onGesture.
            pastStop(gestureState, event, transformDiff, onGesture)
        } while (event.changes.any { it.pressed })
    }
}

/**
 * Totals are added up only until the slop is crossed; after that the totals are no longer updated.
 */
private fun pastTouchSlop(gestureState: TransformGestureState, event: PointerEvent, transformDiff: TransformDiffState) {
    if (!gestureState.pastTouchSlop) {
        gestureState.zoom *= transformDiff.zoomChange
        gestureState.rotation += transformDiff.rotationChange
        gestureState.pan += transformDiff.panChange

        motionGreaterThanSlop(event, gestureState)
    }
}

/**
 * Zoom and rotation are turned into distances by scaling them with the centroid size. For example,
 * with a centroid size of 100, a zoom of 1.1 gives 10, and 5 degrees of rotation gives 5·π·100/180
 * ≈ 8.73. Each of these, and the pan distance, is compared with touchSlop on its own.
 */
private fun motionGreaterThanSlop(event: PointerEvent, gestureState: TransformGestureState) {
    val centroidSize = event.calculateCentroidSize(useCurrent = false)

    val zoomMotion = abs(1 - gestureState.zoom) * centroidSize
    val rotationMotion = abs(gestureState.rotation * PI.toFloat() * centroidSize / 180f)
    val panMotion = gestureState.pan.getDistance()

    if (zoomMotion > gestureState.touchSlop ||
        rotationMotion > gestureState.touchSlop ||
        panMotion > gestureState.touchSlop
    ) {
        gestureState.pastTouchSlop = true
        // The lock is set only when panZoomLock is on and the rotation stayed under the slop when
        // the slop was crossed. Once set, it stays for the rest of the gesture.
        gestureState.lockedToPanZoom = gestureState.panZoomLock && rotationMotion < gestureState.touchSlop
    }
}

private fun pastStop(
    gestureState: TransformGestureState,
    event: PointerEvent,
    transformDiff: TransformDiffState,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    if (gestureState.pastTouchSlop) {
        // The centroid is taken from the pointers' previous positions, not their current ones.
        val centroid = event.calculateCentroid(useCurrent = false)
        // While the gesture is locked to pan and zoom, rotation is reported as 0.
        val effectiveRotation = if (gestureState.lockedToPanZoom) 0f else transformDiff.rotationChange

        // Events that change nothing, such as zoom 1, no pan and no rotation, are not reported.
        if (effectiveRotation != 0f || transformDiff.zoomChange != 1f || transformDiff.panChange != Offset.Zero) {
            onGesture(centroid, transformDiff.panChange, transformDiff.zoomChange, effectiveRotation)
        }

        // Consumption still happens when onGesture was skipped, as long as the slop has been
        // crossed.
        consumeEvent(gestureState, event)
    }
}

private fun consumeEvent(gestureState: TransformGestureState, event: PointerEvent) {
    if (gestureState.shouldConsume) {
        event.changes.forEach {
            // Only changes whose position moved are consumed; changes that only went down or up
            // are left alone.
            if (it.positionChanged()) {
                it.consume()
            }
        }
    }
}
