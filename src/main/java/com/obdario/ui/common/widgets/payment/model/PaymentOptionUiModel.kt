/*
 * Holds a nullable payment method and analytics event name, and treats two instances as equal only
 * when both values match; hashCode and toString use the same two fields.
 */
package com.obdario.ui.common.widgets.payment.model

import com.obdario.ui.common.widgets.payment.PaymentMethod

class PaymentOptionUiModel {
    private var type: PaymentMethod? = null

    private var analyticsEventName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionUiModel) return false

        if (type != other.type) return false
        if (analyticsEventName != other.analyticsEventName) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so an empty model hashes to 0.
        var result = type.hashCode()
        result = 31 * result + analyticsEventName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentOptionUiModel(type=$type, analyticsEventName=$analyticsEventName)"
    }
}
