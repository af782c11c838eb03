package com.obdario.ui.account.profile.screen

import com.obdario.ui.account.profile.model.Option
import java.time.LocalDate

/**
 * Every onSave argument is nullable; the receiver must accept unset passport fields.
 */
data class PassportCallbacks(
    val onNumberChange: (String?) -> Unit,
    val onIssueDateSelect: (LocalDate) -> Unit,
    val onExpiryDateSelect: (LocalDate) -> Unit,
    val onCountrySelect: (Option) -> Unit,
    val onSave: (String?, LocalDate?, LocalDate?, String?) -> Unit,
    val onBackClick: () -> Unit
)
