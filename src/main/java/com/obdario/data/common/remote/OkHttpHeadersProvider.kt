/*
 * Supplies OkHttp Headers that carry the configured User-Agent, through one lazily created shared
 * instance.
 */
package com.obdario.data.common.remote

import com.obdario.Configuration
import okhttp3.Headers

/**
 * Gives akamai friendly headers for the OKHttp requests.
 *
 */
class OkHttpHeadersProvider private constructor(
    private val configuration: Configuration,
) {

    fun generateAkamaiFriendlyHeaders(): Headers {
        return Headers.Builder()
            .add("User-Agent", configuration.userAgent)
            .build()
    }

    companion object {

        @Volatile
        private var instance: OkHttpHeadersProvider? = null

        fun getInstance(
            configuration: Configuration = Configuration,
        ): OkHttpHeadersProvider {
            // Double-checked locking; the configuration only takes effect when the instance is
            // first created.
            return instance ?: synchronized(this) {
                instance ?: OkHttpHeadersProvider(configuration)
                    .also { instance = it }
            }
        }
    }
}
