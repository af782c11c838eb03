/*
 * Defines a module-internal Koin qualifier annotation so injection sites can pick one binding.
 */
package com.obdario.data.network

import org.koin.core.annotation.Named

@Named
internal annotation class MobileAppBackendPublicHttpClient
