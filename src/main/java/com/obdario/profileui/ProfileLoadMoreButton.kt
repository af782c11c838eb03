/*
 * A footer for the transaction list with three states: a load-more button, a spinner, and an
 * end-of-data message with a customer care contact line. The owner switches between states through
 * the show methods. Each method sets all four child visibilities, so the result never depends on
 * the previous state.
 */
package com.obdario.profileui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.obdario.R
import com.obdario.databinding.ProfileLoadMoreButtonBinding
import com.obdario.service.ProfileService

class ProfileLoadMoreButton(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * The two-argument inflate attaches the layout directly to this view.
     */
    val binding: ProfileLoadMoreButtonBinding = ProfileLoadMoreButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        init()
    }

    private fun init() {
        // Uses the tier-specific phone number from the loaded profile. It falls back to the basic
        // number when no profile is loaded or the lookup returns null.
        val phone = ProfileService.profile?.getCustomerCarePhoneNumberForTier(context)
                ?: resources.getString(R.string.contact_customerCare_basic_phone)
        binding.contactServiceCenter.text = String.format(resources.getString(R.string.profile_transactions_obdario_plus_service_center), phone)
    }

    fun showLoadMoreButton() {
        binding.noMoreTransactionsText.visibility = GONE
        binding.contactServiceCenter.visibility = GONE
        // The spinner is INVISIBLE rather than GONE, so it keeps its layout space and the footer
        // does not change height between states.
        binding.spinner.visibility = INVISIBLE
        binding.loadMoreButton.visibility = VISIBLE
    }

    fun showInProgress() {
        binding.noMoreTransactionsText.visibility = GONE
        binding.contactServiceCenter.visibility = GONE
        binding.loadMoreButton.visibility = INVISIBLE
        binding.spinner.visibility = VISIBLE
    }

    fun showNoMoreData() {
        binding.loadMoreButton.visibility = INVISIBLE
        binding.spinner.visibility = INVISIBLE
        binding.noMoreTransactionsText.visibility = VISIBLE
        binding.contactServiceCenter.visibility = VISIBLE
        // Only the end text fades from transparent to opaque, decelerating over 600 ms. The
        // contact line appears at once.
        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 600
        val set = AnimationSet(false)
        set.addAnimation(anim)
        binding.noMoreTransactionsText.startAnimation(set)
    }

}
