/*
 * Shows contact options for members of Silver tier and above, with labels and actions tailored to
 * the profile's tier. Construction resolves the tier once, throws for lower tiers, logs the
 * screen, fills the text and then wires the clicks. The generic call option is handed to the
 * ContactCustomerServiceListener supplied by the host. The tier-specific email and call options
 * act directly through context extensions, and every tap also sends an analytics event.
 */
package com.obdario.ui.contact.contact

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.ContactCustomerServiceViewBinding
import com.obdario.extensions.atLeast
import com.obdario.extensions.callCustomerCenterDialog
import com.obdario.ktx.ui.kotlin.capitalizeWords
import com.obdario.extensions.getStringWithOptionalFormat
import com.obdario.extensions.getUserEmailOrNumberForEmail
import com.obdario.extensions.sendEmail
import com.obdario.model.profile.Profile
import com.obdario.service.ProfileService
import com.obdario.widget.onClick
import java.util.Locale

/**
 * ContactCustomerServiceView is view to display
 * F+ options to contact customer service
 */
@SuppressLint("ViewConstructor")
class ContactCustomerServiceView(context: Context, callBack: ContactCustomerServiceListener) :
    ConstraintLayout(context) {
    val binding = ContactCustomerServiceViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Evaluated on first access and then cached, so a profile change after construction does not
     * alter the labels or the email address this view uses. Without a profile it falls back to
     * GUEST.
     */
    val tier: Profile.Tier by lazy {
        ProfileService.profile?.formattedTier ?: Profile.Tier.GUEST
    }

    init {
        // A tier that fails atLeast(SILVER), such as the GUEST fallback, makes construction throw
        // IllegalAccessException, so callers must check the tier before creating this view.
        if (!tier.atLeast(Profile.Tier.SILVER)) {
            throw IllegalAccessException("Only Silver and above F+ member can have access to ${ContactCustomerServiceView::class.java.simpleName}")
        }
        GA.screen("Contact customer service screen")
        // The tier is already resolved by the check above, so setupUi and setupClick both see the
        // same value.
        setupUi()
        setupClick(callBack)
    }

    private fun setupClick(listener: ContactCustomerServiceListener) {
        binding.callCustomerService.onClick {
            listener.onCallClick()
            recordClickToGA("open call customer service view")
        }

        binding.emailCustomerServicePlus.onClick {
            // Gold, Platinum and Lumo each get their own address. Silver, and any other tier that
            // passed the check, falls back to the basic address.
            val email = when (tier) {
                Profile.Tier.GOLD -> resources.getString(R.string.obdario_gold_email)
                Profile.Tier.PLATINUM -> resources.getString(R.string.obdario_platinum_email)
                Profile.Tier.LUMO -> resources.getString(R.string.obdario_lumo_email)
                else -> resources.getString(R.string.obdario_basic_email)
            }

            // Sends to the tier address with an empty second argument and, as the third, the email
            // or number derived from the current profile.
            context?.let { it.sendEmail(email, "", context.getUserEmailOrNumberForEmail(ProfileService.profile)) }
            recordClickToGA("send email to F+ customer service")
        }

        binding.callCustomerServicePlus.onClick {
            // Passes true, unlike the two-argument call used by CallCustomerServiceView.
            context.callCustomerCenterDialog(ProfileService.profile, true)
            recordClickToGA("make call to F+ customer service")
        }
    }

    private fun setupUi() {
        val guestLabel = context.getString(R.string.tiers_longNames_unspecific)
        val upperCaseTierName = tier.tierName.uppercase(Locale.getDefault())
        // For example, a tierName of gold gives the generic tier label followed by a space and
        // GOLD.
        binding.contactCustomerServiceLabelTier.text = "$guestLabel $upperCaseTierName"

        val tierName = tier.tierName.capitalizeWords()
        // Silver hides the tier call option and only fills the email option. Every other tier
        // fills both options, with the capitalized tier name inserted into each title and subtitle
        // string.
        when (tier) {
            Profile.Tier.SILVER -> {
                binding.callCustomerServicePlus.visibility = View.GONE

                binding.emailCustomerServicePlus.setHeaderText(
                    context?.getStringWithOptionalFormat(R.string.email_customer_center_title, tierName).toString()
                )

                binding.emailCustomerServicePlus.text = context?.getStringWithOptionalFormat(
                    R.string.email_customer_center_sub_title,
                    tierName
                ).toString()
            }
            else -> {
                binding.callCustomerServicePlus.setHeaderText(
                    context?.getStringWithOptionalFormat(R.string.call_customer_center_plus_title, tierName).toString()
                )

                binding.callCustomerServicePlus.text = context?.getStringWithOptionalFormat(
                    R.string.call_customer_center_plus_sub_title,
                    tierName
                ).toString()

                binding.emailCustomerServicePlus.setHeaderText(
                    context?.getStringWithOptionalFormat(R.string.email_customer_center_title, tierName).toString()
                )

                binding.emailCustomerServicePlus.text = context?.getStringWithOptionalFormat(
                    R.string.email_customer_center_sub_title,
                    tierName
                ).toString()
            }
        }
    }

    /**
     * All three clicks share one category and action and differ only by label.
     */
    private fun recordClickToGA(label: String) {
        GA.analyticsEvent("call or email customer service", "click", label)
    }
}
