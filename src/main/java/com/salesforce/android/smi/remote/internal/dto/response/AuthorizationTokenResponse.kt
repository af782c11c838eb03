/*
 * Sealed contract for token responses, which requires an access token and a last event id.
 */
package com.salesforce.android.smi.remote.internal.dto.response

internal sealed interface AuthorizationTokenResponse {
    val accessToken: String
    val lastEventId: String
}
