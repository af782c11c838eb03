package com.obdario.model.consents

interface UserConsents {
    val consents: List<ConsentItem?>?

    companion object {
        // A missing list of new consents counts as a change.
        fun hasNewOrUpdatedConsents(oldConsents: List<ConsentItem>?, newConsents: List<ConsentItem>?) =
            newConsents?.any {
                it != null && isConsentNewOrUpdated(it, oldConsents)
            } ?: true

        // A consent is new when no old consent shares its text id, and updated when a matching old one reports so.
        private fun isConsentNewOrUpdated(newConsent: ConsentItem, oldConsents: List<ConsentItem>?): Boolean {
            // Stays true until an old consent with the same text id turns up; a null old list
            // leaves every consent new.
            var isNew = true
            oldConsents?.forEach { oldConsent ->
                if (oldConsent != null && oldConsent.consentTextId == newConsent.consentTextId) {
                    isNew = false
                    // The first matching old consent that reports an update decides at once, even
                    // when an earlier match did not.
                    if (oldConsent.isUpdated(newConsent)) return true
                }
            }
            return isNew
        }
    }
}
