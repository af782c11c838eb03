/*
 * Names the analytics screens and content items as typed constants, and provides two helpers: one
 * maps consent flags to a numeric level, the other adds tracking parameters to links. Each screen
 * or content entry is a singleton of a sealed class that carries the exact snake_case string sent
 * to analytics. Callers pass these objects rather than raw strings, so a name is spelled in one
 * place. The helpers are stateless and can be called in any order.
 */
package com.obdario.analytics

import android.net.Uri

/**
 * Acts only as a namespace: it keeps no state, so every member can be read from any thread without
 * setup.
 */
object AnalyticConstants {

    /**
     * Tracking segments
     */
    object GA4 {

        /**
         * Screen names
         */
        sealed class Screen(val gaScreenName: String) {
            /**
             * Each entry fixes its analytics string at construction, and code that logs a screen
             * reads gaScreenName. Because Screen is sealed, a when over it is exhaustive. Renaming
             * an object leaves the sent string unchanged, but editing the string breaks continuity
             * with earlier reports.
             */
            data object LiveChatPre : Screen("live_chat_pre_screen")
            data object MarketingConsent : Screen("marketing_consents_screen")
            data object CookieConsent : Screen("cookies_consents_screen")
            data object Login : Screen("login_screen")
            data object FlightDetail : Screen("flight_detail_screen")
            data object DigitalCard : Screen("digital_card_screen")
            data object BoardingPass : Screen("boarding_pass_screen")
            data object BoardingPassWalletAdd : Screen("boarding_pass_wallet_add_screen")
            data object CheckInComplete : Screen("check_in_complete_screen")
            data object CheckInModify : Screen("check_in_modify_screen")
            /**
             * The string is "checkin_screen", which differs by one underscore from CheckIn's
             * "check_in_screen". These are two separate reported screens and must not be merged.
             */
            data object MobileCheckIn : Screen("checkin_screen")
            data object CheckInExternal : Screen("check_in_external_screen")
            data object NonSchengenCheckIn : Screen("checkin_non_schengen_screen")
            data object SeatDescriptionEconomy : Screen("seat_description_economy_screen")
            data object SeatSelectionEconomy : Screen("seat_selection_economy_screen")
            data object SeatSelectionError : Screen("seat_selection_error_screen")
            data object SeatSelectionFailure : Screen("seat_selection_fail_screen")
            data object SeatSelectionLoadFailure : Screen("seat_selection_load_fail_screen")
            data object SeatSelectionSuccess : Screen("seat_selection_success_screen")
            data object OtherContactOptions : Screen("other_contact_options_screen")
            data object TerminalMap : Screen("terminal_map_screen")
            data object AppFeedback : Screen("app_feedback_screen")
            data object ProcessingPayment : Screen("payment_processing_screen")
            data object Settings : Screen("settings_screen")
            data object CheckIn : Screen("check_in_screen")
            data object MoreTab : Screen("more_tab_screen")
            data object Contact : Screen("contact_screen")
            data object LoungeAccess : Screen("lounge_access_screen")
            data object MyJourneys : Screen("my_journeys_screen")
            data object MyAccount : Screen("my_account_screen")
            data object MyTrips : Screen("my_trips_screen")
            data object MobileCheckInVoluntaryNonBoardingScreen : Screen("checkin_voluntary_non_boarding_screen")
            data object MobileCheckInSeats : Screen("checkin_seats_screen")
            data object MobileCheckInRestrictedItems : Screen("checkin_restricted_items_screen")
            data object MobileCheckInPassengerDetails : Screen("checkin_passenger_details_screen")
            data object MobileCheckInEditPassengerDetails : Screen("checkin_edit_passenger_details_screen")
            data object SportsEquipment : Screen("sports_equipment_screen")
            data object PassportEdit : Screen("passport_edit_screen")
            data object ExtraBag : Screen("extra_bag_screen")
            data object Checkout : Screen("checkout_screen")
            data object AncillaryPurchaseFailure : Screen("ancillary_purchase_failure_screen")
            data object AncillaryPurchaseError : Screen("ancillary_purchase_error_screen")
            data object AncillaryPurchaseSuccess : Screen("ancillary_purchase_success_screen")
            data object AncillaryCheckoutLoadFailure : Screen("ancillary_checkout_load_failure_screen")
            data object FlightTravelExtras : Screen("flight_travel_extras_screen")
            data object PriorityServices : Screen("priority_services_screen")
            data object FlightSchedule : Screen("flight_schedule_screen")
            data object NordicSkyConnection : Screen("nordic_sky_connection_screen")
            data object CancelBooking : Screen("cancel_booking_screen")
            data object CancelBookingConfirmation : Screen("cancel_booking_confirmation_screen")
            data object ResetPassword : Screen("reset_password_screen")
            data object AccountContactUs : Screen("account_contact_us_screen")
            data object AccountGuest : Screen("guest_screen")
            data object First : Screen("first_screen")
            data object AccountBenefits : Screen("account_benefits_screen")
            data object AccountProfileInformation : Screen("account_profile_information_screen")
            data object AccountTransactions : Screen("account_transactions_screen")
            data object MembershipJoin : Screen("membership_join_screen")
            data object HelDynamicMap : Screen("hel_dynamic_map_screen")
            data object TravelClassUpgrade : Screen("travel_class_upgrade_screen")
            data object TravelClassUpgradeSuccess : Screen("travel_class_upgrade_success_screen")
            data object TravelClassUpgradeDataLoadFailure : Screen("travel_class_upgrade_data_load_fail_screen")
            data object TravelClassUpgradeFailure : Screen("travel_class_upgrade_fail_screen")
            data object TravelClassUpgradeError : Screen("travel_class_upgrade_error_screen")
            data object TravelClassUpgradeLoadFailure : Screen("travel_class_upgrade_load_fail_screen")
            data object TravelClassWaitlist : Screen("travel_class_waitlist_screen")
            data object BookingWebview : Screen("booking_webview_screen")
            data object PreorderMealDetails : Screen("preorder_meal_details_screen")
            data object PreorderMealSuccess : Screen("preorder_meal_success_screen")
            data object PreorderMealFailure : Screen("preorder_meal_failure_screen")
            data object PreorderMealError : Screen("preorder_meal_error_screen")
            data object PreorderMealLoadFailure : Screen("preorder_meal_load_failure_screen")
            data object GooglePlayStorePrompt : Screen("google_play_store_prompt")
            /**
             * This is the only entry built at runtime. The title is lowercased and each space
             * becomes an underscore, so "Rate Our App" gives "app_prompt_screen_rate_our_app".
             * Other characters, such as hyphens, pass through unchanged. As a data class, two
             * instances with the same title are equal.
             */
            data class PromptScreenName(private val title: String) :
                Screen("app_prompt_screen_${title.lowercase().replace(" ", "_")}")
            data object FlightBookingSummary : Screen("flight_booking_summary_screen")
            data object ForceUpdate : Screen("force_update_screen")
            data object MembershipJoinSuccess : Screen("membership_join_success_screen")
            data object MembershipJoinFailure : Screen("membership_join_failure_screen")
            data object OnboardingWifi : Screen("onboard_wifi_screen")
            data object OnboardMenu : Screen("onboard_menu_screen")
            data object AddJourney : Screen("add_journey_screen")
            data object AddJourneyPassengerSelection : Screen("add_journey_passenger_selection_screen")
            data object AddJourneySuccess : Screen("add_journey_success_screen")
            data object AddJourneyFailure : Screen("add_journey_failure_screen")
            data object AddJourneyGuestUser : Screen("add_journey_guest_user_screen")
            data object MyMealOrder : Screen("my_meal_order_screen")
            data object TravelPreferencesEdit : Screen("travel_preferences_edit_screen")
        }

        object Params

        object Events

        object LabelValues

        object EventLabelValues

        object LogoutReasonDetails

        /**
         * Holds modal and notification names apart from Screen, so a content name cannot be passed
         * where a screen name is expected. Code that logs content reads gaContentName.
         */
        sealed class Content(val gaContentName: String) {
            data object CheckinSuccessModal : Content("checkin_success_modal")
            data object CheckinFailModal : Content("checkin_fail_modal")
            data object CheckinExitRowInfoModal : Content("checkin_exit_row_info_modal")
            data object CheckinSelectPassengersModal : Content("checkin_select_passengers_modal")
            data object PassportUnsavedModal : Content("passport_unsaved_modal")
            data object TravelPreferencesUnsavedModal : Content("travel_preferences_unsaved_modal")
            data object FlightDelay : Content("flight_delay_notification")
            data object FlightDisruption : Content("flight_disruption_notification")
            data object NoCheckIn : Content("no_check_in_notification")
            data object NoBoardingPass : Content("no_boarding_pass_notification")
        }
    }

    object Crashlytics

    object UtmContent

    object DefaultAnalyticsParams

    /**
     * Creates ga4_consent_level Int value based on the boolean consent values
     * User consent levels:
     *      1: App
     *      2: App and personalization
     *      3: All three
     *
     * @param isAppOptIn App consent
     * @param isContentPersonalisationOptIn Personalization consent
     * @param adsOptIn ads consent
     * @return Consent level or null
     */
    fun getConsentLevel(
        isAppOptIn: Boolean? = false,
        isContentPersonalisationOptIn: Boolean? = false,
        adsOptIn: Boolean? = false
    ): Int? {
        // The checks run from the highest level down, so the first true flag wins. For example,
        // (false, false, true) returns 3 even though app consent is off. Each flag is compared
        // with true, so null counts the same as false. Calling the function with no arguments, or
        // with every flag false or null, returns null.
        return if (adsOptIn == true) {
            3
        } else if (isContentPersonalisationOptIn == true) {
            2
        } else if (isAppOptIn == true) {
            1
        } else {
            null
        }
    }

    /**
     * Appends tracking query parameters to a Obdario url.
     *
     * @param baseUrl Predefined Obdario url
     * @param utmContent Value of the utm_content query parameter, skipped when null or empty
     * @param anchor Anchor to append to the end of the returned URL
     *
     * @return Uri with tracking query parameters, or the parsed url as is when both utmContent and anchor are null
     */
    fun buildTrackedObdarioUrl(baseUrl: String, utmContent: String?, anchor: String?): Uri {
        // Only null skips tagging. An empty utmContent with a null anchor still falls through and
        // gets the source, medium and campaign parameters, just without utm_content.
        if (utmContent == null && anchor == null) {
            return Uri.parse(baseUrl)
        }

        // The separator depends on whether a query already exists. "page" becomes "page?", while
        // "page?lang=en" becomes "page?lang=en&", so existing parameters are kept and the tracking
        // ones follow them.
        var newUrl = baseUrl + if (baseUrl.contains("?")) "&" else "?"
        newUrl += "utm_source=app&"
        newUrl += "utm_medium=android&"
        if (!utmContent.isNullOrEmpty()) {
            // The trailing ampersand is there because utm_campaign is always added next. If this
            // parameter is skipped, the string still stays well formed.
            newUrl += "utm_content=$utmContent&"
        }
        // The campaign is written last and has no trailing ampersand, so the query never ends with
        // a dangling separator.
        newUrl += "utm_campaign=ObdarioApp"
        if (!anchor.isNullOrEmpty()) {
            // The anchor is added after the whole query so it becomes the fragment. For example,
            // base "page", utmContent "promo" and anchor "faq" give
            // "page?utm_source=app&utm_medium=android&utm_content=promo&utm_campaign=ObdarioApp#faq".
            // An empty anchor adds no "#".
            newUrl += "#$anchor"
        }
        // The string is assembled by plain concatenation. Its values are used as given, with no
        // encoding step here, before the result is parsed into a Uri.
        return Uri.parse(newUrl)
    }
}
