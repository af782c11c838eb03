/*
 * Wraps the shared Firebase Remote Config instance as a singleton that the rest of the app asks
 * for flags, limits, URLs and lists. The instance is created lazily: the first read of any value
 * sets the bundled XML defaults and starts a background fetch, and a successful fetch is
 * activated. Until then, getters return defaults or previously activated values. Most getters read
 * one key directly. Some split strings into lists, decode JSON, pick text by the saved language,
 * or fill URL templates with `String.format`.
 */
package com.obdario.service

import android.os.Build
import com.obdario.BuildConfig
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.airlines.model.Airline
import com.obdario.data.auth.model.DebugUser
import com.obdario.data.auth.model.DebugUserResponse
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.getDefaultJsonFormat
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.logger.Log
import com.obdario.model.apprating.AppRatingConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object RemoteConfService {

    /**
     * Runs only once, from the lazy initializer of fbRC. The defaults are registered before
     * refresh, so getters have values while the fetch is still in flight.
     */
    private fun init(frc: FirebaseRemoteConfig) {
        if (inDebugMode()) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                // WARNING: don't actually do this in production!
                .setMinimumFetchIntervalInSeconds(5 * 60L)
                .build()
            frc.setConfigSettingsAsync(configSettings)
            Log.d("Firebase setup development mode")
        }
        frc.setDefaultsAsync(R.xml.remote_config_defaults)
        refresh(frc)
    }

    private val languageRepository = LanguageRepository

    /**
     * The first access to any getter triggers getInstance, init and a fetch. Kotlin's default lazy
     * is synchronized, so init runs only once even under concurrent first access.
     */
    internal val fbRC by lazy {
        FirebaseRemoteConfig.getInstance().also {
            init(it)
        }
    }

    fun getFlightViewRefreshTimeoutSeconds(): Long {
        return fbRC.getLong("flightView_refresh_timeout_seconds")
    }

    fun getFlightViewDelayThresholdMinutes(): Long {
        return fbRC.getLong("flight_view_delay_threshold_minutes")
    }

    fun getHelsinkiDynamicTerminalMapEnabled(): Boolean {
        return fbRC.getBoolean("android_helsinki_dynamic_terminal_map_enabled")
    }

    fun getHelsinkiDynamicTerminalMapUrl(): String {
        return fbRC.getString("helsinki_dynamic_terminal_map_url")
    }

    fun getPaymentLegalInfo(): String? {
        // The value is a JSON object keyed by language code. For example, with {"en":"A","fi":"B"}
        // and a saved language of "fi", the method returns "B".
        val paymentLegalInfo = fbRC.getString("payment_legal_information") // JSON map of language code to text
        val paymentLegalInfoMap = getDefaultJsonFormat().decodeFromJsonString<Map<String, String>>(paymentLegalInfo)
        val savedOrFallbackLanguage = languageRepository.getSavedOrFallbackLanguageCode()
        // Gives null when the map has no entry for the current language code.
        return paymentLegalInfoMap[savedOrFallbackLanguage]
    }

    fun getNewBookingBaseUrl(): String {
        return fbRC.getString("new_booking_url")
    }

    fun isBookingBrowserModeOn(): Boolean {
        return fbRC.getBoolean("android_booking_browser_mode_on")
    }

    fun isBookingEnabled(): Boolean {
        return fbRC.getBoolean("android_new_booking_enabled")
    }

    fun getNewBookingMinApi(): Int {
        // The remote value is stored as a Long and narrowed to Int for comparison with the SDK
        // level.
        return fbRC.getLong("android_min_api").toInt()
    }

    fun getWhiteListUrls(): List<String> {
        // Splits on single spaces, so a blank value yields a list holding one empty string, and
        // doubled spaces yield empty entries. The other space-split getters below behave the same
        // way.
        return fbRC.getString("android_white_list_urls").split(" ")
    }

    fun getBlackListUrls(): List<String> {
        return fbRC.getString("android_black_list_urls").split(" ")
    }

    fun getTrustedDomains(): List<String> {
        return fbRC.getString("trusted_domains").split(" ")
    }

    val economyComfortShortHaulFlightNumbers: List<String>
        get() = fbRC.getString("economy_comfort_short_haul_flight_numbers").split(" ")

    fun getCheckoutWhiteListUrls(): List<String> {
        return fbRC.getString("android_checkout_white_list_urls").split(" ")
    }

    fun getCheckoutBlackListedUrls(): List<String> {
        return fbRC.getString("android_checkout_black_list_urls").split(" ")
    }

    fun getAppRatingConfig(): AppRatingConfig {
        return AppRatingConfig(
                isEnabled = fbRC.getBoolean("android_app_rating_enabled"),
                firstPromptDelayInDays = fbRC.getLong("app_rating_first_prompt_delay_in_days").toInt(),
                promptFrequencyInDays = fbRC.getLong("app_rating_prompt_frequency_in_days").toInt(),
                appLaunchesBetweenPrompts = fbRC.getLong("app_rating_app_launches_between_prompts").toInt(),
                showToTiers = fbRC.getString("app_rating_tiers").split(";")
        )
    }

    fun isPullToRefreshEnabled(): Boolean {
        return fbRC.getBoolean("pull_to_refresh_enabled")
    }

    fun getMaxWebViewStateLengthB(): Long {
        return fbRC.getLong("max_web_view_state_length_b")
    }

    fun getChromiumStateKey(): String {
        return fbRC.getString("chromium_state_key")
    }

    fun getDaysToExpireBooking(): Long {
        return fbRC.getLong("days_to_expire_booking")
    }

    fun getPushNotificationGateInfoTtlSeconds(): Long {
        return fbRC.getLong("push_notification_gate_info_ttl_seconds")
    }

    fun getOnboardMenuEnabled(): Boolean {
        return fbRC.getBoolean("onboard_menu_enabled")
    }

    //SMI
    fun getSmiDeveloperName(): String {
        return fbRC.getString("smi_developer_name")
    }

    fun getSmiOrganizationId(): String {
        return fbRC.getString("smi_organisation_id")
    }
    fun getSmiServiceApiUrl(): String {
        return fbRC.getString("smi_service_api_url")
    }

    /**
     * The default language is evaluated on each call. The template's placeholders are filled in
     * the order lang, orderId, lastName, so "x/%s/%s/%s" with fi, ABC123 and LASTNAME gives
     * "x/fi/ABC123/LASTNAME".
     */
    fun getManageBookingUrl(orderId: String, lastName: String, lang: String = LanguageRepository.getSavedOrFallbackLanguageCode()): String {
        val manageBookingUrl = fbRC.getString("android_manage_booking_url")
        return String.format(manageBookingUrl, lang, orderId, lastName)
    }

    fun embeddedBookingFlowEnabled(): Boolean {
        // Both checks must pass. For example, SDK 33 with android_min_api 26 and the booking flag
        // on gives true, while SDK 25 gives false whatever the flag is.
        return (Build.VERSION.SDK_INT >= getNewBookingMinApi() && isBookingEnabled())
    }

    fun getSendXSessionIdHeader(): Boolean {
        return fbRC.getBoolean("android_send_x_session_id_header")
    }

    fun getPartnerAirlinesList(): List<Airline> {
        val jsonString = fbRC.getString("partner_airline_list")
        // A new Json instance is built on each call and ignores fields that Airline does not
        // declare. Malformed JSON makes decodeFromString throw, and nothing here catches it.
        val json = Json {
            ignoreUnknownKeys = true
        }
        return json.decodeFromString<List<Airline>>(jsonString)
    }

    fun getLatestVersion(): Long {
        return fbRC.getLong("android_latest_version")
    }

    fun isCancelBookingEnabled(): Boolean {
        return fbRC.getBoolean("android_is_cancel_booking_enabled")
    }

    fun isDatadogEnabled(): Boolean {
        return fbRC.getBoolean("android_datadog_enabled")
    }

    fun getDatadogRumAttribute(): Long {
        return fbRC.getLong("android_datadog_rum_attribute_rule_psr")
    }

    fun getDatadogRumSessionRate(): Long {
        return fbRC.getLong("android_datadog_rum_session_rate")
    }

    fun getObdarioPassengerRightsEn(): String {
        return fbRC.getString("obdario_notice_on_passenger_rights_en")
    }

    fun getObdarioPassengerRightsFi(): String {
        return fbRC.getString("obdario_notice_on_passenger_rights_fi")
    }

    fun isLegacyBookingMigrationEnabled(): Boolean {
        return fbRC.getBoolean("android_legacy_booking_migration_enabled")
    }

    fun getHideFCardAddToWallet(): Boolean {
        return fbRC.getBoolean("hide_fcard_add_to_wallet")
    }

    fun getNonSchengenCheckInFeedbackUrl(): String {
        return fbRC.getString("android_non_schengen_feedback_url")
    }

    fun getNonSchengenCheckInModifyEnabled(): Boolean {
        return fbRC.getBoolean("android_non_schengen_modify_enabled")
    }

    /**
     * The parameter order differs from getManageBookingUrl, but the template is still filled as
     * lang, orderId, lastName.
     */
    fun getNonSchengenUrl(lang: String, orderId: String, lastName: String): String {
        val nonScengUrl = fbRC.getString("android_non_schengen_web_view_url")
        return String.format(nonScengUrl, lang, orderId, lastName)
    }

    fun getDisruptionInfoUrl(): String {
        // The when has no else branch, so these two cases cover every Language value.
        return when (LanguageRepository.getSavedOrFallbackLanguage()) {
            LanguageRepository.Language.ENGLISH -> fbRC.getString("in_case_of_disruption_link_en")
            LanguageRepository.Language.FINNISH -> fbRC.getString("in_case_of_disruption_link_fi")
        }
    }

    fun isMyTripsScreenEnabled(): Boolean {
        return fbRC.getBoolean("android_my_trips_screen_enabled")
    }

    fun isFLightViewEnabled(): Boolean {
        return fbRC.getBoolean("android_flight_view_enabled")
    }
    fun isAirportInNonAlteaOutstationList(airport: String): Boolean = try {
        // Entries are comma-separated and trimmed, so "HEL, OUL" matches "OUL". The match is exact
        // and case-sensitive.
        fbRC.getString("flight_view_non_altea_outstation_list").split(",")
            .map { it.trim() }.contains(airport)
    } catch (e: Throwable) {
        // Any failure is reported to analytics and the log, and the method then answers false
        // instead of throwing.
        FirebaseGA4Analytics.trackException(e)
        Log.e("Error in isAirportInNonAlteaOutstationList", e)
        false
    }


    /**
     * Fetched values are only served from cache if they are younger than cacheExpirationSeconds;
     * older ones are fetched from the network.
     */
    private fun refresh(frc: FirebaseRemoteConfig) {
        val inDebugMode = inDebugMode()
        val cacheExpirationSeconds: Long = if (inDebugMode) {
            0L  // Immediately eligible for updates (intended for debug purposes)
        } else {
            // 60 × 60 × 2 = 7200 seconds.
            60L * 60L * 2 // 2 hours cache
        }

        frc.fetch(cacheExpirationSeconds).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (inDebugMode) {
                    Log.d("Firebase Fetch successfully NEW_BOOKING_FLOW_ENABLED:${frc.getBoolean("android_new_booking_enabled")} && HIDE_FCARD_ADD_TO_WALLET:${frc.getBoolean("hide_fcard_add_to_wallet")}")
                }
                // Fetched values become visible to getters only after activation. A failed fetch
                // leaves the previously active values in place. Activation is not awaited, so
                // reads right after this line may still see the old values.
                frc.activate()
            } else {
                Log.d("Firebase Fetch failed ${task.exception}")
            }
        }
    }

    private fun inDebugMode(): Boolean {
        return false
    }

    /**
     * Runs on the Default dispatcher and never returns debug users for the "prod" flavor, compared
     * case-insensitively.
     */
    suspend fun getDebugUsers(): List<DebugUser> = withContext(Dispatchers.Default) {
        if (BuildConfig.FLAVOR.equals("prod", ignoreCase = true)) return@withContext emptyList()
        // The settings apply to the shared instance, so later fetches through fbRC also use a zero
        // minimum interval.
        fbRC.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
            fetchTimeoutInSeconds = 15
        })
        // A failed or timed-out fetch is ignored, and the read below falls back to whatever values
        // are currently active.
        runCatching { fbRC.fetchAndActivate().await() }
        val json = fbRC.getString("debug_user_refresh_tokens")
        // A blank value or JSON that fails to decode both yield an empty list. Otherwise the
        // devPreprod list of the decoded response is returned.
        if (json.isBlank()) emptyList()
        else runCatching {
            Json { ignoreUnknownKeys = true }.decodeFromString(DebugUserResponse.serializer(), json).devPreprod
        }.getOrElse { emptyList() }
    }

}
