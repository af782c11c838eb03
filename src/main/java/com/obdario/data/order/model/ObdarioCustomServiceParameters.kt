/*
 * Holds optional per-service order settings as a serializable value, with each field marked as a
 * Room column.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so serialized input that lacks a field still decodes.
 */
@Keep
@Serializable
data class ObdarioCustomServiceParameters(
    @ColumnInfo
    val baggageWeight: Int? = null,
    @ColumnInfo
    val incompatibleServiceVariants: List<String>? = null,
    @ColumnInfo
    val isOneWorldBag: Boolean? = null,
    @ColumnInfo
    val isSpecialMeal: Boolean? = null,
    @ColumnInfo
    val tierBenefitValue: String? = null,
)
