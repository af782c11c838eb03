/*
 * Wraps a payment-method selector and two pay buttons into one purchase widget. Callers register
 * each payment method along with an availability function: registering adds the option to the
 * selector and stores the function in a map keyed by method. When the selector reports a choice,
 * updatePurchaseButton passes it to paymentMethodSelectionListener. It then shows either the slide
 * button or the continue button, enabled only if the stored function returns true. Completing the
 * slide reports PayActionType.API and tapping continue reports CHECKOUT_FLOW through
 * payActionListener. Analytics events are sent only while analyticsEventName is non-null.
 */
package com.obdario.widget.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obdario.GA
import com.obdario.databinding.PaymentViewBinding
import com.obdario.widget.SlideButtonListener
import com.obdario.widget.onClick

class PaymentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    /**
     * Tells payActionListener which button triggered payment: API comes from the slide button,
     * CHECKOUT_FLOW from the continue button.
     */
    enum class PayActionType {
        API,
        CHECKOUT_FLOW
    }

    val binding: PaymentViewBinding = PaymentViewBinding.inflate(LayoutInflater.from(context), this, true)
    var analyticsEventName: String? = null

    /**
     * Maps each registered payment method to its availability function, and a method missing here
     * counts as unavailable. Registering the same method again replaces the earlier function. Its
     * keys are also what recordAnalyticsOfVisiblePaymentMethods reports.
     */
    private val paymentMethodsAvailabilityCheck = HashMap<PaymentMethod, (Unit) -> Boolean>()

    var paymentMethodSelectionListener: ((PaymentMethod) -> Unit)? = null
    var payActionListener: ((PayActionType) -> Unit)? = null

    init {
        setupUi()
    }

    private fun setupUi() {
        // Every selection made in the selector goes through updatePurchaseButton, so the button
        // state follows the selected method.
        binding.paymentMethodSelector.setPaymentMethodSelectionCallback { updatePurchaseButton(it) }

        binding.slideToPurchaseButton.setSlideButtonListener(object : SlideButtonListener {
            override fun slideCompleted() {
                payActionListener?.invoke(PayActionType.API)
            }
        })

        binding.continueToPaymentButton.onClick { payActionListener?.invoke(PayActionType.CHECKOUT_FLOW) }
    }

    fun addPointsPaymentMethod(points: Int, funds: Int, availabilityFunction: (Unit) -> Boolean) {
        binding.paymentMethodSelector.addPointsPaymentOption(points, funds)
        paymentMethodsAvailabilityCheck[PaymentMethod.OBDARIO_PLUS_POINTS] = availabilityFunction
    }

    fun addCreditCardPaymentMethod(amount: Double, currency: String, availabilityFunction: (Unit) -> Boolean) {
        binding.paymentMethodSelector.addCreditCardPaymentOption(amount, currency)
        paymentMethodsAvailabilityCheck[PaymentMethod.CREDIT_CARD] = availabilityFunction
    }

    fun addVoucherPaymentMethod(requiredVoucherType: String, balance: Int, amount: Int, availabilityFunction: (Unit) -> Boolean) {
        binding.paymentMethodSelector.addVoucherPaymentOption(requiredVoucherType, balance, amount)
        paymentMethodsAvailabilityCheck[PaymentMethod.VOUCHER] = availabilityFunction
    }

    /**
     * Only stores the availability function; unlike the other add methods, no selector option is
     * created for the complimentary method.
     */
    fun addComplimentaryPaymentMethod(availabilityFunction: (Unit) -> Boolean) {
        paymentMethodsAvailabilityCheck[PaymentMethod.COMPLIMENTARY] = availabilityFunction
    }

    fun updatePointsPaymentMethod(points: Int, funds: Int) {
        binding.paymentMethodSelector.updatePointsPaymentOption(points, funds)
    }

    fun updateCreditCardPaymentMethod(price: Double, currency: String) {
        binding.paymentMethodSelector.updateCreditCardPaymentOption(price, currency)
    }

    fun selectFirstAvailable(): Boolean {
        return binding.paymentMethodSelector.selectFirstAvailable()
    }

    fun recordAnalyticsOfVisiblePaymentMethods() {
        analyticsEventName?.let {
            // Reports every registered method, whatever visibility was later set through
            // changePaymentMethodVisibility, as one string of titles.
            GA.analyticsEvent(it, "view", paymentMethodsAvailabilityCheck.keys.map {
                it.title
            }.fold("") { acc, item -> "$acc, $item" })
        }
    }

    fun changePaymentMethodVisibility(type: PaymentMethod, visible: Int) {
        binding.paymentMethodSelector.changePaymentOptionVisibility(type, visible)
    }

    /**
     * Hides the method label and selector and relabels the slide button; changeStatusToDefault
     * shows both again with its own text.
     */
    fun changeStatusToComplimentary(textRes: Int) {
        binding.paymentMethodLabel.visibility = View.GONE
        binding.paymentMethodSelector.visibility = View.GONE
        changeSlideToPurchaseButtonText(textRes)
    }

    fun changeStatusToDefault(textRes: Int) {
        binding.paymentMethodLabel.visibility = View.VISIBLE
        binding.paymentMethodSelector.visibility = View.VISIBLE
        changeSlideToPurchaseButtonText(textRes)
    }

    /**
     * Leaves the slide button visible but disabled and hides and disables the continue button, so
     * neither pay action can fire until updatePurchaseButton runs again.
     */
    fun disablePayAction() {
        binding.slideToPurchaseButton.visibility = View.VISIBLE
        binding.slideToPurchaseButton.isEnabled = false
        binding.continueToPaymentButton.visibility = View.GONE
        binding.continueToPaymentButton.isEnabled = false
    }

    fun updatePurchaseButton(paymentMethod: PaymentMethod) {
        // Invoked before the buttons are updated, so any state the listener changes is already
        // seen by the availability functions called below.
        paymentMethodSelectionListener?.invoke(paymentMethod)

        when (paymentMethod) {
            PaymentMethod.OBDARIO_PLUS_POINTS -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.OBDARIO_PLUS_POINTS)
                binding.continueToPaymentButton.visibility = View.GONE
            }
            // Credit card is the only method that uses the continue button. The slide button is
            // only hidden here and keeps whatever enabled state it had.
            PaymentMethod.CREDIT_CARD -> {
                binding.continueToPaymentButton.visibility = View.VISIBLE
                binding.continueToPaymentButton.isEnabled = checkAvailability(PaymentMethod.CREDIT_CARD)
                binding.slideToPurchaseButton.visibility = View.GONE
            }
            PaymentMethod.VOUCHER -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.VOUCHER)
                binding.continueToPaymentButton.visibility = View.GONE
            }
            PaymentMethod.COMPLIMENTARY -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.COMPLIMENTARY)
                binding.continueToPaymentButton.visibility = View.GONE
            }
        }
        analyticsEventName?.let { GA.analyticsEvent(it, "select", paymentMethod.title) }
    }

    private fun changeSlideToPurchaseButtonText(textRes: Int) {
        binding.slideToPurchaseButton.text = context.getString(textRes)
    }

    private fun checkAvailability(paymentMethod: PaymentMethod): Boolean {
        // Yields false when no function was registered for the method, e.g. COMPLIMENTARY selected
        // before addComplimentaryPaymentMethod, which leaves the slide button disabled.
        return paymentMethodsAvailabilityCheck[paymentMethod]?.invoke(Unit) ?: false
    }

}
