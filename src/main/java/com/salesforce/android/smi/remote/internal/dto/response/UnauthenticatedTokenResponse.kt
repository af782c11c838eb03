/*
 * Holds the access token, refresh token and last event id, and Moshi generates the JSON adapter
 * for it.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedTokenResponse(
    override val accessToken: String,
    val refreshToken: String,
    override val lastEventId: String
) : AuthorizationTokenResponse
