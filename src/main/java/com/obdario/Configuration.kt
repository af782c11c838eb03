package com.obdario

import android.app.Application
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import com.obdario.domain.order.model.OrderId
import com.obdario.service.RemoteConfService

object Configuration {

    /** Change-my-booking URL */
    var CHANGE_MY_BOOKING_URL: String = ""
        private set

    private val USER_AGENT = "ObdarioApp/3.0.2 (Android ${Build.VERSION.RELEASE}; ${Build.HARDWARE})"
    private val APIGW_BASE_URL_NOTIFICATION = "https://api.airline.example/a/mobiledb/mobiledb"
    val AWS_MOBILE_APPS_URL: String

    val CONSENT_API_BASEURL: String

    val CMS_PROMPTS: String
    val CMS_CATALOG: String
    val CMS_TRANSLATIONS: String
    val PUSH_NOTIFICATION_BASE_URL: String
    private val AWS_MY_JOURNEY_URL: String

    // How long a booking in the short list stays cached, in seconds.
    // 1 hour in the production backend.
    var BOOKING_CACHE_SECONDS_IN_SHORT_LIST: Int
        private set

    // concurrency used to fetch individual bookings.
    var BOOKING_FETCH_CONCURRENCY: Int
        private set

    // concurrency used to fetch the short list of bookings.
    var BOOKING_SHORT_LIST_CONCURRENCY: Int
        private set

    // cache lifespan in seconds applied when refreshing orders.
    var ORDERS_REFRESH_CACHE_SECONDS: Long
        private set

    // number of retries by DataPoller.
    var DATA_POLLER_RETRIES_COUNT: Int
        private set

    // number of retries by DataPoller in case of an error.
    var DATA_POLLER_RETRIES_IN_ERROR_COUNT: Int
        private set

    // timeout in seconds used by DataPoller.
    var DATA_POLLER_TIMEOUT_SECONDS: Int
        private set

    // whether the client id HTTP header is added to requests.
    var ADD_CLIENT_ID_HTTP_HEADER: Boolean
        private set

    private var ACCOUNT_CACHE_SECONDS: Int

    private val ACCOUNT_URL: String
    private val TRANSACTION_URL: String
    val ACCOUNT_GUEST_URL: String
    val CUSTOMER_SERVICE_INFO_URL: String

    val userAgent: String
        get() = USER_AGENT

    /**
     * Derived URLs must be assigned after AWS_MOBILE_APPS_URL; a val read before its assignment in
     * init does not compile.
     */
    init {
        AWS_MOBILE_APPS_URL = backendUrl("https://api.airline.example/d/mobileapp/service-prod")

        // Consent API base url
        CONSENT_API_BASEURL = "${AWS_MOBILE_APPS_URL}/consents"

        // The %s placeholders are filled with String.format; CMS_CATALOG takes two arguments, the
        // other CMS URLs one.
        CMS_PROMPTS = backendUrl("https://mobileapp.airline.example/service/json/v1/paths/fi-%s/app-prompts?propertySet=finnaircom&nestingDepth=3")
        CMS_CATALOG = backendUrl("https://mobileapp.airline.example/service/json/v1/search/fi-%s?documenttype=FICatalog&locale=%s_FI&propertySet=finnairapp&nestingDepth=2&duplicates=true&subjectTaxonomyExtRef=Subject/obdario-catalog-onboard")
        CMS_TRANSLATIONS =
            backendUrl("https://cms.airline.example/service/json/v1/paths/fi-%s/translations?properties=localSettings&nestingDepth=1")

        // push notification api
        PUSH_NOTIFICATION_BASE_URL =
            backendUrl("https://api.airline.example/d/mobileapp/push-notification-base")

        AWS_MY_JOURNEY_URL = "${AWS_MOBILE_APPS_URL}/my-journey"

        // Backend specific settings: preproduction, production, otherwise debug.
        if (isBackendPreproduction()) {
            // A 600-second short-list cache is ten minutes, against 3600 seconds, one hour, in
            // production.
            BOOKING_CACHE_SECONDS_IN_SHORT_LIST = 600
            BOOKING_FETCH_CONCURRENCY = 5
            BOOKING_SHORT_LIST_CONCURRENCY = 5
            ORDERS_REFRESH_CACHE_SECONDS = 120
            DATA_POLLER_RETRIES_COUNT = 30
            DATA_POLLER_RETRIES_IN_ERROR_COUNT = 5
            DATA_POLLER_TIMEOUT_SECONDS = 5
            ADD_CLIENT_ID_HTTP_HEADER = true
            // Takes three %s arguments in order: the language in the path, recLoc, then lastName.
            // Values are not encoded here, so callers must encode them.
            CHANGE_MY_BOOKING_URL = "https://www-master.airline.example/fi-%s/manage?recLoc=%s&lastName=%s&openChangeModal=true&utm_source=obdario-app&utm_medium=app-webview&utm_campaign=change-my-flight"
            ACCOUNT_CACHE_SECONDS = 120

        } else if (isBackendProduction()) {
            // Production
            BOOKING_CACHE_SECONDS_IN_SHORT_LIST = 3600
            BOOKING_FETCH_CONCURRENCY = 2
            BOOKING_SHORT_LIST_CONCURRENCY = 2
            ORDERS_REFRESH_CACHE_SECONDS = 120
            DATA_POLLER_RETRIES_COUNT = 12
            DATA_POLLER_RETRIES_IN_ERROR_COUNT = 3
            DATA_POLLER_TIMEOUT_SECONDS = 5
            ADD_CLIENT_ID_HTTP_HEADER = false
            CHANGE_MY_BOOKING_URL = "https://www.airline.example/fi-%s/manage?recLoc=%s&lastName=%s&openChangeModal=true&utm_source=obdario-app&utm_medium=app-webview&utm_campaign=change-my-flight"
            ACCOUNT_CACHE_SECONDS = 120
        } else {
            // Debug
            BOOKING_CACHE_SECONDS_IN_SHORT_LIST = 3
            BOOKING_FETCH_CONCURRENCY = 10
            BOOKING_SHORT_LIST_CONCURRENCY = 10
            ORDERS_REFRESH_CACHE_SECONDS = 3
            DATA_POLLER_RETRIES_COUNT = 12
            DATA_POLLER_RETRIES_IN_ERROR_COUNT = 3
            DATA_POLLER_TIMEOUT_SECONDS = 5
            ADD_CLIENT_ID_HTTP_HEADER = true
            ACCOUNT_CACHE_SECONDS = 120
        }

        // ACCOUNT_URL must be set before TRANSACTION_URL and ACCOUNT_GUEST_URL, which extend it,
        // e.g. ".../service-prod/account/guest".
        ACCOUNT_URL = "${AWS_MOBILE_APPS_URL}/account"
        TRANSACTION_URL = "${ACCOUNT_URL}/transactions"
        ACCOUNT_GUEST_URL = "${ACCOUNT_URL}/guest"
        CUSTOMER_SERVICE_INFO_URL = "${AWS_MOBILE_APPS_URL}/customer-support"
    }

    /**
     * The start command's setting, the system property `obdario.backend` (its backend stand-in): unset, [url] as given;
     * set, `<setting>/<host><path>[?query]`, the host kept as the first path segment.
     */
    fun backendUrl(url: String): String =
        System.getProperty("obdario.backend")?.let { "$it/${url.substringAfter("://")}" } ?: url

    /**
     * Release is tied to the production backend alone, so a preproduction build is never treated
     * as release.
     */
    fun isRelease(): Boolean {
        return isBackendProduction()
    }

    fun helsinkiTerminalMapUrl(): String {
        // Returns the remotely configured value each time, so it may change after this object is
        // initialized.
        return RemoteConfService.getHelsinkiDynamicTerminalMapUrl()
    }

    /**
     * Any language other than "fi", including an empty string, gets the English page.
     */
    fun travelClassUpgradeTermsUrl(lang: String) = if (lang == "fi") {
        "https://www.airline.example/fi-fi/info/matkustusluokan-korotuksen-s%C3%A4%C3%A4nn%C3%B6t-ja-ehdot-"
    } else {
        "https://www.airline.example/fi-en/info/travel-class-upgrade-terms-and-conditions"
    }

    fun obdarioAccountJoinUrl() = "$AWS_MOBILE_APPS_URL/account"

    fun getJoinFPlusUrl(lang: String): String {
        return if (lang == "fi") {
            "https://auth.airline.example/content/fi_FI/join/obdario-plus"
        } else {
            "https://auth.airline.example/content/en_FI/join/obdario-plus"
        }
    }

    /**
     * The lang value is inserted without encoding and must already be URL-safe.
     */
    // Finavia's security queue times, through the app backend's proxy; the proxy takes no app key.
    val FINAVIA_PROXY_SECURITY_QUEUE_URL: String
        get() = "$AWS_MOBILE_APPS_URL/finavia/security-queue"
    val FINAVIA_PROXY_SECURITY_QUEUE_APP_KEY: String
        get() = ""

    // The onboard Wi-Fi portal: its token vault, and its login page, whose %s takes the token.
    const val NORDIC_SKY_API_VAULT = "https://www.inflight-portal.example/api/vault/100"
    const val NORDIC_SKY_API_LOGIN = "https://www.inflight-portal.example/#/from-mobile/%s?utm_source=example_mobile_app"

    /** The onboard menu catalog of CMS_CATALOG in [lang]. */
    fun getOnboardMenuUrl(lang: String) = String.format(CMS_CATALOG, lang, lang)

    fun getMyJourneyFeedUrl(lang: String) = "$AWS_MY_JOURNEY_URL/feeds?lang=$lang"

    fun getRestrictedItemsUrl(lang: String) =  "$AWS_MOBILE_APPS_URL/checkin/restricted-items?locale=$lang"

    /**
     * Uri.encode escapes reserved characters in the order id so it stays a single path segment,
     * e.g. "A/B" becomes "A%2FB".
     */
    fun getCheckInUrl(orderId: OrderId) =  "$AWS_MOBILE_APPS_URL/checkin/accept/${Uri.encode(orderId.value)}"

    fun getConfirmVoluntaryDeniedBoardingUrl(orderId: OrderId) =  "$AWS_MOBILE_APPS_URL/checkin/${Uri.encode(orderId.value)}/voluntary-denied-boarding"

    fun getCancelCheckInUrl(orderId: OrderId) =  "$AWS_MOBILE_APPS_URL/checkin/cancel/${Uri.encode(orderId.value)}"

    fun getEditOrderPassengerUrl(orderId: OrderId) =  "$AWS_MOBILE_APPS_URL/checkin/update-passenger-details/${Uri.encode(orderId.value)}"

    fun isDebuggable(appContext: Application): Boolean {
        // Reads the manifest debuggable flag of the installed build, which is independent of the
        // backend chosen by the isBackend functions.
        return appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun isBackendDebug():Boolean {
        return false
    }

    fun isBackendPreproduction(): Boolean {
        return false
    }

    fun isBackendProduction():Boolean {
        return true
    }
}
