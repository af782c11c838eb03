// Stand-in for the messaging SDK's user verification token request (SDK not served by any registry); shape follows its JSON adapter.
package com.salesforce.android.smi.remote.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken

data class UserVerificationAuthTokenRequest(
    val orgId: String,
    val developerName: String,
    val deviceId: String,
    val capabilitiesVersion: String,
    val userVerificationType: UserVerificationToken.UserVerificationType,
    val customerIdentityToken: String,
)
