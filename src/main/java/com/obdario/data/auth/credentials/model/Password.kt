/*
 * Typed wrapper around the password string, kept by @Keep during code shrinking.
 */
package com.obdario.data.auth.credentials.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class Password(val value: String)
