/*
 * Lists the payment options a row can offer, each with a private string key, and maps voucher
 * display names to their voucher options.
 */
package com.obdario.ui.common.widgets.payment

enum class PaymentMethod(private val title: String) {
    VOUCHER_LONG_HAUL("voucher-long-haul"),
    VOUCHER_EUROPE("voucher-europe"),
    VOUCHER_UPGRADE_BENEFIT("voucher-upgrade-benefit"),
    OBDARIO_PLUS_POINTS("points"),
    CREDIT_CARD("creditcard"),
    COMPLIMENTARY("complimentary");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other voucher name gives null.
         */
        fun getPaymentMethodForVoucher(voucherName: String): PaymentMethod? {
            return when (voucherName) {
                "Long Haul Upgrade" -> VOUCHER_LONG_HAUL
                "Upgrade Benefit" -> VOUCHER_UPGRADE_BENEFIT
                "Europe Upgrade" -> VOUCHER_EUROPE
                else -> null
            }
        }
    }
}
