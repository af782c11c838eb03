/*
 * Lists the backend operations a request can belong to, each paired with a display string that
 * stays private to the enum. RequestStatus records one of these per request.
 */
package com.obdario.backend

enum class Operation(private val analyticsName: String) {
    LOGIN("Login"), ORDER("Order"),
    PROFILE("Profile"), GUEST("Guest"), PROFILE_TRANSACTIONS("fetchProfileTransactions"),
    BUSINESS_UPGRADE("upgradeOperation"), BUY_EXTRA_BAG("buyExtraBag"),
    ADD_A_JOURNEY("LinkOrderToUser"), RESET_PASSWORD("resetPassword"), JOIN_OBDARIO_PLUS("joinObdarioPlus"), FETCH_SSO_TOKEN("fetchSsoToken"), SEAT_OFFERS("getSeatMap"),
    OFFERS("Offers"), FETCH_SEATMAP("fetchSeatMap"), CHECKOUT_URL_FETCH("checkoutUrlFetch"), PURCHASE_SEAT("purchaseSeat"), PURCHASE_MEAL("purchaseMeal"),
    /**
     * These two display strings contain spaces, unlike most of the others.
     */
    REGISTER_DEVICE("Register Device"), REGISTER_NOTIFICATION_LISTENER("Register Notification Listener"),
    OBDARIO_OFFERS_FEED("ObdarioOffersFeed"),
    OBDARIO_APP_STATUS("ObdarioAppStatus"),
    CONSENTS("Consents"),

    /**
     * The PNS entries below are kept together as one group.
     */
    PNS_REGISTER_MEMBER("PNSRegisterMember"),
    PNS_REGISTER_DEVICE("PNSRegisterDevice"),
    PNS_REGISTER_PNRS("PNSRegisterPNRs"),
    PNS_REMOVE_DEVICE("PNSRemoveDevice"),
    MANAGE_ORDER("PNSRemoveDevice"),
    CHECK_IN("CheckIn");

}
