/*
 * Data class holding one product line of a transaction: price, currency, SKU, name, quantity and
 * payment type, all in private mutable properties.
 */
package com.obdario.analytics.events

data class RevenueEvent(
    private var transactionId: String,
    private var price: Double,
    private var currency: String,
    private var stockKeepingUnit: String,
    private var name: String,
    private var paymentType: PaymentType,
    private var quantity: Int) {

    /**
     * Separate from EcommerceEvent.PaymentType and using different strings: MONEY carries
     * "CreditCard" rather than "money".
     */
    enum class PaymentType(private val str: String) {
        MONEY("CreditCard"),
        POINTS("Points"),
        COMPLIMENTARY("Complimentary")
    }

    companion object
}
