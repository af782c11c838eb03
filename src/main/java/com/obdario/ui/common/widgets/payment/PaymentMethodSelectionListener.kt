/*
 * Receives the payment type a row reports when it is selected.
 */
package com.obdario.ui.common.widgets.payment

interface PaymentMethodSelectionListener {
    fun selected(selectedPaymentMethod: PaymentMethod)
}
