/*
 * Wraps address data with a nullable completion status, for both kotlinx serialization and Room
 * storage.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.obdario.data.order.model.ResidencyAddressData
import kotlinx.serialization.Serializable

/**
 * Room's Embedded flattens the data's fields into the owning table's columns.
 */
@Keep
@Serializable
data class ResidencyAddress(
    @Embedded val data: ResidencyAddressData,
    @ColumnInfo val status: CompletionStatus? = null
)
