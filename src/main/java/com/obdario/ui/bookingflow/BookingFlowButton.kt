/*
 * Shows one titled button that runs the callback and then removes itself from its parent
 * ViewGroup.
 */
package com.obdario.ui.bookingflow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.obdario.databinding.BookingFlowButtonBinding
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class BookingFlowButton(context: Context?, buttonTitle: String, listener: () -> Unit) : RelativeLayout(context) {

    val binding = BookingFlowButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.bookingFlowButton.text = buttonTitle
        // Debounce delivers only the last tap of a burst, 200 ms after it, on a background
        // scheduler; observeOn brings the callback and the view removal back to the main thread.
        RxView.clicks(binding.bookingFlowButton).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    listener()
                    (parent as ViewGroup).removeView(this)
                }
    }

}
