/*
 * Link-order outcomes: three success variants and three error variants.
 */
package com.obdario.data.order.remote

enum class LinkOrderResultState {
    SUCCESS,
    SUCCESS_COULD_NOT_LINK,
    SUCCESS_NAMES_DONT_MATCH,
    ERROR_NETWORK,
    ERROR_BOOKING_NOT_FOUND,
    ERROR_GROUP_BOOKING;

    /**
     * Partial outcomes such as SUCCESS_COULD_NOT_LINK still count as success.
     */
    fun isSuccess(): Boolean =
        this == SUCCESS || this == SUCCESS_COULD_NOT_LINK || this == SUCCESS_NAMES_DONT_MATCH
}
