/*
 * Builds a vertical list of benefit rows for the member's tier, then appends one customer-service
 * row whose phone number, and email address where the tier has one, can be tapped. On construction
 * it reads the current profile from ProfileService and renders it if one exists. update can be
 * called again later. It rebuilds from scratch because it first removes every child view. Each row
 * is an IconLabel added with one shared layout-params object that carries the top margin, so init
 * must set that object before any update runs.
 */
package com.obdario.profileui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.obdario.IntentClickableSpan
import com.obdario.R
import com.obdario.model.profile.Profile
import com.obdario.model.profile.Profile.Tier.*
import com.obdario.service.ProfileService
import com.obdario.widget.IconLabel

class ProfileTierBenefits constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Shared by every row this view adds. It is assigned in init before the first update, and
     * update relies on it being set.
     */
    private lateinit var layoutParams: LinearLayout.LayoutParams

    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.profile_tier_benefit_margin)
        // With no profile available the view stays empty until outside code calls update.
        ProfileService.getProfile()?.let { profile ->
            update(profile)
        }
    }

    fun update(profile: Profile) {
        // Clearing first means repeated calls replace the rows instead of appending duplicates.
        removeAllViews()

        // Any tier not matched below, including BASIC and JUNIOR, gets the basic list.
        when (profile.formattedTier) {
            LUMO -> addLumoBenefits()
            PLATINUM -> addPlatinumBenefits()
            GOLD -> addGoldBenefits()
            // SILVER and CLUB share one list. The flag only adds the lounge row for CLUB.
            SILVER -> addSilverOrClubBenefits(false)
            CLUB -> addSilverOrClubBenefits(true)
            else -> addBasicBenefits()
        }
        // Added last, so the customer-service row always sits below the benefit rows.
        setupCustomerServiceLinks(profile)
    }

    private fun setupCustomerServiceLinks(profile: Profile) {
        val customerServiceEmail = emailForTier(profile)
        val customerServicePhoneNumber = profile.getCustomerCarePhoneNumberForTier(context)
        // Whether an email exists picks the format string: one with phone and email placeholders,
        // or one with the phone only.
        val phoneLabelText = if (customerServiceEmail != null) {
            resources.getString(R.string.profile_tierBenefits_dedicatedCustomerService, customerServicePhoneNumber, customerServiceEmail)
        } else {
            resources.getString(R.string.profile_tierBenefits_regularCustomerService, customerServicePhoneNumber)
        }
        val phoneLabel = IconLabel(context, R.drawable.icon_customerservice, null, false)
        // The SPANNABLE buffer type lets the text be cast to Spannable below. The link movement
        // method makes the clickable spans react to taps.
        phoneLabel.setText(phoneLabelText, TextView.BufferType.SPANNABLE)
        phoneLabel.useLinkMovementMethod()
        val spannablePhoneLabel = phoneLabel.text as Spannable
        val color = resources.getColor(R.color.nordicBlue)
        val callCustomerServiceIntent = IntentClickableSpan(context, Intent.ACTION_DIAL, Uri.parse("tel:$customerServicePhoneNumber"), "External call to plus customer care screen")
        // The number is located by searching the formatted text, and indexOf takes the first
        // match. For example, text "Call 12345" with number "12345" gives start 5 and end 10, and
        // the end is exclusive.
        val phoneNumberStart = phoneLabelText.indexOf(customerServicePhoneNumber)
        val phoneNumberEnd = phoneNumberStart + customerServicePhoneNumber.count()
        // Two spans cover the same range. One opens the dialer with a tel: URI on tap, and the
        // other colors the number.
        spannablePhoneLabel.setSpan(callCustomerServiceIntent, phoneNumberStart, phoneNumberEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePhoneLabel.setSpan(ForegroundColorSpan(color), phoneNumberStart, phoneNumberEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Runs only for tiers with an email. The email range is found the same way, and a tap
        // offers a chooser of apps that handle mailto.
        customerServiceEmail?.let {
            val emailStart = phoneLabelText.indexOf(customerServiceEmail)
            val emailEnd = emailStart + customerServiceEmail.count()
            val emailIntent = IntentClickableSpan(context, Intent.ACTION_SENDTO, Uri.parse("mailto:$customerServiceEmail"), "External email to customer service screen")
                    .showChooser(resources.getString(R.string.profile_tierBenefits_emailChooserText))
            spannablePhoneLabel.setSpan(emailIntent, emailStart, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannablePhoneLabel.setSpan(ForegroundColorSpan(color), emailStart, emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        addView(phoneLabel, layoutParams)
    }

    private fun addLumoBenefits() {
        addIconLabel(R.drawable.icon_benefits_extrabag, R.string.profile_tierBenefits_extraBagWithSportsEquipment)
        addIconLabel(R.drawable.icon_benefits_checkin, R.string.profile_tierBenefits_priorityCheckIn)
        addIconLabel(R.drawable.icon_benefits_lounge, R.string.profile_tierBenefits_lumoLoungeWithAvec)
        addIconLabel(R.drawable.icon_reserveseat, R.string.profile_tierBenefits_lumofreeAdvanceReservation)
        addIconLabel(R.drawable.icon_benefit_wifi, R.string.profile_tierBenefits_lumofreeWifi)
    }

    private fun addPlatinumBenefits() {
        addIconLabel(R.drawable.icon_benefits_extrabag, R.string.profile_tierBenefits_extraBagWithSportsEquipment)
        addIconLabel(R.drawable.icon_benefits_checkin, R.string.profile_tierBenefits_priorityCheckIn)
        addIconLabel(R.drawable.icon_benefits_lounge, R.string.profile_tierBenefits_premiumAndPlatinumLoungeWithAvec)
        addIconLabel(R.drawable.icon_reserveseat, R.string.profile_tierBenefits_freeAdvanceReservation)
        addIconLabel(R.drawable.icon_benefit_wifi, R.string.profile_tierBenefits_fullFreeWifiOnLonghaul30minOnShorthaul)
    }

    private fun addGoldBenefits() {
        addIconLabel(R.drawable.icon_benefits_extrabag, R.string.profile_tierBenefits_extraBagWithSportsEquipment)
        addIconLabel(R.drawable.icon_benefits_checkin, R.string.profile_tierBenefits_priorityCheckIn)
        addIconLabel(R.drawable.icon_benefits_lounge, R.string.profile_tierBenefits_premiumLoungeWithAvec)
        addIconLabel(R.drawable.icon_reserveseat, R.string.profile_tierBenefits_freeAdvanceReservation)
        addIconLabel(R.drawable.icon_benefit_wifi, R.string.profile_tierBenefits_1hFreeOnLonghaul30minOnShorthaul)
    }

    /**
     * club adds the lounge row between check-in and seat reservation, so row order differs only by
     * that entry.
     */
    private fun addSilverOrClubBenefits(club: Boolean) {
        addIconLabel(R.drawable.icon_benefits_extrabag, R.string.profile_tierBenefits_extraBag)
        addIconLabel(R.drawable.icon_benefits_checkin, R.string.profile_tierBenefits_priorityCheckInSilver)
        if (club) {
            addIconLabel(R.drawable.icon_benefits_lounge, R.string.profile_tierBenefits_loungeAccessWithAvec)
        }
        addIconLabel(R.drawable.icon_reserveseat, R.string.profile_tierBenefits_discountAdvanceReservation)
    }

    private fun addBasicBenefits() {
        addIconLabel(R.drawable.icon_finnairplus, R.string.profile_tierBenefits_earnPoints)
        addIconLabel(R.drawable.icon_offers, R.string.profile_tierBenefits_offers)
        addIconLabel(R.drawable.icon_benefits, R.string.profile_tierBenefits_benefits)
        addIconLabel(R.drawable.icon_bookflight, R.string.profile_tierBenefits_bookFlights)
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload, so both paths build
     * rows identically.
     */
    private fun addIconLabel(iconRes: Int, textRef: Int) {
        val text = resources.getString(textRef)
        addIconLabel(iconRes, text)
    }

    private fun addIconLabel(iconRes: Int, text: CharSequence) {
        val label = IconLabel(context, iconRes, text, false)
        addView(label, layoutParams)
    }

    // Basic and junior members have no dedicated customer service address
    private fun emailForTier(profile: Profile): String? {
        // Other tiers get an address built from the tier's short-name string, lowercased and
        // inserted into a fixed pattern.
        return if (profile.formattedTier == BASIC || profile.formattedTier == JUNIOR)
            null
        else {
            // Kotlin's lowercase() is locale-invariant, so the address does not change with the
            // device language.
            val tierIdentifier = resources.getString(profile.tierShortNameId()).lowercase()
            "plus.%s@airline.example".format(tierIdentifier)
        }
    }
}
