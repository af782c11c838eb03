package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Holds the transform changes carried by a [PointerEvent].
 *
 * This class encapsulates the changes in zoom, rotation, and panning calculated from a [PointerEvent].
 *
 * @param zoomChange The change in zoom (scaling factor).
 * @param rotationChange The change in rotation.
 * @param panChange The change in pan offset, measured as an [Offset].
 */
internal data class TransformDiffState private constructor(
    val zoomChange: Float,
    val rotationChange: Float,
    val panChange: Offset
) {

    /**
     * Constructs a [TransformDiffState] instance from the information of a [PointerEvent].
     *
     * This constructor calculates the changes in zoom, rotation, and panning of the given [event].
     *
     * @param event The recorded [PointerEvent].
     */
    constructor(event: PointerEvent) : this(
        zoomChange = event.calculateZoom(),
        rotationChange = event.calculateRotation(),
        panChange = event.calculatePan()
    )
}
