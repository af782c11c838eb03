/*
 * Records the outcome of an upgrade payment: whether it succeeded, the payment method used and the
 * chosen upgrade. All three properties are private, so outside code can only compare, hash or
 * print an instance. Both equals and hashCode cover all three values, so two identical outcomes
 * compare equal.
 */
package com.obdario.ui.journey.upgrade.model

import com.obdario.ui.common.widgets.payment.PaymentMethod

class PaymentStatusUiModel(
    private val isSuccessful: Boolean,
    private val paymentMethod: PaymentMethod,
    private val selectedUpgrade: ClassUpgradeUiModel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStatusUiModel) return false

        if (isSuccessful != other.isSuccessful) return false
        if (paymentMethod != other.paymentMethod) return false
        if (selectedUpgrade != other.selectedUpgrade) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccessful.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + selectedUpgrade.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentStatusUiModel(isSuccessful=$isSuccessful, paymentMethod=$paymentMethod, selectedUpgrade=$selectedUpgrade)"
    }
}
