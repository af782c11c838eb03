/*
 * Builds the Contact us screen, whose items either open further screens through the shared
 * SubviewSwitcher or act at once. The customer-service item is wired once at construction
 * according to membership tier, while live chat and app feedback are wired the same way for every
 * user. When accessibility is enabled, the call and feedback actions skip their custom screens and
 * use a call dialog or an email instead. Each click handler logs a GA event.
 */
package com.obdario.ui.contact.us

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.ContactUsBinding
import com.obdario.extensions.atLeast
import com.obdario.extensions.callCustomerCenterDialog
import com.obdario.extensions.sendEmailToMobileTeam
import com.obdario.model.profile.Profile
import com.obdario.model.profile.Profile.Tier.GOLD
import com.obdario.model.profile.Profile.Tier.GUEST
import com.obdario.repository.BookingRepository
import com.obdario.service.ProfileService
import com.obdario.ui.contact.call.CallCustomerServiceView
import com.obdario.ui.contact.contact.ContactCustomerServiceListener
import com.obdario.ui.contact.contact.ContactCustomerServiceView
import com.obdario.ui.contact.livechat.LiveChatPreChatView
import com.obdario.ui.feedback.AppFeedbackView
import com.obdario.ui.common.widgets.topbar.TopBar.Companion.DEFAULT_WITH_BACK_BUTTON
import com.obdario.widget.onClick
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import com.salesforce.android.chat.core.ChatCore

@SuppressLint("ViewConstructor", "DefaultLocale")
class ContactUsView(
    context: Context,
    private val switcher: SubviewSwitcher,
    private val bookingDao: BookingRepository
) : ConstraintLayout(context) {

    /**
     * Must stay above init: Kotlin runs property initializers and init blocks in declaration
     * order, so binding and accessibilityManager have to exist before setupUi and
     * setupClickListeners use them.
     */
    val binding = ContactUsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once, on first access from setupUi, so later profile changes do not rewire the screen;
     * a missing profile counts as GUEST.
     */
    val tier: Profile.Tier by lazy {
        ProfileService.getProfile()?.formattedTier ?: GUEST
    }

    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    init {
        setupUi()
        setupClickListeners()
        GA.screen("Contact us")
    }

    private fun setupUi() = when {
        // Tiers that atLeast accepts against GOLD get the senior item; every other tier gets the
        // junior one.
        tier.atLeast(GOLD) -> showSeniorView()
        else -> showJuniorView()
    }

    private fun showJuniorView() {
        binding.contactCustomerCenterItem.text = context.getText(R.string.contact_customer_service_sub_title_junior)
        binding.contactCustomerCenterItem.onClick {
            when {
                // With accessibility on, a call dialog replaces the CallCustomerServiceView
                // screen, and the GA label is the same either way.
                accessibilityManager.isEnabled -> context?.callCustomerCenterDialog(ProfileService.getProfile())
                else -> {
                    switcher.showSubview(CallCustomerServiceView(context), DEFAULT_WITH_BACK_BUTTON)
                }
            }
            recordClickToGA("open call customer service view")
        }
    }

    private fun showSeniorView() {
        binding.contactCustomerCenterItem.text = context.getText(R.string.contact_customer_service_sub_title_senior)
        binding.contactCustomerCenterItem.onClick {
            // The senior item opens an intermediate screen, whose call button then takes the same
            // accessibility branch as the junior item.
            val customerServiceListener = object : ContactCustomerServiceListener {
                override fun onCallClick() {
                    when {
                        accessibilityManager.isEnabled -> context?.callCustomerCenterDialog(ProfileService.getProfile())
                        else -> {
                            switcher.showSubview(CallCustomerServiceView(context), DEFAULT_WITH_BACK_BUTTON)
                        }
                    }
                }
            }
            switcher.showSubview(
                ContactCustomerServiceView(context, customerServiceListener),
                DEFAULT_WITH_BACK_BUTTON
            )
            recordClickToGA("open contact customer service view")
        }
    }

    private fun setupClickListeners() {
        binding.liveChatItem.onClick {
            when {
                // ChatCore comes from the Salesforce chat SDK; while a session is already active,
                // a prompt appears instead of a second pre-chat screen, and the click is logged in
                // both cases.
                !ChatCore.isActive() -> {
                    switcher.showSubview(
                        LiveChatPreChatView(context, switcher, bookingDao),
                        DEFAULT_WITH_BACK_BUTTON
                    )
                }
                else -> showUserIsInActiveChatPrompt()
            }
            recordClickToGA("open live chat pre-chat")
        }

        binding.appFeedbackItem.onClick {
            when {
                accessibilityManager.isEnabled -> {
                    // Unlike the other items, this one logs a different GA action for each branch.
                    context.sendEmailToMobileTeam(ProfileService.getProfile(), EmailType.FEEDBACK)
                    recordClickToGA("send feedback email to mobile team")
                }
                else -> {
                    switcher.showSubview(AppFeedbackView(context), DEFAULT_WITH_BACK_BUTTON)
                    recordClickToGA("open app feedback view")
                }
            }
        }
    }

    private fun showUserIsInActiveChatPrompt() {
        // The single OK button only dismisses the dialog; nothing else changes.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
            setMessage(context.getString(R.string.chat_ongoing_prompt_message))
                .setPositiveButton(context.getString(R.string.contact_us_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
        }
        builder.create().show()
    }

    /**
     * Every event on this screen shares the first two arguments, so only the text passed in tells
     * them apart.
     */
    private fun recordClickToGA(action: String) = GA.analyticsEvent("contact us", "click", action)
}
