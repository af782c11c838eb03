/*
 * Describes an error body decoded with kotlinx.serialization; every field is nullable and defaults
 * to null, so any key missing from the payload stays null instead of failing decoding.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ErrorType
import com.obdario.data.order.model.shared.StatusCode
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RestError(
    val amadeusResponse: AmadeusResponse? = null,
    val errorCode: String? = null,
    val errorDetail: String? = null,
    val errorMessage: String? = null,
    val errorTitle: String? = null,
    val errorType: ErrorType? = null,
    val fieldName: String? = null,
    val key: String? = null,
    val level: String? = null,
    val stackTrace: List<String>? = null,
    val status: StatusCode? = null,
    val timestamp: String? = null,
    val trackingId: String? = null
)
