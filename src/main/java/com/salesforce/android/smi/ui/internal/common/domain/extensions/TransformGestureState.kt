package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.geometry.Offset

/**
 * A simple data class that holds state about the consumed pointer changes of a transform gesture.
 * @param touchSlop The touch slop threshold of the gesture
 * @param shouldConsume Whether pointer changes should be consumed
 * @param panZoomLock Whether the gesture may be locked to pan and zoom
 */
internal data class TransformGestureState(
    val touchSlop: Float,
    val shouldConsume: Boolean,
    val panZoomLock: Boolean,
    var rotation: Float = 0f,
    var zoom: Float = 1f,
    var pan: Offset = Offset.Zero,
    var pastTouchSlop: Boolean = false,
    var lockedToPanZoom: Boolean = false,
)
