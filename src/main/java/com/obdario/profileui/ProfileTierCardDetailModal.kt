/*
 * Shows the member's digital tier card as a full-height bottom sheet, reading the current profile
 * from ProfileService. onViewCreated first attaches the barcode pager (setupCodes), then styles
 * the card (initViews) with colors and icons from a TierDesign picked by the card tier. initViews
 * starts the animated gradient background and, 200 ms later, refreshes the pager and, for LUMO
 * cards only, starts a star particle emitter. onStop stops the background animation and cancels
 * the emitter if one was created.
 */
package com.obdario.profileui

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obdario.GA
import com.obdario.R
import com.obdario.animation.DigitalCardBackgroundAnimation
import com.obdario.animation.particleemitter.ParticleSystem
import com.obdario.animation.stars
import com.obdario.databinding.ProfileTierCardDetailViewBinding
import com.obdario.extensions.copyToClipBoard
import com.obdario.extensions.setTabBackground
import com.obdario.model.profile.Profile
import com.obdario.service.ProfileService
import com.obdario.widget.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Locale

class ProfileTierCardDetailModal : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ProfileTierCardDetailViewBinding
    /**
     * Assigned only by emitStars for LUMO cards, so onStop must check isInitialized before
     * cancelling.
     */
    private lateinit var ps: ParticleSystem

    /**
     * Evaluated once, on first use. In initViews that use comes after the gradient is assigned, so
     * the gradient drawable is cached and onStop stops the same instance.
     */
    private val animationBackground by lazy {
        binding.detailCardBackground.background as AnimationDrawable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged each time the view is inflated, including when it is recreated.
        GA.screen("Digital card screen")
        binding = ProfileTierCardDetailViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the sheet fully expanded at the full screen height
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog

            // design_bottom_sheet is the Material sheet container. Giving it the full display
            // height makes the expanded state cover the screen.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout

            bottomSheet.layoutParams.also { it.height = screenHeight }.apply {
                bottomSheet.layoutParams = this
            }

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a downward drag hides the sheet instead of stopping at the peek
            // height.
            behavior.skipCollapsed = true
        }

        // setupCodes runs first because the delayed callback in initViews calls
        // notifyDataSetChanged on the pager adapter it creates.
        setupCodes(ProfileService.profile)
        initViews(ProfileService.profile)
    }

    private fun initViews(profile: Profile?) {
        // A null profile falls back to the BASIC design.
        val design = Profile.TierDesign(profile?.formattedCardTier ?: Profile.Tier.BASIC)

        with(binding) {
            // If the fragment has no context, the early return skips all remaining styling,
            // including the delayed pager refresh.
            detailCardBackground.background =
                DigitalCardBackgroundAnimation.backgroundGradientAnimation(
                    design.mainCardColor,
                    design.glareCardColor,
                    context ?: return,
                    profile?.formattedTier ?: Profile.Tier.BASIC
                )
            startBackgroundAnimation()

            // INVISIBLE, not GONE, keeps the title's space, so the other views keep their
            // positions on BASIC cards.
            if (profile?.formattedCardTier == Profile.Tier.BASIC) {
                tierTitleText.visibility = View.INVISIBLE
            } else {
                tierTitleText.run {
                    text = profile?.formattedTierName(context)
                    setTextColor(ContextCompat.getColor(context, design.tierNameColor))
                }
            }

            cardHolderTitle.setTextColor(
                ContextCompat.getColor(
                    context ?: return,
                    design.cardNameTitleColor
                )
            )
            cardHolderText.run {
                text = profile?.name?.toUpperCase(Locale.getDefault())
                setTextColor(ContextCompat.getColor(context, design.detailCardNameColor))
            }

            leftLine.setBackgroundColor(
                ContextCompat.getColor(
                    context ?: return,
                    design.cardDividerColor
                )
            )
            rightLine.setBackgroundColor(
                ContextCompat.getColor(
                    context ?: return,
                    design.cardDividerColor
                )
            )

            cardNumberText.run {
                // A null profile shows an empty number. A tap copies the raw memberNumber, not the
                // formatted text.
                text = profile?.formattedMemberNumber().orEmpty()
                setTextColor(ContextCompat.getColor(context, design.fPlusNumberColor))
                onClick {
                    context.copyToClipBoard(profile?.memberNumber)
                    Toast.makeText(context, R.string.copy, Toast.LENGTH_SHORT).show()
                }
            }

            fPlusLogo.setImageResource(design.obdarioPlusIcRes)
            oneWorldLogo.setImageResource(design.oneWorldIcRes)
            worldIc.visibility = if (design.worldIcVisible) View.VISIBLE else View.GONE

            tabLayout.setTabBackground(design.tabSelectorRes)

            closeButton.onClick { dismiss() }

            // Only tiers other than BASIC and JUNIOR show the expiry date. Those two collapse it
            // and recentre the holder name.
            if (profile?.formattedCardTier != Profile.Tier.BASIC && profile?.formattedCardTier != Profile.Tier.JUNIOR) {
                expiryDateTitle.setTextColor(
                    ContextCompat.getColor(
                        context ?: return,
                        design.cardNameTitleColor
                    )
                )
                expiryDate.run {
                    text = profile?.tierExpireDate()
                    setTextColor(ContextCompat.getColor(context, design.detailCardNameColor))
                }
            } else removeExpiryDate()


            // The pager refresh and the star emission both wait 200 ms after styling.
            Handler().postDelayed({
                pager.adapter?.notifyDataSetChanged()
                emitStars()
            }, 200)
        }
    }

    companion object {
        /**
         * Recomputed on every read from the system display metrics, so it is the full physical
         * screen height in pixels, not this window's height.
         */
        val screenHeight: Int
            get() = Resources.getSystem().displayMetrics.heightPixels
    }


    private fun startBackgroundAnimation() {
        with(animationBackground) {
            setDither(true)
            // A 10 ms fade in with a 4000 ms fade out makes each gradient frame blend slowly into
            // the next.
            setEnterFadeDuration(10)
            setExitFadeDuration(4000)
            start()
        }
    }

    private fun emitStars() {
        if (ProfileService.profile?.formattedCardTier == Profile.Tier.LUMO) {
            // Up to 50,000 star particles, each with a time to live of 50,000, drawn over the card
            // background. Speed ranges from 0.02 to 0.03 and angle from 80 to 160, emitted into
            // emitterView at rate 0.5.
            ps = ParticleSystem(
                source = binding.detailCardBackground,
                maxParticles = 50_000,
                drawable = stars,
                timeToLive = 50_000L
            )
                .setSpeedModuleAndAngleRange(0.02f, 0.03f, 80, 160)
                .setRotationSpeed(294f)
                .emit(emitter = binding.emitterView, emissionRate = .5)
        }
    }

    override fun onStop() {
        super.onStop()
        animationBackground.stop()
        // The tier check repeats the one in emitStars. isInitialized also covers a stop that
        // happens before the delayed callback has created the emitter.
        if (ProfileService.profile?.formattedCardTier == Profile.Tier.LUMO && ::ps.isInitialized) {
            ps.cancel()
        }
    }

    private fun removeExpiryDate() {
        binding.expiryDate.visibility = View.GONE
        binding.expiryDateTitle.visibility = View.GONE

        (binding.cardHolderTitle.layoutParams as ConstraintLayout.LayoutParams).run {
            // 0 is the parent id, so both sides are pinned to the parent and the title is centred.
            // Reassigning layoutParams makes the change take effect.
            startToStart = 0
            endToEnd = 0
            marginStart = 0
            binding.cardHolderTitle.layoutParams = this
        }

        (binding.cardHolderText.layoutParams as ConstraintLayout.LayoutParams).run {
            startToStart = 0
            endToEnd = 0
            // -1 clears the constraints to neighbouring views, so only the parent constraints and
            // the 0.5 bias place the name.
            endToStart = -1
            startToEnd = -1
            horizontalBias = .5f
            marginStart = 0
            binding.cardHolderText.layoutParams = this
        }
    }

    private fun setupCodes(profile: Profile?) {
        // The list order sets the page order: QR code first, then PDF code. Missing links stay as
        // null entries.
        val qrcode = profile?.barCodeResources?.linkFor("qrcode")
        val pdfcode = profile?.barCodeResources?.linkFor("pdfcode")
        val barcodes = listOf(qrcode, pdfcode)

        binding.pager.adapter =
            BarcodeViewPagerAdapter(context ?: return, barcodes, profile?.formattedCardTier)
        // The empty tab callback leaves the tabs without text; their look comes only from
        // setTabBackground in initViews.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
    }
}
