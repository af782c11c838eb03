/*
 * Shows a settings screen where the user picks the app language and manages privacy consents.
 * onCreate inflates the view, adds two language selectors, marks the stored language without
 * restarting, wires the privacy policy link and fills the consent sections from ConsentsService.
 * Tapping a selector restarts the activity, and only a language that differs from the one loaded
 * at creation is saved, broadcast and followed by an offers refresh. Consent changes from both
 * consent widgets go through one shared listener that saves them and logs analytics.
 */
package com.obdario.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.obdario.BaseActivity
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.backend.AncillaryService
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.backend.ConsentsService
import com.obdario.databinding.SettingsViewBinding
import com.obdario.event.Event
import com.obdario.event.LanguageConfigChangedEvent
import com.obdario.event.TopBarBackButtonClickedEvent
import com.obdario.login.CredentialsHandler
import com.obdario.model.consents.ConsentGroup
import com.obdario.service.LanguageService
import com.obdario.widget.LanguageSelector
import com.obdario.widget.consents.ConsentGroupListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("TooManyFunctions")
class SettingsActivity : BaseActivity() {
    private lateinit var selectors: List<LanguageSelector>
    /**
     * Read once when the instance is constructed; the restart in updateAppLanguage creates a new
     * instance, so the new value is reloaded there.
     */
    private val currentLanguage: LanguageService.Language = LanguageService.loadLanguage()
    private lateinit var binding: SettingsViewBinding

    /**
     * The same listener is passed to the cookie and the marketing widgets, so every consent change
     * is saved with the flag true and tracked with its group id.
     */
    private val consentGroupListener: ConsentGroupListener =
        object : ConsentGroupListener {
            override fun onConsentStatusChange(consentGroup: ConsentGroup) {
                Util.Log.d("Consent group ${consentGroup.consentGroupId} updated.")
                ConsentsService.saveConsents(consentGroup, true)
                GA.analyticsEvent("privacy consents in settings", "update", "${consentGroup.consentGroupId}")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsViewBinding.inflate(layoutInflater)

        // The extra is set only by updateAppLanguage, so a language restart appears instantly
        // while a normal open slides in from the right.
        if (intent.hasExtra(Util.IntentExtras.SHOW_PROFILE_OR_LOGIN)) {
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(R.anim.fast_right_in, R.anim.hold)
        }

        setContentView(binding.root)
        selectors = listOf(
            LanguageSelector(this, "In English", LanguageService.Language.ENGLISH),
            LanguageSelector(this, "Suomeksi", LanguageService.Language.FINNISH)
        )

        for (selector in selectors) {
            findViewById<LinearLayout>(R.id.languageSelectors).addView(selector)
            // Clicks pass reboot as true, so tapping even the already selected language restarts
            // the screen; saveSelectedLanguage then skips saving because nothing changed.
            selector.setOnClickListener { selectLanguage(selector.language, true) }
        }

        // Passing false here only marks the stored language, which keeps onCreate from restarting
        // itself in a loop.
        selectLanguage(currentLanguage, false)
        binding.policyPrivacyLink.setOnClickListener {
            val url = getString(R.string.settings_privacy_policy_link)
            openLinkInBrowser(url)
        }

        loadPrivacyConsentData()
        GA.screen("Settings")
    }

    private fun loadPrivacyConsentData() {
        val consentGroups = ConsentsService.getAllConsentGroups()
        // An empty list shows error text instead; a null entry matches none of the branches and is
        // skipped.
        if (consentGroups.isNotEmpty()) {
            for (consentGroup in consentGroups) {
                if (consentGroup?.consentGroupId == ConsentGroupId.COOKIES.id) {
                    binding.privacyCookiesConsentsSettings.init(
                        this,
                        consentGroup,
                        consentGroupListener
                    )
                    binding.privacyCookiesContainer.visibility = View.VISIBLE
                    binding.cookieConsentDescriptionLabel.setText(getString(R.string.settings_privacy_cookies_description))
                    binding.cookiePolicyLink.setOnClickListener {
                        val url = getString(R.string.cookie_policy_link)
                        openLinkInBrowser(url)
                    }
                } else if (consentGroup?.consentGroupId == ConsentGroupId.FPLUS_MARKETING.id) {
                    // we show how ever available marketing consent, preferring the one which is going to be later
                    // than the other
                    showMarketingConsents(consentGroup)
                } else if (consentGroup?.consentGroupId == ConsentGroupId.FACCOUNT_MARKETING.id) {
                    showMarketingConsents(consentGroup)
                }
            }
        } else {
            showPrivacyConsentsErrorText()
        }
    }

    private fun showMarketingConsents(consentGroup: ConsentGroup) {
        binding.privacyMarketingConsentsSettings.init(
            this,
            consentGroup,
            consentGroupListener
        )
        binding.privacyMarketingConsentsSettings.visibility = View.VISIBLE
        binding.privacyMarketingDescriptionLabel.setText(getString(R.string.settings_privacy_marketing_description))
        // The section label switches to the marketing title only when a marketing group is shown;
        // otherwise it keeps the layout's text.
        binding.secondSectionLabel.setTextRef(R.string.settings_privacy_marketing)
    }

    private fun openLinkInBrowser(url: String) {
        Util.safeOpenURLInBrowser(this, Uri.parse(url))
    }

    private fun showPrivacyConsentsErrorText() {
        // The marketing error appears only for users with stored credentials, while the cookie
        // error is shown for everyone.
        if (CredentialsHandler.hasCredentials()) {
            binding.privacyMarketingConsentsError.visibility = View.VISIBLE
            binding.privacyMarketingConsentsSettings.visibility = View.GONE
            binding.privacyMarketingDescriptionLabel.visibility = View.GONE
        }
        binding.privacyCookiesConsentsError.visibility = View.VISIBLE
        binding.privacyCookiesConsentsSettings.visibility = View.GONE
        binding.cookieConsentDescriptionLabel.visibility = View.GONE
    }

    private fun selectLanguage(lang: LanguageService.Language, reboot: Boolean) {
        for (selector in selectors) {
            // This leaves one selector selected when lang is English or Finnish; selectedLanguage
            // relies on that, because first throws if no selector is selected.
            selector.isSelected = (selector.language == lang)
        }

        if (reboot) {
            updateAppLanguage()
        }
    }

    private fun updateAppLanguage() {
        saveSelectedLanguage()

        // Reboot activity & remember not to show animation
        val intent = intent
        // The launching intent is reused, so the restarted activity keeps its original extras and
        // also gets the flag that turns off the slide-in.
        intent.putExtra(Util.IntentExtras.SHOW_PROFILE_OR_LOGIN, true)
        overridePendingTransition(0, 0)
        finish()
        startActivity(intent)
    }

    private fun saveSelectedLanguage() {
        val selectedLang = selectedLanguage()
        // Example: created in English, tapping Finnish saves Finnish and posts the event, while
        // tapping English only restarts the screen.
        if (currentLanguage != selectedLang) {
            LanguageService.setLanguage(this, selectedLang)
            // Posted as sticky, so subscribers that register after this restart still receive the
            // latest language.
            Event.getBus().postSticky(LanguageConfigChangedEvent(selectedLang))
            GA.analyticsEvent("Settings", "language changed to", selectedLang.langCode)
            // Stored offers are removed before updateOffersBookings is called.
            AncillaryService.removeAllOffersFromDB()
            AncillaryService.updateOffersBookings()
        }
    }

    private fun selectedLanguage(): LanguageService.Language {
        return selectors.first { it.isSelected }.language
    }

    /**
     * The top bar back button gives the same exit as the system back key: finish, then hold this
     * screen while it slides out to the right.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TopBarBackButtonClickedEvent) {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right)
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right)
    }
}
