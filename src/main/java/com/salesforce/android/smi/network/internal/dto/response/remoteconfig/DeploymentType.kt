/*
 * Enumerates deployment types, and Mobile is the only value.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * No adapter is generated, so Moshi uses its built-in enum handling.
 */
@JsonClass(generateAdapter = false)
enum class DeploymentType {
    Mobile
}
