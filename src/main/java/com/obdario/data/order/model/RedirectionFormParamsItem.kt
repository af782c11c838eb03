/*
 * One redirect-form parameter; name and value have no defaults, so both are required.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RedirectionFormParamsItem(
    val name: String,
    val value: String
)
