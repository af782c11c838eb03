/*
 * Maps the fallback message JSON keys onto shorter property names; by default the fallback is off
 * and its content is null.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.Json

data class FallbackMessageConfiguration(
    @Json(name = "isFallbackMessageEnabled") val isEnabled: Boolean = false,
    @Json(name = "fallbackMessageContent") val content: String? = null,
)
