/*
 * Offers the choice to call customer care or to dismiss. Both buttons remove this view from its
 * parent afterwards, so it must be attached when tapped.
 */
package com.obdario.ui.booking.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.obdario.R
import com.obdario.databinding.BookingFlowContactUsBinding
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.BrowserUtil

class BookingFlowContactUsView(context: Context?): RelativeLayout(context) {

    val binding = BookingFlowContactUsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding.bookingFlowCsCall.setDebounceClickListener {

            val phoneNumber = context.getString(R.string.contact_customer_care_customer_service_phone)
            // The number is read from resources when the button is tapped. It is turned into a
            // tel: URI, and BrowserUtil opens it.
            BrowserUtil.openURLInBrowser(context, "tel:$phoneNumber")
            (parent as ViewGroup).removeView(this@BookingFlowContactUsView)
        }

        binding.bookingFlowCsCancel.setDebounceClickListener {
            (parent as ViewGroup).removeView(this@BookingFlowContactUsView)
        }

    }
}
