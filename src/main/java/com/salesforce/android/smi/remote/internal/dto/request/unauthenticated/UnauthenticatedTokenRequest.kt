/*
 * Immutable request of four required strings that fulfils AuthorizationTokensRequest; Moshi
 * serializes it through UnauthenticatedTokenRequestJsonAdapter.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenRequest(
    override val orgId: String,
    override val developerName: String,
    override val deviceId: String,
    override val capabilitiesVersion: String,
) : AuthorizationTokensRequest
