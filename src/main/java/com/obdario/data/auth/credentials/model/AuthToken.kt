/*
 * Typed wrapper around the token string, kept by @Keep during code shrinking.
 */
package com.obdario.data.auth.credentials.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class AuthToken(val value: String)
