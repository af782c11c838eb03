/*
 * Holds a combined quota count with its variant strings, serializable, with both fields annotated
 * as Room columns.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaxLevelQuota(
    @ColumnInfo
    val combinedQuota: Int,
    @ColumnInfo
    val variants: List<String>
)
