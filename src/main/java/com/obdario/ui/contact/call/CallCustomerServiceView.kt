/*
 * Builds a screen that lets a user phone customer service or open a contact web page. Construction
 * inflates the layout into this view, logs one screen view and wires three tap targets. The call
 * button and the link inside the contact text both open the customer-center call dialog for the
 * current ProfileService profile. The more-information control opens a URL chosen from the app
 * language.
 */
package com.obdario.ui.contact.call

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.CallCustomerServiceViewBinding
import com.obdario.extensions.callCustomerCenterDialog
import com.obdario.extensions.openUrlInBrowser
import com.obdario.extensions.setTextWithLinkSupport
import com.obdario.service.LanguageService
import com.obdario.service.ProfileService
import com.obdario.widget.onClick
import java.util.Locale

/**
 * CallCustomerServiceView is view to display
 * Info to customer how to call customer service
 */
class CallCustomerServiceView(context: Context) : ConstraintLayout(context) {
    /**
     * Passing this view as parent with attach set to true adds the inflated layout as its child.
     */
    val binding = CallCustomerServiceViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        GA.screen("Call Customer-Service screen")
        val call = context.getString(R.string.call)?.uppercase(Locale.getDefault())
        val number = context.getString(R.string.contact_customerCare_nonmember_phone)
        with(binding.callButton) {
            // The button label is the upper-cased call word, a space, then the phone number
            // string.
            text = "$call $number"
            onClick {
                GA.analyticsEvent("Call Customer-Service", "click", "Make call to customer service")
                context?.let { context ->
                    context.callCustomerCenterDialog(ProfileService.profile)
                }
            }
        }

        binding.callContactInformation.setTextWithLinkSupport(R.string.customer_service_call_contact_information) {
            context?.let { context ->
                context.callCustomerCenterDialog(ProfileService.profile)
            }
        }

        binding.callContactMoreInformation.onClick {
            // The language is read on each tap rather than at construction, so a language change
            // after the view is built still picks the matching URL.
            val currentAppLanguage = LanguageService.currentAppLanguage
            context?.let { context ->
                context.openUrlInBrowser(Configuration.customerServiceContactUrl(currentAppLanguage))
            }
        }
    }
}
