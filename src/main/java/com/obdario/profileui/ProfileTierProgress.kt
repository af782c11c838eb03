/*
 * A compound view that shows tier progress: a title, current and required values, the next tier
 * name, an animated progress bar and, for Platinum and Lumo users, a Lumo progress line.
 * Construction inflates the layout, reads two styled attributes and renders once with default
 * values. Callers then set the public properties and call setupProgressBar and
 * checkPlatinumLumoTier to show them, because the setters only invalidate.
 */
package com.obdario.profileui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.ProfileTierProgressBinding
import com.obdario.model.profile.Profile
import java.io.IOException
import org.jetbrains.anko.backgroundColor

class ProfileTierProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs) {

    lateinit var binding: ProfileTierProgressBinding

    /**
     * Each setter below only stores the value and calls invalidate; the views read these fields
     * only in setupProgressBar, checkPlatinumLumoTier and showPointsOrFlights, so one of those
     * must run again after a change.
     */
    var pointsOrFlightsLimitToNextTier: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currentPointsOrFlights: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Lumo counterparts, shown only in tvLumoObdarioTierText, with the current value before the
     * limit.
     */
    var pointsOrFlightsLimitLumo: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currentPointsOrFlightsLumo: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var maxValue: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var nextTier: String = ""
        set(value) {
            field = value
            invalidate()
        }

    var currentTier: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Drawable resource id applied as the bar's progress drawable in setupProgressBar.
     */
    var progressBarThemeId = R.drawable.progressbar_basic
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A colour resource id rather than a drawable, resolved with ContextCompat.getColor for the
     * background view.
     */
    var progressBarBackgroundId = R.color.transparent
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Refreshes only the title; the Platinum visibility of the Lumo line also depends on
     * isMaintaining, so call checkPlatinumLumoTier afterwards.
     */
    fun setMaintaining(isMaintaining: Boolean) {
        this.isMaintaining = isMaintaining
        setTitle()
    }

    private var isMaintaining = false

    /**
     * Chooses points wording over flights wording in both the title and the Lumo line; only init
     * sets it, from the layout attribute.
     */
    private var pointsProgress: Boolean = false

    /**
     * Runs after the property initialisers above, so isMaintaining and pointsProgress already hold
     * false when init reads attributes and renders.
     */
    init {
        init(context, attrs)
    }

    private fun init(context: Context, set: AttributeSet) {

        binding = ProfileTierProgressBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme
                .obtainStyledAttributes(
                        set,
                        R.styleable.ProfileTierProgress,
                        0, 0
                )
        try {
            // index 5: points progress flag, index 0: progress
            pointsProgress = typedArray.getBoolean(5, pointsProgress)
            progress = typedArray.getInt(0, progress)

        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // currentTier is still empty here, so checkPlatinumLumoTier matches no tier and only makes
        // the Lumo text visible, while setupProgressBar shows zeros and the default theme.
        setTitle()
        checkPlatinumLumoTier()

        setupProgressBar()
    }

    /**
     * Shows the Lumo progress text for the Platinum and Lumo tiers.
     */
    fun checkPlatinumLumoTier() {
        // Reset to visible first, so a line hidden earlier for a maintaining Platinum user shows
        // again once the state changes.
        binding.tvLumoObdarioTierText.visibility = View.VISIBLE

        when (currentTier) {
            // user is PLATINUM
            Profile.Tier.PLATINUM.tierName -> {
                showPointsOrFlights()
                // hidden while Platinum is maintaining
                if (isMaintaining)
                    binding.tvLumoObdarioTierText.visibility = View.GONE

            }

            Profile.Tier.LUMO.tierName -> showPointsOrFlights()
        }
    }

    private fun showPointsOrFlights() {
        if (pointsProgress) {
            // Both formats take the current value then the limit, so 3 and 10 fill the two
            // placeholders in that order.
            binding.tvLumoObdarioTierText.text = String.format(
                            context.getString(R.string.profile_lumo_points_progress_text),
                            currentPointsOrFlightsLumo,
                            pointsOrFlightsLimitLumo)
        } else { binding.tvLumoObdarioTierText.text = String.format(
                        context.getString(R.string.profile_lumo_flights_progress_text),
                        currentPointsOrFlightsLumo,
                        pointsOrFlightsLimitLumo)
        }
    }

    private fun setTitle() {
        // Picks one of four strings from the two flags; for example, pointsProgress false with
        // isMaintaining true gives the flights-maintain text.
        when {
            pointsProgress && isMaintaining -> binding.tvProgressDescription
                    .text = context.getString(R.string.profile_tier_points_maintain_text)
            pointsProgress && !isMaintaining -> binding.tvProgressDescription
                    .text = context.getString(R.string.profile_tier_points_gain_tier_text)
            !pointsProgress && isMaintaining -> binding.tvProgressDescription
                    .text =  context.getString(R.string.profile_tier_flights_maintain_text)
            else -> binding.tvProgressDescription
                    .text = context.getString(R.string.profile_tier_flights_gain_tier_text)
        }
    }

    /**
     * Fills in the values and animates the progress bar.
     */
    fun setupProgressBar() {
        binding.tvCurrentValue.text = Util.formatIntegerWithSeparator(currentPointsOrFlights)
        binding.tvRequiredValue.text = Util.formatIntegerWithSeparator(pointsOrFlightsLimitToNextTier)
        binding.tierProgressBar.progress = progress
        binding.tierProgressBar.progressDrawable = context.getDrawable(progressBarThemeId)
        binding.progressBarBackground.backgroundColor =
                ContextCompat.getColor(context, progressBarBackgroundId)
        // For a Lumo user the label shows the current tier name; every other tier, including an
        // empty one, shows nextTier.
        if (currentTier == Profile.Tier.LUMO.tierName) {
            binding.tvNextTierName.text = currentTier
        } else {
            binding.tvNextTierName.text = nextTier
        }
        // The bar already holds progress from the line above, but the animation restarts it at 0
        // and climbs back to the same value.
        animateProgressBar(binding.tierProgressBar, progress)
    }

    private fun animateProgressBar(bar: ProgressBar, currentProgress: Int) {
        // ObjectAnimator drives ProgressBar.setProgress through the "progress" property name,
        // stepping integers from 0 to currentProgress over 800 ms.
        val animation = ObjectAnimator.ofInt(bar, "progress", 0, currentProgress)
        animation.duration = 800
        animation.start()
    }
}
