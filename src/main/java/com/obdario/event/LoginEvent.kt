/*
 * Sealed root of the login events, so a when over them can be exhaustive.
 */
package com.obdario.event

sealed class LoginEvent
