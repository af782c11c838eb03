/*
 * Immutable passport form state in which every field starts null, empty or false. The original
 * field can hold an earlier snapshot of the same type.
 */
package com.obdario.ui.account.profile.screen

import com.obdario.ui.account.profile.model.Option
import java.time.LocalDate

data class PassportUiData(
    val passportNumber: String? = null,
    val dateOfIssue: LocalDate? = null,
    val dateOfExpiry: LocalDate? = null,
    val issuingCountry: Option? = null,
    val countryOptions: List<Option> = emptyList(),
    val loading: Boolean = false,
    val original: PassportUiData? = null
)
