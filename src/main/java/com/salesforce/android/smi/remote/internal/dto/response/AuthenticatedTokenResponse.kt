/*
 * Token response carrying an access token and last event id; Moshi generates its JSON adapter.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthenticatedTokenResponse(
    override val accessToken: String,
    override val lastEventId: String
) : AuthorizationTokenResponse
