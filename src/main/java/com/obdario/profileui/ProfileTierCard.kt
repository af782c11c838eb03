/*
 * Shows the member card. It inflates its layout through a view binding, fills in the name and
 * member number, and styles colors and icons by card tier. A tap opens a detail modal, and the
 * context menu offers to copy the member number. Construction renders the profile from
 * ProfileService when one exists, and update can be called later with another profile.
 */
package com.obdario.profileui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.ProfileTierCardViewBinding
import com.obdario.extensions.copyToClipBoard
import com.obdario.model.profile.Profile
import com.obdario.service.ProfileService
import com.obdario.widget.onClick
import java.util.Locale
import org.jetbrains.anko.imageResource

class ProfileTierCard : ConstraintLayout {
    /**
     * Set in init. Touching it before init throws because it is lateinit.
     */
    lateinit var binding: ProfileTierCardViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun init() {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this card.
        binding = ProfileTierCardViewBinding.inflate(inflater,this, true)
        ProfileService.getProfile()?.let { profile ->
            update(profile)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu?) {
        super.onCreateContextMenu(menu)
        // The copy action reads the profile from ProfileService when clicked, not the profile last
        // passed to update.
        menu?.add(R.string.copy)?.setOnMenuItemClickListener {
            val memberNumber = ProfileService.getProfile()?.memberNumber
            context.copyToClipBoard(memberNumber)
            true
        }
    }

    fun update(profile: Profile) {
        setCardNameAndFplusNumber(profile)
        setCardBackgroundAndTheme(profile)

        // The cast requires the hosting context to be an AppCompatActivity. Any other context
        // throws ClassCastException when tapped.
        onClick(this) {
            ProfileTierCardDetailModal().show((context as AppCompatActivity).supportFragmentManager, ProfileTierCardDetailModal::class.simpleName)
            GA.analyticsEvent("ProfileView", "click", "FPlusCard")
        }
    }

    private fun setCardBackgroundAndTheme(profile: Profile) {
        // All colors and icons below come from this one TierDesign built from the card tier.
        val tierDesign = Profile.TierDesign(profile.formattedCardTier)
        binding.container.background = ContextCompat.getDrawable(context, tierDesign.tierBackgroundRes)
        binding.container.tag = tierDesign.tierBackgroundRes

        binding.tvTierName.apply {
            text = profile.formattedTierName(context)
            // The tier name is hidden only when the card tier is BASIC.
            visibility = if (profile.formattedCardTier == Profile.Tier.BASIC) GONE else VISIBLE
            setTextColor(ContextCompat.getColor(context, tierDesign.tierNameColor))
        }
        binding.tvCardName.apply {
            setTextColor(ContextCompat.getColor(context, tierDesign.cardNameColor))
        }
        binding.tvFplusNumber.apply {
            setTextColor(ContextCompat.getColor(context, tierDesign.fPlusNumberColor))
        }
        binding.oneWorldIc.imageResource = tierDesign.oneWorldIcRes
        binding.obdarioPlusIc.imageResource = tierDesign.obdarioPlusIcRes
        binding.qrIc.imageResource = tierDesign.qrIcRes
        binding.worldIc.visibility = if (tierDesign.worldIcVisible) VISIBLE else GONE
    }

    private fun setCardNameAndFplusNumber(profile: Profile) {
        val cardName = "${profile.firstname} ${profile.lastname}"
        // Uppercased with the device locale, e.g. "first last" becomes "FIRST LAST".
        binding.tvCardName.text = cardName.toUpperCase(Locale.getDefault())
        binding.tvFplusNumber.text = profile.formattedMemberNumber()
    }

}
