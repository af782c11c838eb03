/*
 * Passport fields as edited, plus the country options; each field is null until loaded or set.
 */
package com.obdario.ui.account.profile.model

data class PassportUiState(
    val passportCountry: String? = null,
    val passportNumber: String? = null,
    val passportIssueDate: String? = null,
    val passportExpiryDate: String? = null,
    val countries: List<Option> = emptyList()
)
