// Stand-in for the messaging SDK's user verification token (SDK not served by any registry).
package com.salesforce.android.smi.network.api.auth

data class UserVerificationToken(
    override val customerIdentityToken: String,
    override val userVerificationType: UserVerificationType,
) : UserVerificationTokenRequest {
    enum class UserVerificationType { JWT }
}
