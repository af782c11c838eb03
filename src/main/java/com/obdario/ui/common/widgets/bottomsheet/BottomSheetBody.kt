package com.obdario.ui.common.widgets.bottomsheet

import android.content.Context
import android.widget.FrameLayout

/**
 * Extend this class when layout the body of [com.obdario.ui.common.widgets.bottomsheet.BottomSheetView]
 * This super class helps us to clean up the BottomSheetView of some interfaces & configuration methods
 * & will serve as a template to future subclasses
 *
 * subclasses can override only the actions they want to handle, and the base implementation will
 * be responsible to hide the bottom sheet.
 *
 * [desiredHeight] can be defined to give the body a fixed height
 */
abstract class BottomSheetBody(context: Context) : FrameLayout(context) {
    /**
     * Assigned by BottomSheetView when the body is added. Until then it is null and the default
     * button handlers do nothing.
     */
    var dismissBottomSheet: (() -> Unit)? = null

    /**
     * Read only once, when BottomSheetView adds the body, so set it before building. Null means
     * the body wraps its content.
     */
    var desiredHeight: Int? = null

    fun setDesiredHeight(height: Int) {
        desiredHeight = height
    }

    /**
     * The default behaviour only dismisses the sheet. Overrides that still want the sheet to close
     * must call super or dismissBottomSheet themselves.
     */
    open fun positiveBtnClicked() {
        dismissBottomSheet?.invoke()
    }

    open fun negativeBtnClicked() {
        dismissBottomSheet?.invoke()
    }

    open fun closeBtnClicked() {
        dismissBottomSheet?.invoke()
    }
}
