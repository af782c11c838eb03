/*
 * Holds the display state of one passenger row on the details-confirmation screen, built by
 * `PassengerDetailsListUiModel.from`. Its email, name, birth date, card number and phone make up
 * the confirmation hash.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource
import java.time.LocalDate

@Keep
data class PassengerDetailsUiModel internal constructor(
    val passengerId: PassengerId,
    val fullName: String,
    val hasContactDetails: Boolean,
    val infoText: StringResource?,
    val isInfant: Boolean,
    val dateOfBirth: LocalDate?,
    val email: String?,
    val phoneString: String?,
    val cardNumber: String?,
    val showWithInfantIcon: Boolean
)
