/*
 * Pairs each service kind with its string value; the empty companion object allows companion
 * extensions to be declared for it.
 */
package com.obdario.data.order.model.shared

enum class DisplayItemServiceType(val value: String) {
    CARRY_ON_BAG("cabinBaggage"),
    CHECKED_BAG("baggage"),
    SPECIAL_SERVICES("specialServices"),
    SPORTS("sport"),
    WIFI("wifi"),
    PET("pet"),
    LOUNGE("lounge"),
    PRIORITY("priority");

    companion object
}
