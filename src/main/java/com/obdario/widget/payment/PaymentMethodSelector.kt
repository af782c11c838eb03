/*
 * A vertical list of payment rows, with at most one row per method, built by the add functions and
 * tracked in currentPaymentOptions in the order they were added. The selector registers itself as
 * each row's listener, so choosing a row reaches selected, which forwards the method to
 * paymentMethodSelectionCallback and unchecks every other row. The update functions rewrite an
 * existing row's amounts and invoke the callback again when that row is checked. No function here
 * removes a row; changePaymentOptionVisibility only hides or shows one.
 */
package com.obdario.widget.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.model.profile.Profile

class PaymentMethodSelector(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), PaymentMethodSelectionListener {
    /**
     * Told of the method on each selection, and again when a checked row's amounts are updated;
     * while it is null, nothing is reported.
     */
    var paymentMethodSelectionCallback: ((PaymentMethod) -> Unit)? = null

    /**
     * The order of this list decides which row selectFirstAvailable picks.
     */
    private val currentPaymentOptions = ArrayList<PaymentMethodOption>()

    init {
        orientation = VERTICAL
    }

    /**
     * The callback fires before the other rows are unchecked. The chosen row is not touched here,
     * because it has already checked itself.
     */
    override fun selected(selectedPaymentMethod: PaymentMethod) {
        paymentMethodSelectionCallback?.invoke(selectedPaymentMethod)

        currentPaymentOptions.forEach {
            if (it.type != selectedPaymentMethod) {
                it.unselect()
            }
        }
    }

    fun addPointsPaymentOption(requiredPoints: Int, availablePoints: Int) {
        val option = PaymentMethod.OBDARIO_PLUS_POINTS
        // A repeat call for the same method is ignored and does not refresh the amounts;
        // updatePointsPaymentOption does that.
        if (paymentOptionAlreadyAdded(option)) {
            return
        }

        val paymentMethod = PaymentMethodOption(context, option)
        paymentMethod.setRequirementText(R.string.payment_purchase_pay_with_obdario_plus)
        paymentMethod.setAvailableText(R.string.payment_purchase_current_points_available)
        paymentMethod.setRequiredPoints(requiredPoints)
        paymentMethod.setAvailablePoints(availablePoints)
        paymentMethod.updateEnabledStatus(requiredPoints, availablePoints)
        paymentMethod.tag = option

        addPaymentOption(paymentMethod)
    }

    fun addCreditCardPaymentOption(amount: Double, currency: String) {
        val option = PaymentMethod.CREDIT_CARD
        if (paymentOptionAlreadyAdded(option)) {
            return
        }

        val paymentMethod = PaymentMethodOption(context, option)
        paymentMethod.setRequirementText(context.resources.getString(R.string.payment_options_payWithCreditCard))
        // Credit card rows hide both availability labels and are not passed through
        // updateEnabledStatus.
        paymentMethod.setAvailableText(R.string.empty_string)
        paymentMethod.setRequiredAmount(amount, currency)
        paymentMethod.hideAvailablePoints()
        paymentMethod.hideAvailablePointsText()
        paymentMethod.tag = option

        addPaymentOption(paymentMethod)
    }

    fun addVoucherPaymentOption(requiredVoucherType: String, requiredVouchers: Int, availableVouchers: Int) {
        // The comparison ignores case and only picks the title; any other type gets the European
        // title.
        val isLongHaul = requiredVoucherType.equals(Profile.Constants.PLUS_VOUCHER_LONG_HAUL, true)
        val option = PaymentMethod.VOUCHER
        if (paymentOptionAlreadyAdded(option)) {
            return
        }

        val paymentMethod = PaymentMethodOption(context, option)
        if (isLongHaul) {
            paymentMethod.setRequirementText(context.getString(R.string.businessUpgrade_longHaul_upgrade_benefit))
        } else {
            paymentMethod.setRequirementText(context.getString(R.string.businessUpgrade_european_upgrade_benefits))
        }
        paymentMethod.setAvailableText(context.getString(R.string.businessUpgrade_available_upgrade_benefits))
        paymentMethod.setAvailableVouchers(availableVouchers)
        paymentMethod.setRequiredVouchers(requiredVouchers)
        paymentMethod.updateEnabledStatus(requiredVouchers, availableVouchers)
        paymentMethod.tag = option

        addPaymentOption(paymentMethod)
    }

    /**
     * Does nothing if no points row exists. The callback can fire for a row that this call has
     * just disabled, because disabling leaves it checked.
     */
    fun updatePointsPaymentOption(requiredPoints: Int, availablePoints: Int) {
        findPaymentOption(PaymentMethod.OBDARIO_PLUS_POINTS)?.let {
            it.setRequiredPoints(requiredPoints)
            it.setAvailablePoints(availablePoints)
            it.updateEnabledStatus(requiredPoints, availablePoints)

            if (it.isSelected) {
                paymentMethodSelectionCallback?.invoke(it.type)
            }
        }
    }

    /**
     * Does nothing without a credit card row, and leaves the enabled state unchanged.
     */
    fun updateCreditCardPaymentOption(amount: Double, currency: String) {
        findPaymentOption(PaymentMethod.CREDIT_CARD)?.let {
            it.setRequiredAmount(amount, currency)

            if (it.isSelected) {
                paymentMethodSelectionCallback?.invoke(it.type)
            }
        }
    }


    fun changePaymentOptionVisibility(paymentMethod: PaymentMethod, visibility: Int) {
        findPaymentOption(paymentMethod)?.visibility = visibility
    }

    /**
     * Selecting a row also notifies this selector, which unchecks the rest. Visibility is not
     * checked, so a hidden row can be picked. Returns false when no row is enabled or when there
     * are no rows.
     */
    fun selectFirstAvailable(): Boolean {
        currentPaymentOptions.forEach {
            if (it.isEnabled) {
                it.select(true)
                return true
            }
        }

        return false
    }

    private fun paymentOptionAlreadyAdded(method: PaymentMethod): Boolean = findPaymentOption(method) != null
    private fun findPaymentOption(method: PaymentMethod): PaymentMethodOption? = currentPaymentOptions.firstOrNull { it.type == method }

    private fun addPaymentOption(option: PaymentMethodOption) {
        // The listener is attached before the row is shown, so clicks on it reach selected.
        option.selectionListener = this

        addView(option)
        currentPaymentOptions.add(option)
    }
}
