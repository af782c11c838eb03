/*
 * Adds an X-acf-sensor-data header to each outgoing request that doesn't already have one, so a
 * value the caller set is kept. The HeadersProvider is fetched once when the plugin is set up, and
 * its sensor data is read for each request.
 */
package com.obdario.data.network.plugins

import com.obdario.data.common.remote.HeadersProvider
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.header

val SensorDataPlugin: ClientPlugin<Unit> = createClientPlugin("SensorDataPlugin") {
    val headersProvider = HeadersProvider.getInstance()
    onRequest { request, _ ->
        if (request.headers["X-acf-sensor-data"] == null) {
            request.header(
                "X-acf-sensor-data",
                headersProvider.getSensorData()
            )
        }
    }
}
