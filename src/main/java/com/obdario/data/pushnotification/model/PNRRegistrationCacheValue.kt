/*
 * Serializable cache entry pairing a ttl with optional first and last names.
 */
package com.obdario.data.pushnotification.model

import kotlinx.serialization.Serializable

@Serializable
data class PNRRegistrationCacheValue(val ttl: Long, val firstName: String? = null, val lastName: String? = null)
