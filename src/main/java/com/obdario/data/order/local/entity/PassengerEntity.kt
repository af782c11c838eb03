package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.ObdarioAddress
import com.obdario.data.order.model.shared.AdvancePassengerInformation
import com.obdario.data.order.model.shared.ObdarioGender
import com.obdario.data.order.model.shared.PassengerCode
import java.time.LocalDate

/**
 * Leaving rowId at its default of 0 lets Room assign the key on insert. Only index, orderId, id
 * and passengerTypeCode must be given; every other field defaults to null. Fields such as address,
 * dateOfBirth and gender are not plain SQLite types, so Room can store them only through type
 * converters.
 */
@Entity
data class PassengerEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val index: Int,
    val orderId: String,

    val accompanyingTravelerId: String? = null,

    val address: ObdarioAddress? = null,

    val advancePassengerInformation: AdvancePassengerInformation? = null,

    val birthdayRequired: Boolean? = null,

    val dateOfBirth: LocalDate? = null,

    val email: String? = null,

    val firstName: String? = null,

    val firstNameInputDisabled: Boolean? = null,

    val gender: ObdarioGender? = null,

    val id: String,

    val lastName: String? = null,

    val lastNameInputDisabled: Boolean? = null,

    val maxBirthDateInclusive: LocalDate? = null,

    val minBirthDateInclusive: LocalDate? = null,

    val passengerTypeCode: PassengerCode,

    val title: String? = null
)
