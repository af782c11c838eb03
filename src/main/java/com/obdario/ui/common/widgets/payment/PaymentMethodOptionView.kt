/*
 * This is a single selectable payment row with a radio button, a title and required amount, and an
 * available label and amount. The owner fills the texts through the setters, then calls
 * updateEnabledStatus, which compares required against available to recolour the row and enable or
 * disable the radio button. Tapping the root layout checks an enabled row and reports its type to
 * selectionListener, while a tap on a disabled row leaves it unchecked. The radio button's checked
 * and enabled flags answer isSelected and isEnabled, so the row keeps no separate state.
 */
package com.obdario.ui.common.widgets.payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.PaymentMethodViewBinding
import com.obdario.ktx.ui.kotlin.formatWithSeparator
import com.obdario.ui.common.widgets.payment.PaymentMethod.OBDARIO_PLUS_POINTS
import com.obdario.ui.common.widgets.payment.PaymentMethod.VOUCHER_EUROPE
import com.obdario.ui.common.widgets.payment.PaymentMethod.VOUCHER_LONG_HAUL
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.CurrencyUtil
import java.util.Locale

/**
 * The payment type must be passed in, so only this code constructor exists; the suppression covers
 * the missing XML constructors.
 */
@SuppressLint("ViewConstructor")
class PaymentMethodOptionView(
    context: Context,
    val type: PaymentMethod
) : RelativeLayout(context) {
    /**
     * Passing this as the parent places the inflated views inside this row.
     */
    val binding = PaymentMethodViewBinding.inflate(LayoutInflater.from(context), this)
    var selectionListener: PaymentMethodSelectionListener? = null

    init {
        setListener()
    }

    override fun isSelected() = binding.paymentMethodRadioButton.isChecked
    override fun isEnabled() = binding.paymentMethodRadioButton.isEnabled

    /**
     * With the default false, the owner can check a row without firing the callback;
     * selectFirstAvailable passes true so the layout also unchecks the other rows.
     */
    fun select(triggerCallback: Boolean = false) {
        binding.paymentMethodRadioButton.isChecked = true
        if (triggerCallback) selectionListener?.selected(type)
    }

    fun unselect() {
        binding.paymentMethodRadioButton.isChecked = false
    }

    fun hideAvailablePointsText() {
        binding.paymentMethodSubtitle.visibility = GONE
    }

    fun hideAvailablePoints() {
        binding.paymentMethodAvailableAmount.visibility = GONE
    }

    /**
     * With required 500 and available 300 the row is disabled, while equal counts such as 300 and
     * 300 enable it.
     */
    internal fun updateEnabledStatus(required: Int, available: Int) {
        if (required > available) disable()
        else enable()
    }

    private fun disable() {
        val redColor = ContextCompat.getColor(context, R.color.error900)
        val grey = ContextCompat.getColor(context, R.color.grayscale600)
        // For points and the long-haul and Europe vouchers, the available amount turns red as
        // well, while other types recolour only the subtitle.
        if (type == OBDARIO_PLUS_POINTS || type == VOUCHER_LONG_HAUL || type == VOUCHER_EUROPE) {
            binding.paymentMethodSubtitle.setTextColor(redColor)
            binding.paymentMethodAvailableAmount.setTextColor(redColor)
        } else {
            binding.paymentMethodSubtitle.setTextColor(redColor)
        }
        binding.paymentMethodTitle.setTextColor(grey)
        binding.paymentMethodRequiredAmount.setTextColor(grey)
        // A disabled radio button makes isEnabled false, so taps and selectFirstAvailable pass
        // over this row.
        binding.paymentMethodRadioButton.isEnabled = false
    }

    private fun enable() {
        val blueColor = ContextCompat.getColor(context, R.color.nordicBlue400)
        val blueLighter = ContextCompat.getColor(context, R.color.nordicBlue900)
        if (type == OBDARIO_PLUS_POINTS || type == VOUCHER_LONG_HAUL || type == VOUCHER_EUROPE) {
            binding.paymentMethodSubtitle.setTextColor(blueColor)
            binding.paymentMethodAvailableAmount.setTextColor(blueColor)
        } else {
            binding.paymentMethodSubtitle.setTextColor(blueColor)
        }
        binding.paymentMethodTitle.setTextColor(blueLighter)
        binding.paymentMethodRequiredAmount.setTextColor(blueLighter)
        binding.paymentMethodRadioButton.isEnabled = true
    }

    fun setRequirementText(text: String) {
        binding.paymentMethodTitle.text = text
    }

    internal fun setRequirementText(textResource: Int) {
        binding.paymentMethodTitle.setText(textResource)
    }

    internal fun setRequiredPoints(points: Int) {
        binding.paymentMethodRequiredAmount.text = points.formatWithSeparator()
    }

    internal fun setRequiredVouchers(vouchers: Int) {
        // Vouchers are printed as plain counts in the device locale, whereas points get a
        // separator.
        binding.paymentMethodRequiredAmount.text = String.format(Locale.getDefault(), "%d", vouchers)
    }

    fun setRequiredAmount(value: Double, currency: String) {
        binding.paymentMethodRequiredAmount.text = CurrencyUtil.formatFiatValue(context, value, currency)
    }

    internal fun setAvailableText(text: String) {
        binding.paymentMethodSubtitle.text = text
    }

    internal fun setAvailableText(textResource: Int) {
        binding.paymentMethodSubtitle.setText(textResource)
    }

    internal fun setAvailablePoints(points: Int) {
        binding.paymentMethodAvailableAmount.text = points.formatWithSeparator()
    }

    internal fun setAvailableVouchers(vouchers: Int) {
        binding.paymentMethodAvailableAmount.text = String.format(Locale.getDefault(), "%d", vouchers)
    }

    private fun setListener() {
        // An enabled row reports again even when it is already checked, so the listener can
        // receive the same type repeatedly.
        binding.rootLayout.setDebounceClickListener {
            if (binding.paymentMethodRadioButton.isEnabled) {
                select()
                selectionListener?.selected(type)
            } else unselect()
        }
    }
}
