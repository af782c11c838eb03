/*
 * Holds passport country, issue date, expiration date and number as nullable strings for kotlinx
 * serialization.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class PassportInformationPayload(
        val passportCountry: String?,
        val passportIssueDate: String?,
        val passportExpirationDate: String?,
        val passportNumber: String?)
