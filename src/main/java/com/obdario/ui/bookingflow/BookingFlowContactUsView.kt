package com.obdario.ui.bookingflow

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.BookingFlowContactUsBinding

class BookingFlowContactUsView(context: Context?) : RelativeLayout(context) {
    val binding = BookingFlowContactUsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This inflates the same layout a second time after the binding did, without attaching it;
        // the click handlers bind only to the views from the binding.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.booking_flow_contact_us, this, false)

        binding.bookingFlowCsCall.setOnClickListener {
            // Builds a tel: URI from the localized support number and hands it to
            // Util.safeOpenURLInBrowser, then dismisses the overlay.
            val number = context!!.getString(R.string.contact_customerCare_nonmember_phone)
            val uri = Uri.parse("tel:$number")
            Util.safeOpenURLInBrowser(context, uri)
            (this.parent as ViewGroup).removeView(this@BookingFlowContactUsView)
        }

        binding.bookingFlowCsCancel.setOnClickListener {
            (this.parent as ViewGroup).removeView(this@BookingFlowContactUsView)
        }
    }
}
