/*
 * Declares an internal annotation that Koin reads as a qualifier when resolving dependencies.
 */
package com.obdario.data.network

import org.koin.core.annotation.Named

@Named
internal annotation class MobileAppBackendNoRedirectHttpClient
