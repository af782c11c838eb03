/*
 * Holds a response's status code and message fields for serialization and as Room columns, and
 * each field is nullable with a null default.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo

import com.obdario.data.order.model.shared.MessageType

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AmadeusResponse(
    @ColumnInfo
    val httpStatusCode: Int? = null,

    @ColumnInfo
    val message: Map<String, String>? = null,

    @ColumnInfo
    val messageCode: String? = null,

    @ColumnInfo
    val messageDetail: String? = null,

    @ColumnInfo
    val messageLevel: MessageType? = null,

    @ColumnInfo
    val messageSourceParameter: String? = null,

    @ColumnInfo
    val messageSourcePointer: String? = null,

    @ColumnInfo
    val messageTitle: String? = null,
)
