/*
 * Pairs an optional code and name; missing fields deserialize as null.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioCodeAndName(
    val code: String? = null,
    val name: String? = null,
)
