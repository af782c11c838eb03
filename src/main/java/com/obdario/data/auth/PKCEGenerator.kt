/*
 * Makes a new PKCE pair on each call: a random code verifier and its SHA-256 challenge, both
 * URL-safe Base64 without padding.
 */
package com.obdario.data.auth

import org.koin.core.annotation.Factory
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

@Factory
class PKCEGenerator {

    operator fun invoke(): PKCE {
        val codeVerifier = generateCodeVerifier()
        val codeChallenge = generateCodeChallenge(codeVerifier)
        return PKCE(codeVerifier, codeChallenge)
    }

    private fun generateCodeVerifier(): String {
        val sr = SecureRandom()
        val code = ByteArray(64)
        sr.nextBytes(code)
        // Sixty-four random bytes encode to 86 URL-safe characters, since no padding is added.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(code)
    }

    private fun generateCodeChallenge(codeVerifier: String): String {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        // The verifier has only URL-safe Base64 characters, so ASCII encoding loses nothing; the
        // 32-byte digest encodes to 43 characters.
        val digest = md.digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }
}
