/*
 * Consignee consent data where every field may be absent, plus a lookup of one item by its text
 * id.
 */
package com.obdario.data.consents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents the consents for a consignee. */
@Serializable
data class ConsigneeConsents(
    val locale: String? = null,
    val source: String? = null,
    @SerialName("consentGroup")
    val consentGroupId: String? = null,
    val consents: List<ConsentItem>? = null,
) {
    /**
     * Returns null when consents is null or nothing matches; the first match wins, and a null
     * argument finds only an item whose id is null.
     */
    fun getConsentItem(consentTextId: String?): ConsentItem? {
        return consents?.find { it.consentTextId == consentTextId }
    }
}
