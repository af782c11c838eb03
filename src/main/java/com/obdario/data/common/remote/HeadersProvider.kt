/*
 * Builds header maps for backend HTTP calls. The flag-based overload only packs its arguments into
 * HeaderParams and delegates, so the HeaderParams overload is the one builder. Every map gets
 * Accept, Content-Type, gzip encoding and the configured User-Agent, then optional headers from
 * the operation's API key, the data version, CYFMonitor sensor data, the installation GUID and a
 * session id. The session id lives in a volatile field shared by everyone using the instance from
 * getInstance, and it stays the same until updateXSessionId replaces it.
 */
package com.obdario.data.common.remote

import com.akamai.botman.CYFMonitor
import com.obdario.BuildConfig
import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.logger.Log
import com.obdario.service.ObdarioInstallationGuid
import com.obdario.service.RemoteConfService
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HeadersProvider private constructor(

    private val remoteConfigService: RemoteConfService,
    private val obdarioInstallationGuid: ObdarioInstallationGuid,
    private val configuration: Configuration,
    private val apiGwKeyIdHolder: ApiGwKeyIdHolder = ApiGwKeyIdHolder,
    private val firebaseAnalytics: FirebaseGA4Analytics
) {

    /**
     * Read on every header build and replaced by updateXSessionId; volatile so a value written on
     * one thread is seen by coroutines building headers on other threads.
     */
    @Volatile
    private var currentXSessionId: String = generateXSessionId()

    suspend fun generateMobileBackendHeaders(
        operation: Operation?,
        accept: String = "application/json",
        contentType: String = "application/json",
        withSensorData: Boolean = false,
        withClientIdHeader: Boolean = false,
        withXSessionId: Boolean = false
    ): Map<String, String> {
        val headerParams = HeaderParams(
            operation,
            accept,
            contentType,
            withSensorData,
            withClientIdHeader,
            withXSessionId
        )
        return generateMobileBackendHeaders(headerParams)
    }

    suspend fun generateMobileBackendHeaders(
        headerParams: HeaderParams
    ): Map<String, String> {
        // A null operation skips the key lookup; a null or empty key from the holder leaves
        // x-api-key out.
        val apigwKeyId = headerParams.operation?.let { apiGwKeyIdHolder.getApigwKeyIdByOperation(it) }
        return buildMap {
            put("Accept", headerParams.accept)
            put("Content-Type", headerParams.contentType)
            put("Accept-Encoding", "gzip")
            put("User-Agent", configuration.userAgent)
            if (!apigwKeyId.isNullOrEmpty()) put("x-api-key", apigwKeyId)
            headerParams.dataVersion?.let { put("x-data-version", it.toString()) }
            // Errors are caught inside, so the map is still returned, just without
            // X-acf-sensor-data.
            addSensorDataHeader(this)
            // Needs both the caller's flag and the configuration switch; either one being false
            // omits X-Client-Id.
            if (headerParams.withClientIdHeader && configuration.ADD_CLIENT_ID_HTTP_HEADER) {
                put("X-Client-Id", obdarioInstallationGuid.getInstallationGuid().toString())
            }
            // Also gated by remote config, so asking for the header does not guarantee it is sent.
            if (headerParams.withXSessionId && remoteConfigService.getSendXSessionIdHeader()) {
                put("x-session-id", currentXSessionId)
            }
        }
    }

    fun generateHeadersForNordicSkyVault(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            this["Content-Type"] = "application/json"
            // Authorization is only ever added outside release builds, and only when the build
            // constant is non-empty.
            if (!configuration.isRelease() && BuildConfig.NORDIC_SKY_VAULT_BASIC_AUTH_SECRET.isNotEmpty()) {
                this["Authorization"] = BuildConfig.NORDIC_SKY_VAULT_BASIC_AUTH_SECRET
            }
        }
    }

    private suspend fun addSensorDataHeader(headers: MutableMap<String, String>) {
        try {
            val sensorData = getSensorData()
            headers["X-acf-sensor-data"] = sensorData
        } catch (e: Exception) {
            // The failure is logged and reported to analytics instead of being rethrown, so header
            // building continues.
            Log.e(">> Failed to get sensor data", e)
            firebaseAnalytics.trackException(e)
        }
    }

    suspend fun getSensorData(): String {
        // Switches to the IO dispatcher because it first waits for the CYF monitor to finish
        // initialising, then reads its sensor data.
        return withContext(Dispatchers.IO) {
            ObdarioApplication.waitCYFInit()
            CYFMonitor.getSensorData()
        }
    }

    /**
     * Generates a new random UUID as a String and updates [currentXSessionId].
     */
    fun updateXSessionId() {
        this.currentXSessionId = generateXSessionId()
    }

    /**
     * Generates a new random UUID as a String.
     */
    private fun generateXSessionId(): String = UUID.randomUUID().toString()

    companion object {

        @Volatile
        private var instance: HeadersProvider? = null

        fun getInstance(
            obdarioInstallationGuid: ObdarioInstallationGuid = ObdarioInstallationGuid,
            configuration: Configuration = Configuration,
            firebaseAnalytics: FirebaseGA4Analytics = FirebaseGA4Analytics
        ): HeadersProvider {
            // Double-checked locking: the arguments only matter on the first call, and later calls
            // return the existing instance and ignore them. RemoteConfService is always passed as
            // the object itself and cannot be swapped here.
            return instance ?: synchronized(this) {
                instance ?: HeadersProvider(
                    RemoteConfService,
                    obdarioInstallationGuid,
                    configuration,
                    firebaseAnalytics = firebaseAnalytics
                ).also { instance = it }
            }
        }
    }
}
