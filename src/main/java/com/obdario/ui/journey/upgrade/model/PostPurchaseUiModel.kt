/*
 * Carries what the post-purchase step shows: whether the purchase succeeded, the payment method
 * and the upgrade that was bought. Unlike PaymentStatusUiModel, all three properties are public.
 * Equals, hashCode and toString are hand-written over all three values, with hashing combined in
 * the same order as the comparisons.
 */
package com.obdario.ui.journey.upgrade.model

import com.obdario.ui.common.widgets.payment.PaymentMethod

class PostPurchaseUiModel(
    val isPurchaseSuccessful: Boolean,
    val paymentMethod: PaymentMethod,
    val upgrade: ClassUpgradeUiModel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostPurchaseUiModel) return false

        if (isPurchaseSuccessful != other.isPurchaseSuccessful) return false
        if (paymentMethod != other.paymentMethod) return false
        if (upgrade != other.upgrade) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isPurchaseSuccessful.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + upgrade.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostPurchaseUiModel(isPurchaseSuccessful=$isPurchaseSuccessful, paymentMethod=$paymentMethod, upgrade=$upgrade)"
    }
}
