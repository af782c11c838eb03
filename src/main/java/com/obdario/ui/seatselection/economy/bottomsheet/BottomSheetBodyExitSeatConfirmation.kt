/*
 * Bottom sheet body that inflates the exit-seat confirmation layout into itself and reports the
 * answer through exitSeatConfirmationCallback: true from the positive button, false from the
 * negative one.
 */
package com.obdario.ui.seatselection.economy.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.obdario.R
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody

@SuppressLint("ViewConstructor")
class BottomSheetBodyExitSeatConfirmation(context: Context, val exitSeatConfirmationCallback: (confirmed: Boolean) -> Unit) :
    BottomSheetBody(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_body_exit_seat_confirmation, this, true)
    }

    override fun positiveBtnClicked() {
        // The base handler runs first, so whatever it does happens before the caller receives the
        // answer.
        super.positiveBtnClicked()
        exitSeatConfirmationCallback(true)
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()
        exitSeatConfirmationCallback(false)
    }
}
