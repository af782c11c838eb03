/*
 * Defines an internal Koin qualifier annotation, marked with Named, for selecting one binding.
 */
package com.obdario.data.network

import org.koin.core.annotation.Named

@Named
internal annotation class MobileAppBackendCasHttpClient
