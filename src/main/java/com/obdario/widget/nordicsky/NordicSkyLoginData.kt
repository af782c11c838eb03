/*
 * Holds a login token and an expiry time string; only the token is public.
 */
package com.obdario.widget.nordicsky

data class NordicSkyLoginData(
    val token: String,
    private val expireTime: String,
)
