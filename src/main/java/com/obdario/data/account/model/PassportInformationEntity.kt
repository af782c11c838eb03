/*
 * Carries passport details as nullable strings, with the dates left unparsed; @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.obdario.data.account.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PassportInformationEntity(
    val passportCountry: String?,
    val passportIssueDate: String?,
    val passportExpirationDate: String?,
    val passportNumber: String?
)
