package com.obdario.data.consents

import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.consents.model.ConsigneeConsents
import org.koin.core.annotation.Factory

@Factory
class ConsentsLocal (
    private val sharedPrefsDataLocal: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance()
) {

    fun getCookieId(): String? = sharedPrefsDataLocal.getCookieId()
    fun saveCookieId(remoteCookieId: String?) {
        sharedPrefsDataLocal.saveCookieId(remoteCookieId)
    }
    /**
     * Only the marketing and cookie groups are read; the app-data group is never included, and
     * groups not stored are dropped rather than returned as null.
     */
    fun getAllConsentGroups(): List<ConsentGroup> = listOfNotNull(
        sharedPrefsDataLocal.getConsentGroup(ConsentGroupId.FPLUS_MARKETING.id),
        sharedPrefsDataLocal.getConsentGroup(ConsentGroupId.COOKIES.id)
    )
    fun saveConsentGroup(consentGroup: ConsentGroup) {
        sharedPrefsDataLocal.saveConsentGroup(consentGroup)
    }
    fun getConsentGroup(groupId: String): ConsentGroup? {
        return sharedPrefsDataLocal.getConsentGroup(groupId)
    }
    fun getCookiesConsentStatuses() = sharedPrefsDataLocal.getCookieConsentStatuses()

    /**
     * Saves the new cookie consent group if it has new or updated consents compared to the old one.
     * Consent statuses and `reConsentRequired` flags are taken from [consigneeConsents],
     * except for the COOKIE_AUTO_ENABLED_FUNCTIONAL consent, which is kept as it is.
     *
     * @param oldCookieGroup the existing consent group, to be replaced with the new one
     * @param newCookieGroupWithoutStatuses the new consent group, without consent statuses
     * @param consigneeConsents consents from which to extract consent statuses
     */
    fun saveNewCookieGroupIfNeeded(
        oldCookieGroup: ConsentGroup?,
        newCookieGroupWithoutStatuses: ConsentGroup?,
        consigneeConsents: ConsigneeConsents?
    ) {
        // Nothing is written unless the new group adds or changes a consent against the stored
        // one, so unchanged server texts never overwrite stored statuses.
        if (ConsentItem.hasNewOrUpdatedConsents(oldCookieGroup?.consents, newCookieGroupWithoutStatuses?.consents)) {
            val newGroup = newCookieGroupWithoutStatuses?.copy(
                // Transfer consent data from consigneeConsents
                consents = newCookieGroupWithoutStatuses.consents?.map { consentItem ->
                    if (consentItem.consentTextId != ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id) {
                        // If the consent is not for auto enabled functional cookies,
                        // transfer consent status and re-consent flag from consigneeConsents to the newly updated consent
                        val newConsentData = consigneeConsents?.getConsentItem(consentItem.consentTextId)
                        // A consent missing from consigneeConsents gets a null status and
                        // reConsentRequired false, so stale local values are not carried over.
                        consentItem.copy(
                            consentStatus = newConsentData?.consentStatus,
                            reConsentRequired = newConsentData?.reConsentRequired ?: false
                        )
                    } else {
                        // The auto-enabled functional consent keeps whatever status the incoming
                        // group already carries, since consignee data is not consulted for it.
                        consentItem
                    }
                },
            )
            // A null new group passes the change check only if it differs from the old, yet is
            // never saved, so the stored group is left in place.
            if (newGroup != null) {
                saveConsentGroup(newGroup)
            }
        }
    }

    /**
     * Save a new version of a device specific consent group if it has new or updated consents
     *
     * @param oldCookieGroup the currently saved group of consents
     * @param newCookieGroupWithStatuses new group of consents
     */
    fun saveDeviceSpecificConsentGroupIfNeeded(
        oldCookieGroup: ConsentGroup?,
        newCookieGroupWithStatuses: ConsentGroup?
    ) {
        // Statuses come with the group itself here, so it is stored unchanged once the change
        // check passes.
        if (ConsentItem.hasNewOrUpdatedConsents(oldCookieGroup?.consents, newCookieGroupWithStatuses?.consents)) {
            newCookieGroupWithStatuses?.let {
                saveConsentGroup(it)
            }
        }
    }
}
