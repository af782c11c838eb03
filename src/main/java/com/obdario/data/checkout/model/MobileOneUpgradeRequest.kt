/*
 * Holds a checkout payload for an upgrade order, made up of the buyer's email, locale, payment
 * redirect targets and the flights to upgrade.
 */
package com.obdario.data.checkout.model

import com.obdario.model.offers.MobileOneUpgradeFlight
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The locale field is serialized from languageCodeAndCountry, and the two payment URLs fall back
 * to fixed defaults when the caller does not pass them.
 */
@Serializable
@Parcelize
data class MobileOneUpgradeRequest(
    val email: String,
    @SerialName("locale")
    val languageCodeAndCountry: String,
    val paymentSuccessUrl: String = "https://www.airline.example/success",
    val paymentFailUrl: String = "https://www.airline.example/fail",
    val flights: List<MobileOneUpgradeFlight>,
) : BaseCheckoutPayload()
