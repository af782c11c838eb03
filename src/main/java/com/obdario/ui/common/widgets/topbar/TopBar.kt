/*
 * A toolbar view that applies a visual theme and animates a central indicator through three
 * network states. The theme sets the background, emblem image, stale-data text colour, status bar
 * colour and the visibility of the close, settings and back buttons. The starting theme comes from
 * an XML attribute through parseTheme, and later changes go through the theme setter.
 * onNetworkStateChanged chains an exit animation for the old state with an entry animation for the
 * new one, then snaps every view to its final values with emblemNetworkState. The stale-data label
 * shows how long ago the last order update was, read from shared preferences, and onResume
 * refreshes it.
 */
package com.obdario.ui.common.widgets.topbar

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import com.obdario.backend.NetworkState
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.databinding.TopbarBinding
import com.obdario.ktx.ui.activity.setStatusBarColor
import com.obdario.resources.R
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar.StyleFlag.BACK_BUTTON
import com.obdario.ui.common.widgets.topbar.TopBar.StyleFlag.CLOSE_BUTTON
import com.obdario.ui.common.widgets.topbar.TopBar.StyleFlag.HIDE_MENU_BUTTON
import com.obdario.ui.common.widgets.topbar.TopBar.StyleFlag.SETTINGS_BUTTON

import java.time.Duration
import java.time.Instant
import java.util.EnumSet

/**
 * The context must be an Activity, because the theme setter casts it to Activity to set the status
 * bar colour.
 */
class TopBar(context: Context, attributes: AttributeSet) : Toolbar(context, attributes) {

    enum class Style {
        Default, Dark, Clear, Transparent
    }

    /**
     * Flags are combined in a Theme's EnumSet. The setter maps CLOSE_BUTTON, SETTINGS_BUTTON and
     * BACK_BUTTON to the visibility of the matching buttons.
     */
    enum class StyleFlag {
        BACK_BUTTON, CLOSE_BUTTON, HIDE_MENU_BUTTON, SETTINGS_BUTTON
    }

    /**
     * As a data class, two themes are equal when their style and flag-set contents match, and the
     * theme setter uses this to skip repeated assignments. By default no flags are set.
     */
    data class Theme(
            val style: Style,
            val styleFlags: EnumSet<StyleFlag> = EnumSet.noneOf(StyleFlag::class.java)
    )

    /**
     * The layout is inflated and attached directly to this toolbar. It is public so callers can
     * reach the child views.
     */
    val binding = TopbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the transition in flight. Each state change replaces it and first cancels it if it is
     * still running.
     */
    private var currentAnimation: AnimatorSet? = null
    /**
     * Mirrors whether the current theme carries BACK_BUTTON. The theme setter updates it.
     */
    private var backButtonMode = false
    /**
     * Stays null until setNavController is called, so until then a settings click does nothing.
     */
    private var navController: NavController? = null

    /**
     * Preset themes shared by every TopBar. They must never be mutated in place, which is why
     * hideBackButton clones the flag set. WHITE_WITH_BACK_BUTTON holds the same style and flags as
     * DEFAULT_WITH_BACK_BUTTON, so the two compare equal.
     */
    companion object {
        @JvmStatic
        val DEFAULT = Theme(Style.Default)
        @JvmStatic
        val CLEAR_DARK = Theme(Style.Dark)
        @JvmStatic
        val DEFAULT_WITHOUT_BUTTONS = Theme(Style.Default, EnumSet.of(HIDE_MENU_BUTTON))
        @JvmStatic
        val CLEAR = Theme(Style.Clear)
        @JvmStatic
        val TRANSPARENT = Theme(Style.Transparent)
        @JvmStatic
        val WHITE_WITH_BACK_BUTTON = Theme(Style.Default, EnumSet.of(BACK_BUTTON))
        @JvmStatic
        val DEFAULT_WITH_BACK_BUTTON = Theme(Style.Default, EnumSet.of(BACK_BUTTON))
        @JvmStatic
        val DEFAULT_WITH_CLOSE_BUTTON = Theme(Style.Default, EnumSet.of(CLOSE_BUTTON, HIDE_MENU_BUTTON))
        @JvmStatic
        val DEFAULT_WITH_BACK_AND_SETTINGS = Theme(Style.Default, EnumSet.of(BACK_BUTTON, SETTINGS_BUTTON))
        @JvmStatic
        val DEFAULT_WITH_SETTINGS = Theme(Style.Default, styleFlags = EnumSet.of(SETTINGS_BUTTON))
        @JvmStatic
        val CLEAR_WITH_BACK_BUTTON = Theme(Style.Clear, EnumSet.of(BACK_BUTTON))
    }

    var theme = Theme(Style.Default)
        set(value) {
            // An equal theme returns here before anything is applied, so assigning the same preset
            // twice re-applies no colours.
            if (field == value) {
                return
            }
            field = value
            backButtonMode = value.styleFlags.contains(BACK_BUTTON)

            // Each style sets the background and the status bar colour. Transparent leaves the
            // emblem image and the indicator text colour as the previous theme left them.
            when (value.style) {
                Style.Default -> {
                    setBackgroundColor(Color.WHITE)
                    binding.toolbarEmblem.setImageResource(R.drawable.ic_obdario_emblem)
                    binding.toolbarStaleDataIndicator.setTextColor(ContextCompat.getColor(context, com.obdario.R.color.nordicBlue900))
                    (context as Activity).setStatusBarColor(ContextCompat.getColor(context, com.obdario.R.color.white))
                }
                Style.Clear -> {
                    setBackgroundColor(Color.TRANSPARENT)
                    binding.toolbarEmblem.setImageResource(R.drawable.ic_obdario_emblem_white)
                    binding.toolbarStaleDataIndicator.setTextColor(Color.WHITE)
                    (context as Activity).setStatusBarColor(ContextCompat.getColor(context, com.obdario.R.color.white))
                }
                Style.Dark -> {
                    setBackgroundColor(ContextCompat.getColor(context, com.obdario.R.color.nordicBlue900))
                    binding.toolbarEmblem.setImageResource(R.drawable.ic_obdario_emblem_white)
                    binding.toolbarStaleDataIndicator.setTextColor(Color.WHITE)
                    (context as Activity).setStatusBarColor(
                            ContextCompat.getColor(context, com.obdario.R.color.nordicBlue900), false)
                }
                Style.Transparent -> {
                    setBackgroundColor(Color.TRANSPARENT)
                    (context as Activity).setStatusBarColor(
                            ContextCompat.getColor(context, com.obdario.R.color.transparent), false)
                }
            }

            // Buttons not flagged become GONE rather than INVISIBLE, so they take no space in the
            // layout.
            binding.toolbarCloseButton.visibility = if (value.styleFlags.contains(CLOSE_BUTTON)) View.VISIBLE else View.GONE
            binding.toolbarSettingsButton.visibility = if (value.styleFlags.contains(SETTINGS_BUTTON)) View.VISIBLE else View.GONE
            binding.toolbarBackButton.visibility = if (value.styleFlags.contains(BACK_BUTTON)) View.VISIBLE else View.GONE
        }

    /**
     * Starts as READY, which assumes the emblem is showing at first. A first
     * onNetworkStateChanged(READY) call therefore does nothing.
     */
    private var currentNetworkState = NetworkState.READY

    init {
        init(attributes)
    }

    fun setCloseButtonClickListener(listener: OnClickListener) {
        binding.toolbarCloseButton.setOnClickListener(listener)
    }

    fun setBackButtonClickListener(listener: OnClickListener) {
        binding.toolbarBackButton.setOnClickListener(listener)
    }

    fun setNavController(controller: NavController) {
        navController = controller
    }

    private fun init(attributes: AttributeSet?) {
        // Registered before the theme is applied. The debounce wrapper guards against repeated
        // taps sending several navigations.
        binding.toolbarSettingsButton.setDebounceClickListener {
            navController?.navigate(com.obdario.R.id.settingsFragment)
        }

        theme = parseTheme(attributes)

        parseTheme(attributes)
    }

    /**
     * Reads the integer attribute topbarTheme from the app namespace. For example, 4 gives
     * DEFAULT_WITH_BACK_AND_SETTINGS. A missing attribute falls back to 0, which gives DEFAULT,
     * and any value outside 0..7 gives WHITE_WITH_BACK_BUTTON.
     */
    private fun parseTheme(attributes: AttributeSet?): Theme {
        if (attributes == null) {
            return DEFAULT
        }
        return when (attributes.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "topbarTheme", 0)) {
            0 -> DEFAULT
            1 -> CLEAR
            2 -> DEFAULT_WITH_BACK_BUTTON
            3 -> DEFAULT_WITH_CLOSE_BUTTON
            4 -> DEFAULT_WITH_BACK_AND_SETTINGS
            5 -> DEFAULT_WITH_SETTINGS
            6 -> DEFAULT_WITHOUT_BUTTONS
            7 -> CLEAR_WITH_BACK_BUTTON
            else -> WHITE_WITH_BACK_BUTTON
        }
    }

    private fun shrinkFadeOut(target: View): Animator {
        // The child animators have no target of their own; setTarget on the set below gives them
        // the view. The alpha animator has only an end value, so it fades from whatever alpha the
        // view has now.
        val scaleAnimatorX = ObjectAnimator.ofFloat(null, SCALE_X, 1.0f, 0.5f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(null, SCALE_Y, 1.0f, 0.5f)
        val fadeOutAnimator = ObjectAnimator.ofFloat(null, ALPHA, 0.0f)
        val fadeAndShrinkAnim = AnimatorSet().apply {
            playTogether(scaleAnimatorX, scaleAnimatorY, fadeOutAnimator)
            duration = 500
            setTarget(target)
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Android also calls onAnimationEnd after a cancel, so even an interrupted run
                // leaves the view at scale 0.5 and alpha 0.
                override fun onAnimationEnd(animation: Animator) {
                    target.scaleY = 0.5f
                    target.scaleX = 0.5f
                    target.alpha = 0.0f
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        return fadeAndShrinkAnim
    }

    private fun fadeOut(target: View): Animator {
        // A 500 ms fade from the current alpha down to 0, with no scaling.
        return ObjectAnimator.ofFloat(target, ALPHA, 0.0f).setDuration(500)
    }

    private fun emblemAppearAnimation(target: View): Animator {
        // Over 1000 ms the emblem slides from 15 px right of its place back to 0 while its alpha
        // rises to 1. That is twice as long as the other steps.
        val translateIn = ObjectAnimator.ofFloat(null, TRANSLATION_X, 15.0f, 0.0f)
        val fadeIn = ObjectAnimator.ofFloat(null, ALPHA, 1.0f)
        return AnimatorSet().apply {
            playTogether(translateIn, fadeIn)
            duration = 1000
            setTarget(target)
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    target.translationX = 0.0f
                    target.alpha = 1.0f
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun growFadeIn(target: View): Animator {
        // The reverse of shrinkFadeOut: over 500 ms, scale grows from 0.5 to 1 and alpha rises to
        // 1. The end listener pins these final values.
        val scaleAnimatorX = ObjectAnimator.ofFloat(null, SCALE_X, 0.5f, 1.0f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(null, SCALE_Y, 0.5f, 1.0f)
        val fadeInAnimator = ObjectAnimator.ofFloat(null, ALPHA, 1.0f)
        val fadeAndExpandAnim = AnimatorSet().apply {
            playTogether(scaleAnimatorX, scaleAnimatorY, fadeInAnimator)
            duration = 500
            setTarget(target)
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    target.scaleY = 1f
                    target.scaleX = 1f
                    target.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        return fadeAndExpandAnim
    }

    /**
     * The stale label shows a relative time that does not update on its own, so it is recomputed
     * on resume while the stale state is showing.
     */
    fun onResume() {

        if (currentNetworkState == NetworkState.STALE_DATA) {
            updateStaleDataText()
        }
    }

    /**
     * Example, READY to LOADING: the emblem fades out in 500 ms, then the spinner grows in over
     * 500 ms, and after 1000 ms emblemNetworkState(LOADING) fixes the final values. The state
     * field changes at once, not when the animation ends, so a second call during the animation
     * compares against the target state.
     */
    fun onNetworkStateChanged(nextNetworkState: NetworkState) {
        if (currentNetworkState == nextNetworkState) {
            return
        }
        val currentAnimation = currentAnimation
        // A cancelled set still runs its end listener, which snaps the views to the state it was
        // heading for before the new set starts.
        if (currentAnimation?.isRunning == true) {
            this.currentAnimation?.cancel()
        }
        // inAnimation runs its setup as soon as the set is built, not when the second phase
        // begins. For LOADING, the spinner becomes visible at alpha 0 right away.
        this.currentAnimation = AnimatorSet().also {
            it.playSequentially(
                    outAnimation(currentNetworkState),
                    inAnimation(nextNetworkState)
            )
        }
        this.currentAnimation?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                emblemNetworkState(nextNetworkState)
            }
        })
        this.currentAnimation?.start()
        currentNetworkState = nextNetworkState
    }

    /**
     * Sets the final values directly and does not rely on the animators, so an interrupted
     * transition still leaves exactly one indicator visible.
     */
    private fun emblemNetworkState(networkState: NetworkState) {
        when (networkState) {
            NetworkState.LOADING -> {
                binding.toolbarSpinner.visibility = View.VISIBLE
                binding.toolbarSpinner.alpha = 1f
                binding.toolbarEmblem.alpha = 0f
                binding.toolbarStaleDataIndicator.alpha = 0f
            }
            NetworkState.READY -> {
                binding.toolbarSpinner.visibility = View.GONE
                binding.toolbarSpinner.alpha = 0f
                binding.toolbarEmblem.translationX = 0.0f
                binding.toolbarEmblem.alpha = 1.0f
                binding.toolbarStaleDataIndicator.alpha = 0f
            }
            NetworkState.STALE_DATA -> {
                binding.toolbarSpinner.visibility = View.GONE
                binding.toolbarSpinner.alpha = 0f
                binding.toolbarEmblem.alpha = 0f
                updateStaleDataText()
                binding.toolbarStaleDataIndicator.alpha = 1f
            }
        }
    }

    /**
     * Attached to the spinner's exit so that, once shrunk, it is also removed from layout.
     */
    private inner class HideAfter(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }

    /**
     * The else branch covers every state other than LOADING and READY, so the stale-data label is
     * what fades out.
     */
    private fun outAnimation(previousState: NetworkState): Animator {
        return when (previousState) {
            NetworkState.LOADING -> {
                shrinkFadeOut(binding.toolbarSpinner)
                        .also { it.addListener(HideAfter(binding.toolbarSpinner)) }
            }
            NetworkState.READY -> {
                fadeOut(binding.toolbarEmblem).also {
                    setAnimatorListener(it, binding.toolbarEmblem)
                }
            }
            else -> {
                fadeOut(binding.toolbarStaleDataIndicator).also {
                    setAnimatorListener(it, binding.toolbarStaleDataIndicator)
                }
            }
        }
    }

    /**
     * Fixes alpha at 0 when the fade ends, including after a cancel, so the view cannot stay
     * half-faded.
     */
    private fun setAnimatorListener(animator: Animator, target: View) {
        animator.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                target.alpha = 0f
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun inAnimation(networkState: NetworkState): Animator {
        return when (networkState) {
            NetworkState.LOADING -> {
                binding.toolbarSpinner.alpha = 0f
                binding.toolbarSpinner.visibility = View.VISIBLE
                growFadeIn(binding.toolbarSpinner)
            }
            NetworkState.READY -> {
                emblemAppearAnimation(binding.toolbarEmblem)
            }
            else -> {
                // The text is refreshed before the label grows in, so it never appears with an old
                // relative time.
                updateStaleDataText()
                growFadeIn(binding.toolbarStaleDataIndicator)
            }
        }
    }

    private fun updateStaleDataText() {
        // Reads the last order update time from the shared-preferences singleton each time, so the
        // label follows the stored value.
        binding.toolbarStaleDataIndicator.text = currentStaleDataText(SharedPrefsDataLocal.getInstance().lastOrderUpdatedAt)
    }

    /**
     * Examples: a null or future time gives the generic stale string; 45 s gives 0 minutes and the
     * "just now" string; 2 h 10 min gives 0 days and the formatted "ago" string; 3 days gives the
     * days plural with quantity 3.
     */
    private fun currentStaleDataText(lastUpdate: Instant?): String {
        val now = Instant.now()

        if (lastUpdate == null || lastUpdate.isAfter(now)) {
            return resources.getString(com.obdario.R.string.top_bar_stale_data)
        }

        val minutes = Duration.between(lastUpdate, now).toMinutes()

        if (minutes == 0L) {
            return resources.getString(com.obdario.R.string.top_bar_data_just_updated_now)
        } else {
            // Uses the same now as the minutes check, so the two values agree.
            val duration = Duration.between(lastUpdate, now)
            val days = duration.toDays()
            return if (days > 0L) {
                resources.getQuantityString(com.obdario.R.plurals.top_bar_stale_data_updated_ago_days, days.toInt())
            } else {
                String.format(
                    resources.getString(com.obdario.R.string.top_bar_data_just_updated_ago),
                    DurationUiFormatter.formatToDayHourMinuteShort(context, duration)
                )
            }
        }
    }

    /**
     * Clones the flag set before removing BACK_BUTTON so the shared preset stays untouched.
     * Because the new theme differs, the setter runs in full: it hides the back button and
     * re-applies the style colours.
     */
    fun hideBackButton() {
        if (theme.styleFlags.contains(BACK_BUTTON)) {
            val newStyleFlags = theme.styleFlags.clone()
            newStyleFlags.remove(BACK_BUTTON)
            theme = theme.copy(styleFlags = newStyleFlags)
        }
    }
}
