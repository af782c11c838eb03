/*
 * Pairs travel document data with an optional completion status, for Room storage and
 * serialization.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.TravelDocumentData
import kotlinx.serialization.Serializable

/**
 * Embedded flattens the fields of data into the owning row, and status defaults to null.
 */
@Keep
@Serializable
data class TravelDocument(
    @Embedded
    val data: TravelDocumentData,
    @ColumnInfo
    val status: CompletionStatus? = null,
)
