/*
 * Declares the four string properties that token request types, such as
 * UnauthenticatedTokenRequest, must expose.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

internal interface AuthorizationTokensRequest {
    val orgId: String
    val developerName: String
    val deviceId: String
    val capabilitiesVersion: String
}
