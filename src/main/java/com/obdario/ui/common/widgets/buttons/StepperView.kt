/*
 * Shows a whole-number stepper with minus and plus buttons around a count, and hands each click to
 * a caller callback instead of changing the count itself. init must run first, because it sets the
 * lateinit settings that every check reads. After a click, the caller sends the new value back
 * through updateSettingsAndValue. updateValue then redraws the count and picks each button icon
 * from canDecrease and canIncrease, which read the current value, step, limits, quota and enabled
 * state.
 */
package com.obdario.ui.common.widgets.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdario.databinding.ViewStepperBinding
import com.obdario.ui.journey.ancillaries.model.cta.StepperCta
import java.util.Locale

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Kept by reference, so updateSettingsAndValue changes the caller's Settings object in place;
     * using it before init throws because it is lateinit.
     */
    private lateinit var settings: Settings

    private val binding: ViewStepperBinding =
        ViewStepperBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Changes only inside updateValue; a click reports the proposed value but leaves this field
     * alone.
     */
    private var currentValue = 0

    fun init(
        settings: Settings,
        isEnabled: Boolean,
        initialValue: Int,
        doOnMinusClicked: (toValue: Int) -> Unit,
        doOnPlusClicked: (toValue: Int) -> Unit
    ) {
        this.settings = settings
        // Set before updateValue because the icon choice and the count's enabled state both read
        // isEnabled.
        this.isEnabled = isEnabled
        updateValue(initialValue)
        setMinusButtonListener(doOnMinusClicked)
        setPlusButtonListener(doOnPlusClicked)
        initTextColor()
    }

    fun updateSettingsAndValue(
        ctaUiModel: StepperCta,
        isEnabled: Boolean
    ) {
        this.isEnabled = isEnabled
        // Only the limits and quota are refreshed; step, icons and colors keep the values given to
        // init.
        settings.minValue = ctaUiModel.stepperViewSettings.minValue
        settings.maxValue = ctaUiModel.stepperViewSettings.maxValue
        settings.leftQuota = ctaUiModel.stepperViewSettings.leftQuota
        updateValue(ctaUiModel.currentValue)
    }

    private fun updateValue(value: Int) {
        currentValue = value
        setMinusIcon()
        setPlusIcon()
        // Disabling the count lets the ColorStateList from initTextColor switch it to the disabled
        // color.
        binding.currentAmount.isEnabled = isEnabled
        binding.currentAmount.text = String.format(Locale.getDefault(), "%d", currentValue)
    }

    private fun setMinusButtonListener(doOnMinusClicked: (toValue: Int) -> Unit) {
        // Disabling this ConstraintLayout does not stop child clicks, so canDecrease, which checks
        // isEnabled, is the guard.
        binding.btnMinus.setOnClickListener {
            if (canDecrease()) {
                // With value 2, step 1 and minValue 0 the callback gets 1; with value 0 nothing is
                // sent.
                doOnMinusClicked(currentValue - settings.step)
            }
        }
    }

    private fun setPlusButtonListener(doOnPlusClicked: (toValue: Int) -> Unit) {
        binding.btnPlus.setOnClickListener {
            if (canIncrease()) {
                doOnPlusClicked(currentValue + settings.step)
            }
        }
    }

    private fun initTextColor() {
        // A ColorStateList uses the first matching state set, so enabled is listed first and its
        // negation catches everything else.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, settings.textColorEnabledRes),
            ContextCompat.getColor(context, settings.textColorDisabledRes),
        )

        val colorsStateList = ColorStateList(colorStates, colors)
        binding.currentAmount.setTextColor(colorsStateList)
    }

    private fun setMinusIcon() {
        val minusIcon = if (canDecrease()) {
            settings.minusEnabledIconRes
        } else {
            settings.minusDisabledIconRes
        }
        binding.btnMinus.setImageResource(minusIcon)
    }

    private fun setPlusIcon() {
        val plusIcon = if (canIncrease()) {
            settings.plusEnabledIconRes
        } else {
            settings.plusDisabledIconRes
        }
        binding.btnPlus.setImageResource(plusIcon)
    }

    /**
     * With value 1, step 2 and minValue 0, 1 - 2 = -1 is below the minimum, so minus is disabled.
     */
    private fun canDecrease() = isEnabled && currentValue - settings.step >= settings.minValue

    // A null quota places no limit on increasing
    private fun canIncrease() = isEnabled && currentValue + settings.step <= settings.maxValue &&
            settings.leftQuota.let { it == null || it > 0 }

    /**
     * minValue, maxValue and leftQuota are var so updateSettingsAndValue can refresh them; the
     * rest stay fixed after init.
     */
    data class Settings(
        var minValue: Int,
        var maxValue: Int,
        var leftQuota: Int?,
        val step: Int,
        @DrawableRes val minusEnabledIconRes: Int,
        @DrawableRes val minusDisabledIconRes: Int,
        @DrawableRes val plusEnabledIconRes: Int,
        @DrawableRes val plusDisabledIconRes: Int,
        @ColorRes val textColorEnabledRes: Int,
        @ColorRes val textColorDisabledRes: Int
    )
}
