/*
 * Lists backend failure kinds, each tied to the string resource id of its user message. Several
 * kinds share one text: NETWORK_ERROR, TOKEN_EXPIRED, NO_TOKEN and SERVER_ERROR all use the server
 * error message, and BOOKING_SERVICE_GROUP_BOOKING reuses the group booking one. Each constant is
 * checked on creation for a positive id.
 */
package com.obdario.data.common.remote

import com.obdario.R
import com.google.common.base.Preconditions

/**
 * Backend errors, each with the text id of its message.
 */
enum class BackendError(private val textId: Int) {
    /**
     * NO_ERROR still carries a message id, the unknown error text, so it passes the same check.
     */
    NO_ERROR(R.string.backend_error_unknown),
    NETWORK_ERROR(R.string.add_a_journey_error_server_error),
    ADD_JOURNEY_FF_ALREADY_EXISTS(R.string.add_a_journey_already_exists_text),
    ADD_JOURNEY_NAMES_DONT_MATCH(R.string.add_a_journey_error_add_journey_names_dont_match),
    ADD_JOURNEY_NO_FLIGHTS_FOR_FF_COMPANY(R.string.add_a_journey_error_add_journey_no_flights_for_ff_company),
    ADD_JOURNEY_NOT_FOUND(R.string.add_a_journey_invalid_booking_reference_title),
    ADD_JOURNEY_GROUP_BOOKING(R.string.add_a_journey_error_add_journey_group_booking),
    ADD_JOURNEY_NO_FUTURE(R.string.add_a_journey_error_add_journey_no_future),
    ADD_JOURNEY_FF_NOT_VALIDATED(R.string.add_a_journey_error_add_journey_ff_not_validated),
    ADD_JOURNEY_OTHER_FF_EXISTS(R.string.add_a_journey_error_add_journey_other_ff_exists),
    TOKEN_EXPIRED(R.string.add_a_journey_error_server_error),
    NO_TOKEN(R.string.add_a_journey_error_server_error),
    BUSINESS_UPGRADE_FAILED(R.string.travel_class_upgrade_backend_error),
    RESET_PASSWORD_FAILED(R.string.reset_password_backend_error),
    JOIN_FAILED(R.string.join_backend_error),
    SERVER_ERROR(R.string.add_a_journey_error_server_error),
    BOOKING_SERVICE_GROUP_BOOKING(R.string.add_a_journey_error_add_journey_group_booking),
    AKAMAI_ERROR(R.string.akamai_edge_server_error);

    /**
     * Make sure [textId] is valid and there is a resource made for backend error.
     */
    init {
        // Runs once per constant while the enum loads; a failing check throws
        // IllegalArgumentException, so the enum cannot initialise.
        Preconditions.checkArgument(textId > 0, "Missing resource id could crash.")
    }
}
