/*
 * Lists the failure kinds the backend layer reports, each tied to the string resource shown to the
 * user. Several kinds share one message, such as the four that use the generic server-error text.
 */
package com.obdario.backend

import com.obdario.R
import com.google.common.base.Preconditions

@Suppress("UnstableApiUsage")
enum class BackendError(val textId: Int) {
	/**
	 * Even NO_ERROR carries a real resource id, because the init check demands a positive id for
	 * every constant.
	 */
	NO_ERROR(R.string.backend_error_unknown),
	NETWORK_ERROR(R.string.addAJourney_error_SERVER_ERROR),
	ADD_JOURNEY_FF_ALREADY_EXISTS(R.string.addAJourney_alreadyExists_text),
	ADD_JOURNEY_NAMES_DONT_MATCH(R.string.addAJourney_error_ADD_JOURNEY_NAMES_DONT_MATCH),
	ADD_JOURNEY_NO_FLIGHTS_FOR_FF_COMPANY(R.string.addAJourney_error_ADD_JOURNEY_NO_FLIGHTS_FOR_FF_COMPANY),
	ADD_JOURNEY_NOT_FOUND(R.string.addAJourney_invalidBookingReference_title),
	ADD_JOURNEY_GROUP_BOOKING(R.string.addAJourney_error_ADD_JOURNEY_GROUP_BOOKING),
	ADD_JOURNEY_NO_FUTURE(R.string.addAJourney_error_ADD_JOURNEY_NO_FUTURE),
	ADD_JOURNEY_FF_NOT_VALIDATED(R.string.addAJourney_error_ADD_JOURNEY_FF_NOT_VALIDATED),
	ADD_JOURNEY_OTHER_FF_EXISTS(R.string.addAJourney_error_ADD_JOURNEY_OTHER_FF_EXISTS),
	TOKEN_EXPIRED(R.string.addAJourney_error_SERVER_ERROR),
	NO_TOKEN(R.string.addAJourney_error_SERVER_ERROR),
	BUSINESS_UPGRADE_FAILED(R.string.businessUpgrade_backend_error),
	RESET_PASSWORD_FAILED(R.string.resetPassword_backend_error),
	JOIN_FAILED(R.string.join_backend_error),
	SERVER_ERROR(R.string.addAJourney_error_SERVER_ERROR),
	BOOKING_SERVICE_GROUP_BOOKING(R.string.addAJourney_error_ADD_JOURNEY_GROUP_BOOKING),
	AKAMAI_ERROR(R.string.akamai_edge_server_error)
	;

	init {
		// Runs once per constant when the enum class loads, so a non-positive id throws
		// IllegalArgumentException on the enum's first use instead of when a message is shown.
		Preconditions.checkArgument(textId > 0, "Missing resource id could crash.")
	}
}
