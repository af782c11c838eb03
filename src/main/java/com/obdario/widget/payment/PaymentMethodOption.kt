/*
 * A selectable row for one payment method, built from a binding that holds a radio button, a
 * title, a subtitle and two amount labels. The setters fill the labels, and updateEnabledStatus
 * dims and disables the row when the required amount exceeds the available one. A click on the row
 * checks the radio button and reports the type to selectionListener only while the button is
 * enabled; select reports only when asked to. isSelected and isEnabled both read the radio button,
 * so unchecking the other rows is left to the listener.
 */
package com.obdario.widget.payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.PaymentMethodViewBinding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

@SuppressLint("ViewConstructor")
class PaymentMethodOption(context: Context, val type: PaymentMethod) : RelativeLayout(context) {

    /**
     * Set by the owner after construction, so a click that comes before it is set is not reported.
     */
    var selectionListener: PaymentMethodSelectionListener? = null

    val binding = PaymentMethodViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setListener()
    }

    /**
     * Both overrides read the radio button rather than the row's own state, so calling setEnabled
     * or setSelected on the row does not change what they return.
     */
    override fun isSelected(): Boolean = binding.paymentMethodRadioButton.isChecked
    override fun isEnabled(): Boolean = binding.paymentMethodRadioButton.isEnabled

    /**
     * Checks the button even when it is disabled; with the default false, nothing is reported.
     */
    fun select(notifyListener: Boolean = false) {
        binding.paymentMethodRadioButton.isChecked = true

        if (notifyListener) {
            selectionListener?.selected(type)
        }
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
     * Equal amounts keep the row enabled: a required 500 with 500 available enables it, and a
     * required 501 disables it.
     */
    internal fun updateEnabledStatus(required: Int, available: Int) {
        if (required > available) {
            disable()
        }
        else {
            enable()
        }
    }

    /**
     * Points and voucher rows also recolor the available-amount label. The radio button is
     * disabled but keeps its checked state.
     */
    private fun disable() {
        if (type == PaymentMethod.OBDARIO_PLUS_POINTS || type == PaymentMethod.VOUCHER) {
            binding.paymentMethodSubtitle.textColorResource = R.color.uglyPurple
            binding.paymentMethodAvailableAmount.textColorResource = R.color.uglyPurple
        }
        else {
            binding.paymentMethodSubtitle.textColorResource = R.color.uglyPurple
        }

        binding.paymentMethodTitle.alpha = .28f
        binding.paymentMethodRequiredAmount.alpha = .28f
        binding.paymentMethodRadioButton.isEnabled = false
    }

    /**
     * Reverses disable, restoring darkGray colors and full opacity.
     */
    private fun enable() {
        if (type == PaymentMethod.OBDARIO_PLUS_POINTS || type == PaymentMethod.VOUCHER) {
            binding.paymentMethodSubtitle.textColorResource = R.color.darkGray
            binding.paymentMethodAvailableAmount.textColorResource = R.color.darkGray
        }
        else {
            binding.paymentMethodSubtitle.textColorResource = R.color.darkGray
        }

        binding.paymentMethodTitle.alpha = 1f
        binding.paymentMethodRequiredAmount.alpha = 1f
        binding.paymentMethodRadioButton.isEnabled = true
    }

    fun setRequirementText(text: String) {
        binding.paymentMethodTitle.text = text
    }

    internal fun setRequirementText(@StringRes resId: Int) {
        binding.paymentMethodTitle.textResource = resId
    }

    internal fun setRequiredPoints(points: Int) {
        binding.paymentMethodRequiredAmount.text = Util.formatIntegerWithSeparator(points)
    }

    internal fun setRequiredVouchers(vouchers: Int) {
        binding.paymentMethodRequiredAmount.text = vouchers.toString()
    }

    fun setRequiredAmount(amount: Double, currency: String) {
        // A currency of "EUR" with 12.5 gives "EUR 12.50"; String.format uses the default locale,
        // so the decimal mark may be a comma.
        binding.paymentMethodRequiredAmount.text = String.format("%s %.2f", currency, amount)
    }

    internal fun setAvailableText(text: String) {
        binding.paymentMethodSubtitle.text = text
    }

    internal fun setAvailableText(@StringRes resId: Int) {
        binding.paymentMethodSubtitle.textResource = resId
    }

    internal fun setAvailablePoints(points: Int) {
        binding.paymentMethodAvailableAmount.text = Util.formatIntegerWithSeparator(points)
    }

    internal fun setAvailableVouchers(vouchers: Int) {
        binding.paymentMethodAvailableAmount.text = vouchers.toString()
    }

    /**
     * A click on a disabled row unchecks it. An enabled row reports its type again even if it was
     * already checked.
     */
    private fun setListener() {
        binding.rootLayout.setOnClickListener {
            if (binding.paymentMethodRadioButton.isEnabled) {
                select()
                selectionListener?.selected(type)
            } else {
                unselect()
            }
        }
    }
}
