/*
 * Turns the optional profile and navigation arguments into the add-journey screen state. That
 * state covers whether a profile is present, an optional online check-in link and the last name to
 * show. The link is built only when the caller asks for online check-in and the order id passes
 * validation.
 */
package com.obdario.ui.addjourney.model

import android.net.Uri
import com.obdario.domain.order.model.OrderId

data class AddJourneyStateUiModel(
    val isLoggedIn: Boolean,
    val externalCheckInUrl: String?,
    val lastName: String
) {
    companion object {
        fun from(
            profileFields: ProfileFields?,
            navArgsShowOnlineCheckIn: Boolean,
            navArgsOrderId: String?,
            navArgsLastName: String?
        ): AddJourneyStateUiModel {
            // The raw order id is cleaned first, and an id still marked invalid becomes null. A
            // null id suppresses the check-in URL even when online check-in was requested.
            val orderId = OrderId.withCleanup(navArgsOrderId).takeUnless { it.isInvalid }
            return AddJourneyStateUiModel(
                isLoggedIn = profileFields != null,
                externalCheckInUrl = getExternalCheckInUrl(
                    navArgsShowOnlineCheckIn,
                    orderId,
                    navArgsLastName,
                    profileFields
                ),
                lastName = profileFields?.pnrLastName ?: profileFields?.lastName.orEmpty()
            )
        }

        private fun getExternalCheckInUrl(
            navArgsShowOnlineCheckIn: Boolean,
            orderId: OrderId?,
            navArgsLastName: String?,
            profileFields: ProfileFields?
        ): String? = when {
            // For example, if navArgsShowOnlineCheckIn is false, the result is null whatever the
            // order id or name.
            navArgsShowOnlineCheckIn.not() -> null
            else -> {
                // The URL prefers the profile's lastName over the navigation argument. The
                // displayed lastName field prefers pnrLastName instead, so the two names can
                // differ.
                val lastName = profileFields?.lastName ?: navArgsLastName
                // Only the surname is URI-encoded. A missing surname is encoded as an empty
                // string, so the URL still gets built.
                orderId?.let {
                    "https://checkin.si.amadeus.net/1ASIHSSCWEBAY/sscway/checkindirect?ISurname=${Uri.encode(lastName.orEmpty())}&IFormOfIdentification=PNR&IIdentification=${
                        it
                    }&ln=en&utm_campaign=Predeparture+email+1DD&utm_source=Predeparture+email&utm_medium=email&utm_content=OnlineCheckin"
                }
            }
        }
    }
}
