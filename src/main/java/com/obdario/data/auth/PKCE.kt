/*
 * Holds a code verifier together with the challenge derived from it.
 */
package com.obdario.data.auth

data class PKCE(val codeVerifier: String, val codeChallenge: String)
