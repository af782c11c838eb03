/*
 * Bottom payment strip that pairs a payment-method selector with two pay buttons, only one of
 * which `updatePurchaseButton` shows: a slide button for points, vouchers and complimentary
 * payment, and a continue button for credit card. Each add…PaymentMethod call registers an option
 * in the selector and stores an availability function under its method. When the selector reports
 * a choice, the view records it and shows the matching button, enabled only if that function
 * returns true. Finishing the slide fires `payActionListener` with API, and tapping continue fires
 * it with CHECKOUT_FLOW, in both cases only while a method is selected.
 */
package com.obdario.ui.common.widgets.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.PaymentViewBinding
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.ui.common.widgets.setDebounceClickListener

/**
 * Payment strip view at the bottom of the screen. In order to provide new payment methods use add...PaymentMethod methods.
 */

class PaymentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = PaymentViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the selector callback or by the changeStatusTo… methods. While it is null, after
     * construction or after `reset`, neither pay button fires the listener.
     */
    var selectedPaymentMethod: PaymentMethod? = null
        private set
    /**
     * Read each time the purchase button is refreshed. Registering the same method again replaces
     * its earlier function. The functions take `Unit` and are always invoked with `Unit`.
     */
    private val paymentMethodsAvailabilityCheck: HashMap<PaymentMethod, (unit: Unit) -> Boolean> = HashMap()

    /**
     * payActionListener will be invoked when user triggers the respective payment button. First argument indicates the action type (see PayActionType) and the second one
     * tells us what payment method was selected by user
     */
    var payActionListener: ((PayActionType, PaymentMethod) -> Unit)? = null

    init {
        setupUi()
    }

    /**
     * The selector callback both stores the method and refreshes the buttons, so the visible
     * button always follows the latest user choice.
     */
    private fun setupUi() {
        binding.paymentMethodSelector.paymentMethodSelectionCallback = { method ->
            selectedPaymentMethod = method
            updatePurchaseButton(method)
        }
        binding.slideToPurchaseButton.setSlideButtonListener(object : SlideButtonListener {
            override fun slideCompleted() {
                // Copied to a local so the null check smart-casts; the mutable property itself
                // cannot be smart-cast.
                val paymentMethod = selectedPaymentMethod

                if (paymentMethod != null) {
                    payActionListener?.invoke(PayActionType.API, paymentMethod)
                }
            }
        })

        // Uses a debounced listener, so rapid repeated taps are meant to trigger one checkout
        // instead of several.
        binding.continueToPaymentButton.setDebounceClickListener {
            val paymentMethod = selectedPaymentMethod ?: return@setDebounceClickListener

            payActionListener?.invoke(PayActionType.CHECKOUT_FLOW, paymentMethod)
        }
    }

    /**
     * Clears the selection and the availability functions but leaves button visibility and enabled
     * state as the last update set them, until the next selection refreshes them.
     */
    fun reset() {
        binding.paymentMethodSelector.reset()
        paymentMethodsAvailabilityCheck.clear()
        selectedPaymentMethod = null
    }

    /**
     * This method must be called when the view (parent of payment view) is being destroyed. This is needed in order to stop internal timer used by slide button.
     */
    fun onDestroyView() {
        // Drops the outward listener, stops the slide button's animation task and detaches the
        // continue click handler, so nothing fires after teardown.
        payActionListener = null
        binding.slideToPurchaseButton.onDestroyView()
        binding.continueToPaymentButton.setOnClickListener(null)
    }

    /**
     * The selector receives the point counts for display; whether the slide button is enabled
     * depends only on `availabilityFunction`.
     */
    fun addPointsPaymentMethod(requiredPoints: Int, availablePoints: Int, availabilityFunction: (unit: Unit) -> Boolean) {
        binding.paymentMethodSelector.addPointsPaymentOption(requiredPoints, availablePoints)
        paymentMethodsAvailabilityCheck[PaymentMethod.OBDARIO_PLUS_POINTS] = availabilityFunction
    }

    fun addCreditCardPaymentMethod(requiredMoney: Double, currency: String, availabilityFunction: (unit: Unit) -> Boolean) {
        binding.paymentMethodSelector.addCreditCardPaymentOption(requiredMoney, currency)
        paymentMethodsAvailabilityCheck[PaymentMethod.CREDIT_CARD] = availabilityFunction
    }

    fun addVoucherPaymentMethod(requiredVoucherName: String, requiredVouchersCount: Int, availableVouchersCount: Int, availabilityFunction: (unit: Unit) -> Boolean) {
        // Maps the voucher name to a method. An unknown name yields null, and then the option is
        // skipped without registering any availability function.
        val paymentMethod = PaymentMethod.getPaymentMethodForVoucher(requiredVoucherName)

        if (paymentMethod != null) {
            binding.paymentMethodSelector.addVoucherPaymentOption(paymentMethod, requiredVouchersCount, availableVouchersCount)
            paymentMethodsAvailabilityCheck[paymentMethod] = availabilityFunction
        }
    }

    /**
     * Delegates to the selector and returns whatever result it reports.
     */
    fun selectFirstAvailable(): Boolean = binding.paymentMethodSelector.selectFirstAvailable()

    /**
     * Hides the selector and label and forces COMPLIMENTARY as the selection, with confirm text on
     * the slide button.
     */
    fun changeStatusToComplimentary(enabled: Boolean) {
        binding.paymentMethodLabel.visibility = View.GONE
        binding.paymentMethodSelector.visibility = View.GONE
        changeSlideToPurchaseButtonText(R.string.asr_seatmap_seat_selection_slide_to_confirm)
        val paymentMethod = PaymentMethod.COMPLIMENTARY
        updatePurchaseButton(paymentMethod)
        selectedPaymentMethod = paymentMethod
        // Overrides the state set by `updatePurchaseButton` above. None of the add methods
        // register COMPLIMENTARY, so `checkAvailability` would otherwise yield false.
        binding.slideToPurchaseButton.isEnabled = enabled
    }

    /**
     * Restores only the label, the selector and the slide text. The current selection and button
     * states stay untouched.
     */
    fun changeStatusToDefault(slideButtonTextResource: Int) {
        binding.paymentMethodLabel.visibility = View.VISIBLE
        binding.paymentMethodSelector.visibility = View.VISIBLE
        changeSlideToPurchaseButtonText(slideButtonTextResource)
    }

    /**
     * Hides the selector and forces CREDIT_CARD, which shows the continue button instead of the
     * slider.
     */
    fun changeStatusToOnlyPayment(isEnabled: Boolean, slidePurchaseText: StringResource? = null) {
        binding.paymentMethodLabel.visibility = View.GONE
        binding.paymentMethodSelector.visibility = View.GONE
        // Uses the caller's text when one is given; otherwise it falls back to the default
        // external-payment text.
        slidePurchaseText?.let {
            changeContinuePurchaseButtonText(it)
        }?: kotlin.run {
            changeContinuePurchaseButtonText(R.string.payment_continue_to_external_payment)
        }
        val paymentMethod = PaymentMethod.CREDIT_CARD
        updatePurchaseButton(paymentMethod)
        // Overrides the availability-based state that `updatePurchaseButton` set from whatever
        // check was registered before this call.
        binding.continueToPaymentButton.isEnabled = isEnabled
        // Registered after the update, so this always-true check only affects later refreshes for
        // CREDIT_CARD.
        paymentMethodsAvailabilityCheck[paymentMethod] = { true }
        selectedPaymentMethod = paymentMethod
    }

    /**
     * Shows a disabled slider and hides the continue button without clearing the selection. The
     * next selector callback re-enables the buttons through `updatePurchaseButton`.
     */
    fun disablePayAction() {
        binding.slideToPurchaseButton.visibility = View.VISIBLE
        binding.slideToPurchaseButton.isEnabled = false
        binding.continueToPaymentButton.visibility = View.GONE
        binding.continueToPaymentButton.isEnabled = false
    }

    /**
     * A null model hides the banner; a non-null model binds it and shows it.
     */
    fun setInfoBanner(infoBannerUiModel: HighlightUiModel?) {
        infoBannerUiModel?.let {
            binding.infoBanner.setUiModel(it)
            binding.infoBanner.visibility = View.VISIBLE
        }?: kotlin.run {
            binding.infoBanner.visibility = View.GONE
        }
    }

    /**
     * A null string hides the legal text; otherwise the text is set and shown.
     */
    fun setPaymentLegalInfo(info: String?) {
        info?.let {
            binding.paymentLegalInfo.text = it
            binding.paymentLegalInfo.visibility = View.VISIBLE
        }?: kotlin.run {
            binding.paymentLegalInfo.visibility = View.GONE
        }
    }

    /**
     * A method with no registered function counts as unavailable. For example, after `reset` every
     * lookup returns false.
     */
    private fun checkAvailability(paymentMethod: PaymentMethod): Boolean {
        return paymentMethodsAvailabilityCheck[paymentMethod]?.invoke(Unit) ?: false
    }

    /**
     * CREDIT_CARD is the only branch that shows the continue button; all others show the slider.
     * Each branch sets the enabled state only on the button it shows, so the hidden button keeps
     * its previous enabled state.
     */
    private fun updatePurchaseButton(paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            PaymentMethod.OBDARIO_PLUS_POINTS -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.OBDARIO_PLUS_POINTS)
                binding.continueToPaymentButton.visibility = View.GONE
            }
            PaymentMethod.VOUCHER_EUROPE -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.VOUCHER_EUROPE)
                binding.continueToPaymentButton.visibility = View.GONE
            }
            PaymentMethod.VOUCHER_UPGRADE_BENEFIT -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.VOUCHER_UPGRADE_BENEFIT)
                binding.continueToPaymentButton.visibility = View.GONE
            }
            PaymentMethod.VOUCHER_LONG_HAUL -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.VOUCHER_LONG_HAUL)
                binding.continueToPaymentButton.visibility = View.GONE
            }
            PaymentMethod.CREDIT_CARD -> {
                binding.continueToPaymentButton.visibility = View.VISIBLE
                binding.continueToPaymentButton.isEnabled = checkAvailability(PaymentMethod.CREDIT_CARD)
                binding.slideToPurchaseButton.visibility = View.GONE
            }
            PaymentMethod.COMPLIMENTARY -> {
                binding.slideToPurchaseButton.visibility = View.VISIBLE
                binding.slideToPurchaseButton.isEnabled = checkAvailability(PaymentMethod.COMPLIMENTARY)
                binding.continueToPaymentButton.visibility = View.GONE
            }
        }
    }

    /**
     * These helpers resolve a string resource id, or a `StringResource`, against this view's
     * context before passing the text on.
     */
    private fun changeSlideToPurchaseButtonText(textResource: Int) = binding.slideToPurchaseButton.setText(context.getString(textResource))
    private fun changeContinuePurchaseButtonText(textResource: Int) = binding.continueToPaymentButton.setText(context.getString(textResource))
    private fun changeContinuePurchaseButtonText(buttonText: StringResource) = binding.continueToPaymentButton.setText(buttonText.getMessage(context))

    /**
     * API is sent when the slide completes; CHECKOUT_FLOW is sent when the continue button is
     * tapped.
     */
    enum class PayActionType {
        API,
        CHECKOUT_FLOW
    }

}
