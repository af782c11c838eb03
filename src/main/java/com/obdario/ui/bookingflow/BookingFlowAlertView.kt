/*
 * Shows a JavaScript alert's message in an inflated layout with OK and Cancel buttons. OK confirms
 * the JsResult and Cancel cancels it, and either call is skipped when the result is null; both
 * buttons then detach this view from its parent, which must be a ViewGroup.
 */
package com.obdario.ui.bookingflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JsResult
import android.widget.RelativeLayout
import com.obdario.databinding.BookingFlowJsAlertBinding

class BookingFlowAlertView(context: Context?, result: JsResult?, message: String?) : RelativeLayout(context) {

    val binding = BookingFlowJsAlertBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.bookingFlowAlertContent.text = message

        binding.bookingFlowAlertOk.setOnClickListener {
            result?.confirm()
            (parent as ViewGroup).removeView(this@BookingFlowAlertView)
        }

        binding.bookingFlowAlertCancel.setOnClickListener {
            result?.cancel()
            (parent as ViewGroup).removeView(this@BookingFlowAlertView)
        }
    }
}
