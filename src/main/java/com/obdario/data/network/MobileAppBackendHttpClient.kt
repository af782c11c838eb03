/*
 * Provides a Named-based Koin qualifier annotation, visible only inside this module, for
 * injection.
 */
package com.obdario.data.network

import org.koin.core.annotation.Named

@Named
internal annotation class MobileAppBackendHttpClient
