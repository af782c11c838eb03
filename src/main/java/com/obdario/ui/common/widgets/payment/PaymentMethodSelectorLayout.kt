/*
 * This is a vertical list that builds one PaymentMethodOptionView per payment type and keeps only
 * one row checked. Each add method skips a type already present and fills the row's texts. The
 * points and voucher methods also set its enabled state, and every add method then registers this
 * layout as the row's listener. When a row reports a selection, the outside callback runs first,
 * and then every other row is unchecked. reset clears both the child views and the tracked list,
 * so types can be added again.
 */
package com.obdario.ui.common.widgets.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.ui.common.widgets.payment.PaymentMethod.CREDIT_CARD
import com.obdario.ui.common.widgets.payment.PaymentMethod.OBDARIO_PLUS_POINTS
import com.obdario.ui.common.widgets.payment.PaymentMethod.VOUCHER_EUROPE
import com.obdario.ui.common.widgets.payment.PaymentMethod.VOUCHER_LONG_HAUL
import com.obdario.ui.common.widgets.payment.PaymentMethod.VOUCHER_UPGRADE_BENEFIT

class PaymentMethodSelectorLayout(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs), PaymentMethodSelectionListener {

    /**
     * Mirrors the child rows in insertion order, and both the duplicate checks and
     * selectFirstAvailable search this list rather than the view hierarchy.
     */
    private val currentPaymentOptions = arrayListOf<PaymentMethodOptionView>()
    var paymentMethodSelectionCallback: ((paymentMethod: PaymentMethod) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun reset() {
        removeAllViews()
        currentPaymentOptions.clear()
    }

    /**
     * The reporting row has already checked itself, so only the other rows need unchecking here.
     */
    override fun selected(selectedPaymentMethod: PaymentMethod) {
        paymentMethodSelectionCallback?.invoke(selectedPaymentMethod)
        currentPaymentOptions.forEach {
            if (it.type != selectedPaymentMethod) it.unselect()
        }
    }

    fun addPointsPaymentOption(requiredPoints: Int, availablePoints: Int) {
        val paymentMethod = OBDARIO_PLUS_POINTS
        if (paymentOptionAlreadyAdded(paymentMethod)) return
        val option = PaymentMethodOptionView(context, paymentMethod)
        option.setRequirementText(R.string.payment_options_pay_with_points_avios)
        option.setAvailableText(R.string.payment_purchase_current_points_available_avios)
        option.setRequiredPoints(requiredPoints)
        option.setAvailablePoints(availablePoints)
        option.updateEnabledStatus(requiredPoints, availablePoints)
        option.tag = paymentMethod
        addPaymentOption(option)
    }

    fun addCreditCardPaymentOption(requiredMoney: Double, currency: String) {
        val paymentMethod = CREDIT_CARD
        if (paymentOptionAlreadyAdded(paymentMethod)) return
        val option = PaymentMethodOptionView(context, paymentMethod)
        option.setRequirementText(context.resources.getString(R.string.payment_options_pay_with_credit_card))
        // Credit card has no availability limit, so updateEnabledStatus is not called and the
        // radio button keeps its initial enabled state.
        option.setAvailableText(R.string.empty_string)
        option.setRequiredAmount(requiredMoney, currency)
        option.hideAvailablePoints()
        option.hideAvailablePointsText()
        option.tag = paymentMethod
        addPaymentOption(option)
    }

    fun addVoucherPaymentOption(paymentMethod: PaymentMethod, requiredVouchersCount: Int, availableVouchersCount: Int) {
        if (paymentOptionAlreadyAdded(paymentMethod)) return
        val option = PaymentMethodOptionView(context, paymentMethod)
        // For types other than the three vouchers no title resource is chosen, and the title is
        // left unset.
        when (paymentMethod) {
            VOUCHER_LONG_HAUL -> R.string.travel_class_upgrade_longhaul_upgrade_benefit
            VOUCHER_EUROPE -> R.string.travel_class_upgrade_european_upgrade_benefit
            VOUCHER_UPGRADE_BENEFIT -> R.string.travel_class_upgrade_upgrade_benefit_benefit
            else -> null
        }?.let {
            option.setRequirementText(context.getString(it))
        }
        option.setAvailableText(context.getString(R.string.travel_class_upgrade_available_upgrade_benefits))
        option.setAvailableVouchers(availableVouchersCount)
        option.setRequiredVouchers(requiredVouchersCount)
        option.updateEnabledStatus(requiredVouchersCount, availableVouchersCount)
        option.tag = paymentMethod
        addPaymentOption(option)
    }

    /**
     * Checks the first enabled row in insertion order, notifies the callback and returns true;
     * with no rows, or none enabled, it returns false.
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

    private fun paymentOptionAlreadyAdded(paymentMethod: PaymentMethod) = findPaymentOption(paymentMethod) != null

    private fun findPaymentOption(paymentMethod: PaymentMethod): PaymentMethodOptionView? {
        return currentPaymentOptions.find { it.type == paymentMethod }
    }

    /**
     * The listener is set before the row is shown, so any tap on it reaches selected.
     */
    private fun addPaymentOption(paymentOption: PaymentMethodOptionView) {
        paymentOption.selectionListener = this
        addView(paymentOption)
        currentPaymentOptions.add(paymentOption)
    }
}
