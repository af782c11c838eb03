/*
 * Lists the offer kinds shown on a journey, each with a private analytics name and a
 * displayPriority running from 1 to 12 in declaration order.
 */
package com.obdario.ui.journey.widgets

enum class OfferType(private val gaName: String, val displayPriority: Int) {
    TRAVEL_CLASS_UPGRADE("Travel class upgrade", 1),
    TRAVEL_CLASS_WAITLIST("Travel class Business waitlist", 2),
    EXTRA_BAG("Extra bag", 3),
    ECONOMY_SEAT_SELECTION("Economy seat selection", 4),
    PURCHASED_MEAL("Purchased preorder fresh meal", 5),
    MEAL("Preorder fresh meal", 6),
    SPORT("Sport", 7),
    PET("Pet", 8),
    LOUNGE("Pet", 9),
    PRIORITY("Priority", 10),
    WIFI("WiFi offer", 11),
    ONBOARD_WIFI("Onboard WiFi", 12);
}
