/*
 * Keeps locally stored consent groups, one for cookies and two for marketing, in step with a
 * remote consent API. On first access the object registers for login and logout events, installs
 * Fuel interceptors, re-sends stored groups not yet marked synchronized, then fetches cookie
 * consents followed by marketing consents and publishes COMPLETED on status. Each fetch requests
 * English and Finnish texts in parallel through Single.zip and merges the Finnish texts into the
 * English groups as translations. The result is stored through PrefsService only when
 * UserConsents.hasNewOrUpdatedConsents reports a change. Saving goes through saveConsents, which
 * POSTs marketing groups or PUTs cookie groups under the cookie id, and a 204 reply marks the
 * group synchronized.
 */
package com.obdario.backend

import com.obdario.Configuration
import com.obdario.Util
import com.obdario.data.consents.model.ConsentGroupId.COOKIES
import com.obdario.data.consents.model.ConsentGroupId.FACCOUNT_MARKETING
import com.obdario.data.consents.model.ConsentGroupId.FPLUS_MARKETING
import com.obdario.backend.Operation.CONSENTS
import com.obdario.bookingflight.BookingFlowService
import com.obdario.event.Event
import com.obdario.event.LoginSuccessEvent
import com.obdario.event.LogoutDoneEvent
import com.obdario.login.CredentialsHandler
import com.obdario.model.consents.ConsentGroup
import com.obdario.model.consents.ConsentItem
import com.obdario.model.consents.ConsentStatus.ACCEPTED
import com.obdario.model.consents.ConsentStatus.DECLINED
import com.obdario.model.consents.ConsentStatus.WITHDRAWN
import com.obdario.model.consents.ConsigneeConsents
import com.obdario.model.consents.UserConsents
import com.obdario.service.ObdarioInstallationGuid
import com.obdario.service.LanguageService
import com.obdario.service.PrefsService
import com.obdario.service.ProfileService
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.interceptors.LogRequestAsCurlInterceptor
import com.github.kittinunf.fuel.rx.rxResponseObjectPair
import com.github.kittinunf.fuel.rx.rxResponsePair
import com.github.kittinunf.fuel.rx.rxResponseStringPair
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ConsentsService {
    /**
     * A BehaviorSubject hands its latest value to each new subscriber at once, so observers that
     * attach after fetchConsents has finished still see COMPLETED.
     */
    val status = BehaviorSubject.createDefault(Status.NOT_STARTED)

    private val finnishLanguage = LanguageService.Language.FINNISH.toString()

    /**
     * Items with these consentTextIds are set to ACCEPTED by preSelectConsentItems whenever their
     * group is returned for re-consent.
     */
    private val preselectedConsentItemIds = listOf("f-cookies-analytics")

    /**
     * Order matters here: the bus registration and both interceptors are in place before
     * synchronizeUserConsents and fetchConsents start the first requests. Interceptors added to
     * FuelManager.instance apply to every Fuel request made through that shared manager, not only
     * the ones in this object.
     */
    init {
        Event.getBus().register(this)
        if (!Configuration.isRelease()) FuelManager.instance.addRequestInterceptor(LogRequestAsCurlInterceptor)
        FuelManager.instance.addResponseInterceptor(CasReloginRequestInterceptor)
        synchronizeUserConsents()
        fetchConsents()
    }

    /**
     * getAllConsentGroups leaves out groups with withdrawn or re-consent items. Of the rest, each
     * group whose synchronized flag is false is sent again with declineWithdrawn false, and
     * saveConsents also rewrites it to prefs.
     */
    private fun synchronizeUserConsents() = getAllConsentGroups()
            .filter { !it.synchronized }
            .forEach { saveConsents(it, false) }

    /**
     * The default no-op callback is used, so a login refetches the marketing groups without
     * touching status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        fetchUserSpecificConsents()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutDoneEvent) {
        cleanUserSpecificConsents()
    }

    enum class Status {
        NOT_STARTED,
        ONGOING,
        COMPLETED
    }

    /**
     * The callback passed to fetchUserSpecificConsents runs once for each of the two marketing
     * groups, so COMPLETED is emitted twice, once when each marketing request ends.
     */
    fun fetchConsents() {
        fetchAppSpecificConsents {
            fetchUserSpecificConsents {
                status.onNext(Status.COMPLETED)
            }
        }
    }

    private fun cleanUserSpecificConsents() {
        PrefsService.instance.removeConsentGroup(ConsentGroupId.FPLUS_MARKETING.id)
        PrefsService.instance.removeConsentGroup(ConsentGroupId.FACCOUNT_MARKETING.id)
    }

    /**
     * The callback gets true on both success and error, so a failed cookie fetch still lets
     * fetchConsents go on to the marketing fetch.
     */
    private fun fetchAppSpecificConsents(function: (Boolean) -> Unit) {
            getCookieConsentsStatus(PrefsService.instance.cookieId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        Util.Log.d("Consents - App specific consents retrieved")
                        function(true)
                    }, {
                        Util.Log.w("Consents - Unable to load consent group! ", it)
                        function(true)
                    })
    }

    /**
     * The two groups are requested independently, and each success or failure calls
     * function(true). The caller is therefore told twice, in whichever order the requests finish.
     * getMarketingConsents already sets the io scheduler for these requests.
     */
    internal fun fetchUserSpecificConsents(function: (Boolean) -> Unit = {}) {

        getMarketingConsentStatus(ConsentGroupId.FPLUS_MARKETING).subscribe({
                                                                                Util.Log.d("Consents - User specific consents retrieved for Obdario plus")
                                                                                function(true)
                                                                            }, {
                                                                                Util.Log.w("Consents - Unable to load consent group! ", it)
                                                                                function(true)
                                                                            })

        getMarketingConsentStatus(ConsentGroupId.FACCOUNT_MARKETING).subscribe({
                                                                                   Util.Log.d("Consents - User specific consents retrieved for Obdario Account")
                                                                                   function(true)
                                                                               }, {
                                                                                   Util.Log.w("Consents - Unable to load consent group! ", it)
                                                                                   function(true)
                                                                               })
    }

    /**
     * Returns the stored groups that contain at least one WITHDRAWN item or an item with
     * reConsentRequired set. Example: a stored cookie group with one WITHDRAWN item is returned,
     * and any preselected item in it becomes ACCEPTED. That change is made only on the returned
     * object; prefs are not written here.
     */
    fun getNotSynchronizedConsentGroups(): List<ConsentGroup> {
        val consentGroups = ArrayList<ConsentGroup>()

        for (group in getConsentsStoredInSharedPref()) {
            group?.let {
                // The == true comparison drops groups whose consents list is null, because any on
                // a null list yields null.
                if (it.consents?.any { consentItem ->
                            consentItem?.consentStatus == WITHDRAWN || consentItem?.reConsentRequired == true
                        } == true) {
                    preSelectConsentItems(it)
                    consentGroups.add(it)
                }
            }
        }

        return consentGroups
    }

    /**
     * Changes the status in place on the group object; the change is kept only if the caller later
     * saves the group.
     */
    private fun preSelectConsentItems(consentGroup: ConsentGroup) {
        consentGroup.consents?.forEach { item ->
            if (preselectedConsentItemIds.contains(item?.consentTextId)) item?.consentStatus = ACCEPTED
        }
    }

    /**
     * Returns the complement of getNotSynchronizedConsentGroups among stored groups. Because of !=
     * false, a group with a null consents list is included: none yields null, and null != false is
     * true.
     */
    fun getAllConsentGroups(): List<ConsentGroup> {
        val consentGroups = ArrayList<ConsentGroup>()
        for (item in getConsentsStoredInSharedPref()) {
            item?.let {
                if (it.consents?.none { consentItem ->
                            consentItem?.consentStatus == WITHDRAWN || consentItem?.reConsentRequired == true
                        } != false) {
                    consentGroups.add(it)
                }
            }
        }
        return consentGroups
    }

    /**
     * When declineWithdrawn is set, every WITHDRAWN item becomes DECLINED before sending. Groups
     * whose id matches none of the three known ids are only saved locally.
     */
    fun saveConsents(consentGroup: ConsentGroup, declineWithdrawn: Boolean) {
        when {
            declineWithdrawn ->
                consentGroup.consents
                        ?.filter { it?.consentStatus == WITHDRAWN }
                        ?.forEach { it?.consentStatus = DECLINED }
        }
        when {
            consentGroup.consentGroupId == FPLUS_MARKETING.id -> postConsents(consentGroup)
            consentGroup.consentGroupId == FACCOUNT_MARKETING.id -> postConsents(consentGroup)

            consentGroup.consentGroupId == COOKIES.id -> putConsentsUnderCookieId(PrefsService.instance.cookieId, consentGroup)
        }

        // The group is stored right away, before the asynchronous request answers. On a 204 the
        // request handler stores it again with synchronized set to true.
        PrefsService.instance.saveConsentGroup(consentGroup)
    }

    /**
     * The three requests run concurrently, and an error in any of them fails the whole Single. The
     * cookie id returned now is stored for later calls. The web consents, however, are looked up
     * with the cookieId passed in, which is the id stored before this call.
     */
    private fun getCookieConsentsStatus(cookieId: String?): Single<Boolean> =
            Single.zip(getCookie("obdario.com", cookieId),
                       getConsentTexts(COOKIES.id),
                       getCookieConsents(cookieId),
                       { cookieIdResponse: Pair<Response, String?>, consentGroups: List<ConsentGroup>?, cookieConsents: Pair<Response?, ConsigneeConsents?> ->
                           PrefsService.instance.saveCookieId(cookieIdResponse.second)
                           // Only the first group returned by the texts endpoint is used as the
                           // cookie group.
                           val newConsentGroup = consentGroups!!.first()
                           PrefsService.instance.getConsentGroup(COOKIES.id)
                                   .let {
                                       val consentsFromMobile = it
                                       // Nothing is saved and false is emitted when the fetched
                                       // texts add or change nothing compared with the stored
                                       // cookie group.
                                       if (UserConsents.hasNewOrUpdatedConsents(consentsFromMobile?.consents, newConsentGroup.consents)) {
                                           val consentsFromWeb = cookieConsents.second
                                           newConsentGroup.consents?.forEach { consentItem ->
                                               if (consentItem != null) {
                                                   // The automatically added default item is skipped,
                                                   // so it keeps the ACCEPTED status given in
                                                   // creteDefaultCookieConsentItem.
                                                   if ("f-cookie-automatically-enabled-functional-cookie" == consentItem.consentTextId) {
                                                       return@forEach
                                                   }
                                                   // Items the web side has no record of, or all items
                                                   // when cookieId was null, get a null status.
                                                   consentItem.consentStatus = consentsFromWeb?.getConsentItem(consentItem.consentTextId)?.consentStatus
                                               }
                                           }
                                           PrefsService.instance.saveConsentGroup(newConsentGroup)
                                           return@zip true
                                       }
                                   }
                           return@zip false
                       }
            )

    /**
     * English and Finnish consents are requested concurrently. The Finnish texts are merged into
     * the English groups only when both lists are non-null.
     */
    private fun getMarketingConsentStatus(group: ConsentGroupId): Single<Boolean> =
            Single.zip(getMarketingConsents("en", group.id),
                       getMarketingConsents(finnishLanguage, group.id),
                       { en: Pair<Response, List<ConsentGroup>?>, fi: Pair<Response, List<ConsentGroup>?> ->
                           val engList = en.second
                           val fiList = fi.second
                           engList?.let { en ->
                               fiList?.let { fi ->
                                   injectOtherLanguagesIntoConsentGroups(en, fi, group.id)
                               }
                           }
                           // Each English group is compared with the copy stored under group.id.
                           // The first group that differs is saved and ends the zip with true, so
                           // any later groups in the list are neither checked nor saved.
                           en.second?.forEach { consentGroup ->
                               val localObject = PrefsService.instance.getConsentGroup(group.id)
                               if (UserConsents.hasNewOrUpdatedConsents(localObject?.consents, consentGroup.consents)) {
                                   PrefsService.instance.saveConsentGroup(consentGroup)
                                   return@zip true
                               }
                           }
                           return@zip false
                       }
            )

    /**
     * This overload zips the two language fetches of the two-argument getConsentTexts and emits
     * the English list after the Finnish translations have been merged into it.
     */
    private fun getConsentTexts(consentId: String) =
            Single.zip(
                    getConsentTexts(consentId, "en"),
                    getConsentTexts(consentId, finnishLanguage),
                    { en: List<ConsentGroup>?, fi: List<ConsentGroup>? ->
                        injectOtherLanguagesIntoConsentGroups(en!!, fi!!, consentId)
                        en
                    })

    /**
     * Matches groups by consentGroupId and items by consentTextId in nested loops. For a matched
     * group, the introduction texts go into descriptionTextTranslatable under en_GB and the
     * Finnish key. Item texts go into each item's itemTextTranslatable the same way.
     */
    private fun injectOtherLanguagesIntoConsentGroups(engList: List<ConsentGroup>, fiList: List<ConsentGroup>, consentId: String) {
        engList.forEach { eng ->
            fiList.forEach { fi ->
                if (eng.consentGroupId == fi.consentGroupId) {
                    if (consentId == ConsentGroupId.COOKIES.id) {
                        // For the cookie group, a default item is added to the English group once
                        // for every Finnish group whose id matches.
                        creteDefaultCookieConsentItem(eng, fi)
                    }
                    eng?.descriptionTextTranslatable?.addTranslation("en_GB", eng?.introductionText)
                    eng?.descriptionTextTranslatable?.addTranslation(finnishLanguage, fi?.introductionText)
                    eng.consents?.forEach { engItem ->
                        fi.consents?.forEach { fiItem ->
                            if (engItem?.consentTextId == fiItem?.consentTextId) {
                                engItem?.itemTextTranslatable?.addTranslation("en_GB", engItem?.text)
                                engItem?.itemTextTranslatable?.addTranslation(finnishLanguage, fiItem?.text)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The default item is inserted at index 0 so it comes first in the English group. Its item
     * text uses the group introduction texts in both languages.
     */
    private fun creteDefaultCookieConsentItem(eng: ConsentGroup, fi: ConsentGroup) {
        val defaultCookie = ConsentItem(consentTextId = "f-cookie-automatically-enabled-functional-cookie", consentStatus = ACCEPTED)
        defaultCookie?.itemTextTranslatable?.addTranslation("en_GB", eng?.introductionText)
        defaultCookie?.itemTextTranslatable?.addTranslation(finnishLanguage, fi?.introductionText)
        eng.consents?.add(0, defaultCookie)
    }

    /**
     * Always returns two entries, either of which may be null. The first is the cookie group. The
     * second is the Obdario Account marketing group when the profile has isObdarioId set, and the
     * Obdario Plus marketing group otherwise.
     */
    private fun getConsentsStoredInSharedPref(): List<ConsentGroup?> {
        return PrefsService.instance.let {
            listOf(
                    it.getConsentGroup(COOKIES.id),
                    if (ProfileService.profile?.isObdarioId == true) it.getConsentGroup(FACCOUNT_MARKETING.id)
                    else it.getConsentGroup(FPLUS_MARKETING.id)
            )
        }
    }

    /**
     * Sends a GET to /texts with locale and consentGroup query parameters, no bearer token and a
     * ten-second timeout. A list that fails isConsentTextValid is mapped to null.
     */
    private fun getConsentTexts(groupId: String, lang: String) =
            listOf("locale" to lang, "consentGroup" to groupId).let { params ->
                Fuel.get(Configuration.CONSENT_API_BASEURL + "/texts", params)
                        .header(headers())
                        .timeout(10000)
                        .rxResponseObjectPair(ConsentGroup.ArrayDeserializer())
                        .map {
                            Util.Log.d("Get text API called ${it.first}")
                            val consentGroups = it.second
                            if (isConsentTextValid(consentGroups)) {
                                consentGroups
                            } else null
                        }
            }

    /**
     * Accept and Content-Type are always JSON. The bearer token is added only when withToken is
     * set and a token exists. The API key is added only when useApiKey is set and the
     * configuration has a key for CONSENTS.
     */
    private fun headers(withToken: Boolean = false, useApiKey: Boolean = false) = mutableMapOf<String, String>().apply {
        put("Accept", "application/json")
        put("Content-Type", "application/json")

        val token = CredentialsHandler.getToken()
        if (null != token && withToken) {
            put("Authorization", "Bearer $token")
        }

        if (Configuration.ADD_CLIENT_ID_HTTP_HEADER) {
            put("X-Client-Id", ObdarioInstallationGuid.getInstallationGuid().toString())
        }

        val consentApiGwKeyId = Configuration.getApigwKeyIdByOperation(CONSENTS)
        if (null != consentApiGwKeyId && useApiKey) {
            put("X-API-KEY", consentApiGwKeyId)
        }
    }

    /**
     * Unlike the texts request, this one carries the bearer token and is subscribed on the io
     * scheduler. A body that fails isConsentTextValid maps to null instead of a pair.
     */
    private fun getMarketingConsents(locale: String, consentGroupId: String) =
            listOf("locale" to locale, "consentGroup" to consentGroupId).let { params ->
                Fuel.get(Configuration.FPLUS_CONSENT_API_BASEURL + "/consents", params)
                        .header(headers(true))
                        .timeout(10000)
                        .rxResponseObjectPair(ConsentGroup.ArrayDeserializer())
                        .subscribeOn(Schedulers.io())
                        .map {
                            Util.Log.d("Get consents API called ${it.second}")
                            val consentGroups = it.second
                            if (isConsentTextValid(consentGroups)) {
                                Pair(it.first, consentGroups)
                            } else {
                                null
                            }
                        }
            }

    /**
     * Returns true for a null list. Returns false as soon as any group has an item whose text is
     * null or blank. Example: one group with items "Email offers" and " " gives false.
     */
    private fun isConsentTextValid(consentGroups: List<ConsentGroup>?)
            = consentGroups?.none {
        it.consents?.any { consentItem ->
            consentItem?.text.isNullOrBlank()
        } == true
    } ?: true


    /**
     * The Cookie header, built from CONSENT_COOKIE_ID followed by the id, is sent only when a
     * cookie id is already known. Without it, the server reply supplies the id that gets stored.
     */
    private fun getCookie(domain: String, cookieId: String?) =
            listOf("domain" to domain)
                    .let { params ->
                        Fuel.get(Configuration.CONSENT_API_BASEURL + "/cookies/consents", params)
                                .header(headers().apply { cookieId?.let { put("Cookie", Configuration.CONSENT_COOKIE_ID + it) } })
                                .timeout(10000)
                                .rxResponseStringPair()
                                .map {
                                    // Any failure to read cookieId from the body is logged and
                                    // replaced by an empty string, so the surrounding zip does not
                                    // fail on a bad body.
                                    val asString = try {
                                        JsonParser().parse(it.second).asJsonObject.get("cookieId").asString
                                    } catch (parseError: Exception) {
                                        Util.Log.e("CookieID API response parse error")
                                        ""
                                    }
                                    Pair(it.first, asString)
                                }
                    }

    private fun getCookieConsents(cookieId: String?): Single<Pair<Response?, ConsigneeConsents?>> {
        // Without a cookie id no request is made, and a pair of nulls keeps the zip in
        // getCookieConsentsStatus able to complete.
        if (cookieId == null) return Single.just(Pair(null, null))

        return Fuel.get(Configuration.CONSENT_API_BASEURL + "/cookies/$cookieId/consents")
                .header(headers(useApiKey = true))
                .timeout(10000)
                .rxResponseObjectPair(ConsigneeConsents.Deserializer())
                .map { Pair(it.first, it.second) }
    }

    /**
     * Builds the request body from the source, the locale when present, and each item serialized
     * with Gson minus its itemTextTranslatable field. The default cookie item is left out. A
     * JSONException yields null, and postConsents then sends nothing.
     */
    private fun consentsPayload(group: ConsentGroup): JSONObject? = try {
        JSONObject().apply {
            put("source", "finnairmobileapp")
            group.locale?.let { put("locale", it) }
            put("consents", JSONArray().apply {
                group.consents?.forEach {

                    if ("f-cookie-automatically-enabled-functional-cookie" == it?.consentTextId) {
                        return@forEach
                    }


                    it?.let {
                        JSONObject(Gson().toJson(it)).apply {
                            remove("itemTextTranslatable")
                            put(this)
                        }
                    }
                }
            })
        }
    } catch (payloadException: JSONException) {
        null
    }


    /**
     * Posts with the bearer token. On a 204 reply the group is marked synchronized, its
     * reConsentRequired flags are cleared, it is stored, and
     * BookingFlowService.injectCookieItem(true) is called. A successful reply with any other
     * status leaves synchronized unchanged, so synchronizeUserConsents sends the group again on
     * the next start.
     */
    fun postConsents(consentGroup: ConsentGroup) {
            consentsPayload(consentGroup)
                    ?.let {
                        Fuel.post(Configuration.CONSENT_API_BASEURL + "/consents")
                                .header(headers(withToken = true))
                                .body(it.toString())
                                .timeout(10000)
                                .rxResponsePair()
                                .doOnSuccess {
                                    Util.Log.d("Post consent ${it.first}")
                                    if (it.first.statusCode == 204) {
                                        consentGroup.synchronized = true
                                        consentGroup.consents?.forEach { consentItem ->
                                            if (consentItem?.reConsentRequired == true) {
                                                consentItem.reConsentRequired = false
                                            }
                                        }
                                        PrefsService.instance.saveConsentGroup(consentGroup)
                                        BookingFlowService.injectCookieItem(true)
                                    }
                                }.subscribe({}, { Util.Log.w("Consents - Unable to post consents! ", it) })
                    }
    }

    /**
     * Uses the API key instead of the bearer token and targets the cookie id given by the caller.
     * On a 204 reply the group is marked synchronized and stored, but unlike postConsents its
     * reConsentRequired flags are left as they are.
     */
    fun putConsentsUnderCookieId(cookieId: String?, consentGroup: ConsentGroup) {
        consentsPayload(consentGroup)
            .let {
                Fuel.put(Configuration.CONSENT_API_BASEURL + "/cookies/$cookieId/consents")
                        .header(headers(useApiKey = true))
                        .body(it.toString())
                        .timeout(10000)
                        .rxResponsePair()
                        .doOnSuccess {
                            Util.Log.d("PUT consents under cookie ${it.first}")
                            if (it.first.statusCode == 204) {
                                consentGroup.synchronized = true
                                PrefsService.instance.saveConsentGroup(consentGroup)
                                BookingFlowService.injectCookieItem(true)
                            }
                        }.subscribe({}, { Util.Log.w("Consents - Unable to put cookie consents! ", it) })
            }
    }
}
