/*
 * Shows a JavaScript dialog's text inline and sends the user's choice back through the pending
 * JsResult. Each button settles the result first and then removes this view from its parent.
 */
package com.obdario.ui.booking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JsResult
import android.widget.RelativeLayout

import com.obdario.databinding.BookingFlowJsAlertBinding
import com.obdario.ui.common.widgets.setDebounceClickListener

@SuppressLint("ViewConstructor")
class BookingFlowAlertView(
        context: Context?, jsResult: JsResult?, content: String?
) : RelativeLayout(context) {

    val binding = BookingFlowJsAlertBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.bookingFlowAlertContent.text = content
        binding.bookingFlowAlertOk.setDebounceClickListener {
            // A null JsResult skips the answer, but the view is still removed. The view must be
            // attached to a ViewGroup before a tap.
            jsResult?.confirm()
            (parent as ViewGroup).removeView(this@BookingFlowAlertView)
        }
        binding.bookingFlowAlertCancel.setDebounceClickListener {
            jsResult?.cancel()
            (parent as ViewGroup).removeView(this@BookingFlowAlertView)
        }
    }
}
