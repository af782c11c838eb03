/*
 * Pairs a passenger's details with an optional completion status; Room embeds the details as
 * columns beside status, while JSON nests them under data.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.obdario.data.common.utils.serialization.kotlin.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PassengerInformation(
    @Embedded val data: PassengerInformationData,
    @ColumnInfo val status: CompletionStatus? = null
)

/**
 * Only dateOfBirth and gender may be absent; a payload without middleName fails to decode.
 */
@Keep
@Serializable
data class PassengerInformationData(
    @Serializable(with = IsoLocalDateSerializer::class) val dateOfBirth: LocalDate? = null,
    val firstName: String,
    val gender: ObdarioGender? = null,
    val lastName: String,
    val middleName: String
)
