/*
 * Builds the consent settings screen for one consent group. The binding is inflated first. Init
 * then sets the header, description and policy link by group id, attaches the save handler and
 * adds a ConsentsSettingsGroup list for the group. Save stores the consents through
 * ConsentsService, notifies the supplied listener and logs an analytics event. In a marketing
 * group where any item is already accepted, save stays disabled until the user ticks an acceptance
 * checkbox.
 */
package com.obdario.widget

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.backend.ConsentsService
import com.obdario.databinding.ConsentsSettingsViewBinding
import com.obdario.model.consents.ConsentGroup
import com.obdario.model.consents.ConsentStatus
import com.obdario.widget.consents.ConsentsSettingsGroup

class ConsentsSettingsView(context: Context, private val buttonListenerConsentSettings: ConsentSettingsSaveButtonListener, private val consentGroup: ConsentGroup) :
    ConstraintLayout(context) {


    interface ConsentSettingsSaveButtonListener {
        fun onConsentSettingsSaveClicked(view: View)
    }

    /**
     * This sits above the init block so the layout is inflated and attached before init fills its
     * views, because Kotlin runs initializers in source order.
     */
    val binding =  ConsentsSettingsViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        populateSettingsViewHeaderAndDescription()
        setupListeners()
        populateSettingsList()
    }

    private fun setupListeners() {
        // The throttled onClick drops taps within 1000 ms of the last accepted one, so a quick
        // double tap saves only once.
        binding.consentsSaveButton.onClick {
            ConsentsService.saveConsents(consentGroup, true)
            // Here this is the ConsentsSettingsView, not the tapped button, because the lambda's
            // View argument goes unused.
            buttonListenerConsentSettings.onConsentSettingsSaveClicked(this)
            GA.analyticsEvent("privacy consents flow", "save", "${consentGroup.consentGroupId}")
        }
    }

    private fun populateSettingsViewHeaderAndDescription() {
        // A group id matching no branch leaves header, description and link text as the layout
        // defines them, with no link handler attached.
        when (consentGroup.consentGroupId) {
            ConsentGroupId.COOKIES.id -> setupCookieConsentWidgets()
            ConsentGroupId.FPLUS_MARKETING.id -> setupMarketingConsentsWidgets()
            ConsentGroupId.FACCOUNT_MARKETING.id -> setupMarketingConsentsWidgets()
        }
    }

    private fun setupCookieConsentWidgets() {
        binding.headerPermissionsText.text = context.getString(R.string.consents_cookie_settings)
        binding.introductionText.text = context.getString(R.string.consents_cookies_description)
        binding.policyLink.text = context.getString(R.string.cookie_policy_link_text)
        binding.policyLink.onClick {
            openLinkInBrowser(context.getString(R.string.cookie_policy_link))
        }
    }

    private fun setupMarketingConsentsWidgets() {
        binding.headerPermissionsText.text = context.getString(R.string.consents_marketing_preferences)
        binding.introductionText.text = context.getString(R.string.consents_marketing_description)
        binding.policyLink.text = context.getString(R.string.settings_privacy_policy_link_text)
        binding.policyLink.onClick {
            openLinkInBrowser(context.getString(R.string.settings_privacy_policy_link))
        }
        //if any marketing consent is already accepted, ask the user to confirm the selections
        consentGroup.supportedItems?.forEach { item ->
            if (item?.consentStatus == ConsentStatus.ACCEPTED) {
                // This returns at the first accepted item, so the confirmation prompt is set up at
                // most once; null items and a null list never trigger it.
                askPreFilledMarketingConsentsAcceptance()
                return
            }
        }
    }

    private fun openLinkInBrowser(link: String) {
        val uri = Uri.parse(link)
        Util.safeOpenURLInBrowser(context, uri)
    }

    private fun askPreFilledMarketingConsentsAcceptance() {
        binding.marketingAcceptSelectionsLayout.visibility = View.VISIBLE
        //Disable from the get go
        binding.consentsSaveButton.isEnabled = false
        // Save is enabled only while the box is checked, and unchecking it disables saving again.
        binding.marketingAcceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.consentsSaveButton.isEnabled = isChecked
            if (isChecked) {
                //make sure that "I accept..." checkbox to be seen
                binding.settingsViewScrollView.postDelayed({
                    // The scroll runs 100 ms later so it acts on the layout after the checked
                    // state has moved the checkbox area.
                    binding.settingsViewScrollView.fullScroll(FOCUS_DOWN)
                    //waiting time how long checkbox layout moves up when checked
                }, 100)
            }
        }
    }

    /**
     * The screen event is logged on every attach, so detaching and reattaching the view logs it
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GA.screen("Consents settings view")
    }


    private fun populateSettingsList() {
        val groupView = ConsentsSettingsGroup(context)
        groupView.init(context, consentGroup, null)
        binding.settingsListView.addView(groupView)
    }

}
