/*
 * Serializable model of a consent group, decoded from JSON where the group id is read from
 * "consentGroup" and the item list from either "consents" or "consentTexts". Both methods return a
 * modified copy and leave this instance unchanged. A null consents list stays null.
 */
package com.obdario.data.consents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class ConsentGroup(
    @SerialName(value = "consentGroup")
    val consentGroupId: String? = null,
    val afterwordText: String? = null,
    val introductionText: String? = null,
    val locale: String? = null,
    @JsonNames("consents", "consentTexts")
    val consents: List<ConsentItem>? = null,
    val synchronized: Boolean = false,
) {
    val descriptionTextTranslatable: TranslatableContent = TranslatableContent()

    /**
     * Declines all consents that had been withdrawn earlier
     */
    fun declineWithdrawnConsents(): ConsentGroup {
        return this.copy(consents = this.consents?.map {
            if (it.consentStatus == ConsentStatus.WITHDRAWN) {
                it.copy(consentStatus = ConsentStatus.DECLINED)
            } else {
                it
            }
        })
    }

    /**
     * Clears every reConsentRequired flag and reuses items whose flag is already false.
     */
    fun resetReConsentRequired(): ConsentGroup {
        return this.copy(consents = this.consents?.map {
            if (it.reConsentRequired) {
                it.copy(reConsentRequired = false)
            } else {
                it
            }
        })
    }
}
