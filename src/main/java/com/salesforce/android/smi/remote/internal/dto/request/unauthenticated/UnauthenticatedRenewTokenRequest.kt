/*
 * Immutable holder of four required strings; its JsonClass annotation makes Moshi serialize it
 * through UnauthenticatedRenewTokenRequestJsonAdapter.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnauthenticatedRenewTokenRequest(
    val accessToken: String,
    val refreshToken: String,
    val deviceId: String,
    val capabilitiesVersion: String,
)
