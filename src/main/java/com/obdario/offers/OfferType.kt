/*
 * Lists offer kinds with a gaName label and a displayPriority; OfferButtonsContext orders buttons
 * by ascending priority, so BUSINESS_UPGRADE comes first.
 */
package com.obdario.offers

enum class OfferType(val gaName: String, val displayPriority: Int) {
    BUSINESS_UPGRADE("Business upgrade", 1),
    ECONOMY_SEAT_SELECTION("Economy seat selection", 2),
    MEAL("Preorder fresh meal", 3),
    EXTRA_BAG("Extra bag", 4),
    ONBOARD_WIFI("Onboard wifi", 5),
    PURCHASED_MEAL("Purchased preorder fresh meal", 6)
}
