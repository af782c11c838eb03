/*
 * Serializable frequent flyer card record in which only the card number and company code are
 * required.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FrequentFlyerCard(
    val cardNumber: String,
    val companyCode: String,
    val id: String? = null,
    val tierLevel: String? = null,
    val tierLevelName: String? = null,
    val allianceTierLevelName: String? = null,
) {
    /**
     * True only when companyCode exactly matches "AY", case-sensitively.
     */
    fun isObdarioCard() = "AY" == companyCode
}
