/*
 * Keeps consent groups in step between a local store and a remote service, and applies cookie
 * choices to Firebase analytics. Fetching is done per device for cookies and, only for a logged-in
 * user, for marketing. Posting runs through postAndSaveUnsyncedConsentGroup, which reports cookie
 * choices to analytics and then posts by group id. A group is stored as the server returned it
 * only when the post gives a result. A user's failed submission is instead kept locally, so that
 * the no-argument overload can retry it later.
 */
package com.obdario.data.consents

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.domain.login.LoginStateHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class ConsentsRepository(
    private val loginStateHandler: LoginStateHandler,
    private val consentsRemote: ConsentsRemote,
    private val consentsLocal: ConsentsLocal,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Retries every answered group not yet marked synchronized; passing false means a failure
     * leaves the stored copy untouched.
     */
    suspend fun postAndSaveUnsyncedConsentGroup() {
        getAnsweredConsentGroups().forEach {
            if (!it.synchronized) postAndSaveUnsyncedConsentGroup(it, false)
        }
    }

    /**
     * Groups with null consents appear in neither list; an empty consent list counts as answered,
     * since none() is true on it.
     */
    fun getAnsweredConsentGroups(): List<ConsentGroup> {
        return consentsLocal.getAllConsentGroups()
            .filter { it.consents?.none { item -> item.consentStatus == ConsentStatus.WITHDRAWN || item.reConsentRequired } == true }
    }

    fun getNotAnsweredConsentGroups(): List<ConsentGroup> {
        return consentsLocal.getAllConsentGroups()
            .filter { !it.consents.isNullOrEmpty() && it.consents.any { item -> item.consentStatus == ConsentStatus.WITHDRAWN || item.reConsentRequired } }
    }

    /**
     * An item missing from the map is declined, so with items a and b and a map of only a to true,
     * a becomes ACCEPTED and b DECLINED. An unknown groupId does nothing.
     */
    suspend fun postAndSaveConsentGroup(groupId: String, statusesByItemId: Map<String, Boolean>) {
        withContext(defaultDispatcher) {
            consentsLocal.getConsentGroup(groupId)?.let { consentGroup ->
                val updatedConsentGroup = consentGroup.copy(consents = consentGroup.consents?.map { consentItem ->
                    consentItem.copy(
                        consentStatus = if (statusesByItemId[consentItem.consentTextId] == true) {
                            ConsentStatus.ACCEPTED
                        } else {
                            ConsentStatus.DECLINED
                        }
                    )
                })
                postAndSaveUnsyncedConsentGroup(updatedConsentGroup, true)
            }
        }
    }

    suspend fun postAndSaveUnsyncedConsentGroup(consentGroup: ConsentGroup, initWithUserAction: Boolean) {
        withContext(ioDispatcher) {
            // Runs before posting, so analytics reflects the submitted choices even when the post
            // fails.
            trackConsentGroup(consentGroup)
            val consentGroupToPost = if (initWithUserAction) consentGroup.declineWithdrawnConsents() else consentGroup
            // Only a user's submission is saved on failure; retries already have their copy
            // stored.
            if (!postAndTryToSaveConsentGroup(consentGroupToPost) && initWithUserAction) {
                consentsLocal.saveConsentGroup(consentGroupToPost)
            }
        }
    }

    private suspend fun postAndTryToSaveConsentGroup(consentGroup: ConsentGroup): Boolean {
        // Inside the second run, this is the server's response, not the posted group.
        consentGroup.resetReConsentRequired().run {
            when (consentGroupId) {
                ConsentGroupId.FPLUS_MARKETING.id -> consentsRemote.postConsentGroup(this)
                // Cookie groups can only be posted once a cookie id is stored; without one this
                // yields null and the method returns false.
                ConsentGroupId.COOKIES.id -> consentsLocal.getCookieId()?.let { consentsRemote.postConsentGroupForCookie(it, this) }
                else -> null
            }?.run {
                consentsLocal.saveConsentGroup(this)
                return true
            }
        }
        return false
    }

    suspend fun fetchAndSaveAllConsents() {
        fetchAndSaveDeviceSpecificConsents()

        // Device consents are fetched first, whether or not the user is logged in.
        if (!loginStateHandler.isLoggedIn()) return

        fetchAndSaveUserSpecificConsents()
    }

    private suspend fun fetchAndSaveDeviceSpecificConsents() {
        fetchAndSaveCookieConsents()
    }

    private suspend fun fetchAndSaveCookieConsents() {
        withContext(ioDispatcher) {
            val cookieId = getOrCreateCookieId()
            val cookieGroup = consentsRemote.getCookieConsents(cookieId)
            val cookieGroupFromLocal = consentsLocal.getConsentGroup(ConsentGroupId.COOKIES.id)

            // Translated groups are only needed when consents are missing or still need an answer
            if (cookieGroup != null || cookieGroupFromLocal == null) {
                if (cookieGroup == null || cookieGroup.consents == null || cookieGroup.consents.any { it.reConsentRequired || it.consentStatus == ConsentStatus.WITHDRAWN }) {
                    consentsRemote.getTranslatedConsentGroupsForDeviceSpecificConsents(ConsentGroupId.COOKIES.id).forEach {
                        consentsLocal.saveNewCookieGroupIfNeeded(cookieGroupFromLocal, it, cookieGroup)
                    }
                }
            }
        }
    }

    private suspend fun getOrCreateCookieId(): String? {
        return withContext(ioDispatcher) {
            val currentCookieId = consentsLocal.getCookieId()
            val cookieId = consentsRemote.getOrCreateCookieId(currentCookieId)

            // Saves the service result even when it is null, while the caller still falls back to
            // the earlier id.
            consentsLocal.saveCookieId(cookieId)

            return@withContext cookieId ?: currentCookieId
        }
    }

    private suspend fun fetchAndSaveUserSpecificConsents() {
        fetchAndSaveMarketingConsents()
    }

    private suspend fun fetchAndSaveMarketingConsents() {
        // Runs on the caller's dispatcher, unlike the cookie fetch; groups without an id are
        // skipped.
        consentsRemote.getTranslatedConsentGroupsForUserSpecificConsents(ConsentGroupId.FPLUS_MARKETING.id).forEach { consentGroup ->
            consentGroup.consentGroupId?.let { consentGroupId ->
                consentsLocal.saveDeviceSpecificConsentGroupIfNeeded(consentsLocal.getConsentGroup(consentGroupId), consentGroup)
            }
        }
    }

    fun getCookieConsentStatuses(): Map<String, Boolean> {
        return consentsLocal.getCookiesConsentStatuses()
    }

    private fun trackConsentGroup(consentGroup: ConsentGroup) {
        var analyticsAccepted = false
        var adsAccepted = false
        // Flags default to false; any status other than ACCEPTED turns one off, and a later
        // matching item overrides an earlier one.
        consentGroup.consents?.filter { it.consentStatus != null && it.consentTextId != null }?.forEach { consentItem ->
            when (consentItem.consentTextId) {
                ConsentTextId.COOKIE_ADS.id -> adsAccepted = consentItem.consentStatus == ConsentStatus.ACCEPTED
                ConsentTextId.COOKIE_ANALYTICS.id -> analyticsAccepted = consentItem.consentStatus == ConsentStatus.ACCEPTED
            }
        }
        FirebaseGA4Analytics.initPersonalisedAds(analyticsAccepted, adsAccepted)
    }
}
