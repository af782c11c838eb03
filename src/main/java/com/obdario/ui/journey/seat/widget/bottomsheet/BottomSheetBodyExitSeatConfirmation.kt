/*
 * A bottom sheet body that inflates the exit seat confirmation layout and reports the user's
 * answer through the callback: true after the base positive-button handling, false after the base
 * negative-button handling.
 */
package com.obdario.ui.journey.seat.widget.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import com.obdario.R
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody

@SuppressLint("ViewConstructor")
class BottomSheetBodyExitSeatConfirmation(
    context: Context,
    val exitSeatConfirmationCallback: (Boolean) -> Unit
) : BottomSheetBody(context) {
    init {
        inflate(context, R.layout.bottom_sheet_body_exit_seat_confirmation, this)
    }

    override fun positiveBtnClicked() {
        super.positiveBtnClicked()
        exitSeatConfirmationCallback.invoke(true)
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()
        exitSeatConfirmationCallback.invoke(false)
    }
}
