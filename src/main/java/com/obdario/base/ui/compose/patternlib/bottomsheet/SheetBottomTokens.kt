package com.obdario.base.ui.compose.patternlib.bottomsheet

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Size of the drag handle shown on top of a docked bottom sheet
internal data object SheetBottomTokens {
    /**
     * The handle is fifteen times as wide as it is tall, at 60dp by 4dp.
     */
    val DockedDragHandleWidth: Dp = 60.dp
    val DockedDragHandleHeight: Dp = 4.dp
}
