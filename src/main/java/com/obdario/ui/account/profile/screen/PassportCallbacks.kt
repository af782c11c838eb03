package com.obdario.ui.account.profile.screen

import com.obdario.ui.account.profile.model.Option
import java.time.LocalDate

/**
 * onSave gets the trimmed number, both dates and the country, all set.
 */
data class PassportCallbacks(
    val onNumberChange: (String?) -> Unit,
    val onIssueDateSelect: (LocalDate) -> Unit,
    val onExpiryDateSelect: (LocalDate) -> Unit,
    val onCountrySelect: (Option) -> Unit,
    val onSave: (String, LocalDate, LocalDate, Option) -> Unit,
    val onBackClick: () -> Unit
)
