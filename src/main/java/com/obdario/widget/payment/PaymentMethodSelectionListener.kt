/*
 * The callback through which a payment row reports its chosen method.
 */
package com.obdario.widget.payment

interface PaymentMethodSelectionListener {
    fun selected(paymentMethod: PaymentMethod)
}
