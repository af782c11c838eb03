/*
 * Declares a module-internal annotation that Koin treats as a named qualifier for injection.
 */
package com.obdario.data.network

import org.koin.core.annotation.Named

@Named
internal annotation class ConsentsHttpClient
