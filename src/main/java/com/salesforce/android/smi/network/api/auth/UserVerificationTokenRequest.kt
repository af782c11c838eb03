package com.salesforce.android.smi.network.api.auth

/**
 * Represents the request for a user verification token.
 */
public interface UserVerificationTokenRequest {
    /**
     * The customer identity token.
     */
    public val customerIdentityToken: String

    /**
     * The type of user verification
     */
    public val userVerificationType: UserVerificationToken.UserVerificationType
}
