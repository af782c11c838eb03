package com.obdario.ui.journey.nonschengen

/**
 * Enum representing different reasons for an error in the non-Schengen check-in process.
 */
enum class NonSchengenCheckInResultErrorReason {
    /** Order not found */
    ORDER_NOT_FOUND,
    /** A generic web view error */
    WEB_VIEW_ERROR,
    /** The web view failed due to offline status */
    WEB_VIEW_OFFLINE,
    /** FCOM success is false */
    FCOM_SUCCESS_FALSE,
    /** All journeys failed to check in */
    NONE_CHECKED_IN,
    /** The load of the check-in page failed  */
    CHECK_IN_LOAD_FAILED,
    /** The flight or passenger in FCOM do not match the one provided. */
    FLIGHT_OR_PASSENGER_MISMATCH,
    /** Invalid json object is obtained from the fcom event. */
    INVALID_JSON,
    /** The web view failed to start/load so it cannot be configured.*/
    WEB_VIEW_UNABLE_TO_LOAD_CONFIGURATION,
    /** The workflow to update the order status have failed. */
    FAILED_TO_UPDATE_ORDER
}
