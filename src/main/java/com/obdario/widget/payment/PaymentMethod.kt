/*
 * Enumerates the payment choices, each carrying a short lowercase title.
 */
package com.obdario.widget.payment

enum class PaymentMethod(val title: String) {
    VOUCHER("voucher"), OBDARIO_PLUS_POINTS("points"), CREDIT_CARD("creditcard"), COMPLIMENTARY("complimentary"),
}
