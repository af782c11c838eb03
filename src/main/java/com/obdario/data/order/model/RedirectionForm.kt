/*
 * Describes a form redirect as method, url and parameters, each null when absent from decoded
 * data.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RedirectionForm(
    val method: String? = null,
    val params: List<RedirectionFormParamsItem>? = null,
    val url: String? = null
)
