/*
 * Typed wrapper so this identifier string can't be mixed up with other credentials.
 */
package com.obdario.data.auth.credentials.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class FfNumberOrEmail(val value: String)
