/*
 * Wraps one titled button in a full-size container. A tap runs the caller's listener and then
 * removes only the button, so the action can fire once per instance while the empty container
 * stays.
 */
package com.obdario.ui.booking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.obdario.databinding.BookingFlowButtonBinding
import com.obdario.ui.common.widgets.setDebounceClickListener

@SuppressLint("CheckResult", "ViewConstructor")
class BookingFlowButton(
        context: Context?,
        buttonTitle: String,
        listener: () -> Unit
) : RelativeLayout(context) {

    private val binding = BookingFlowButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These are RelativeLayout parameters that fill the parent in both directions.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.bookingFlowButton.text = buttonTitle
        binding.bookingFlowButton.setDebounceClickListener {
            listener.invoke()
            (binding.bookingFlowButton.parent as ViewGroup).removeView(binding.bookingFlowButton)
        }
    }
}
