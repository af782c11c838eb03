/*
 * Builds the Ktor HttpClient instances the app uses to talk to its backend. Four of the five
 * public factories delegate to createMobileBackendHttpClient. That builder sets the base URL, JSON
 * content headers, a key header, a client id header and the user agent. It then installs the
 * shared plugins from installDefaultPlugins and finally runs any extra configuration passed in.
 * The two authenticated variants add AuthPlugin, built from the token store and the refresh and
 * login handlers. provideConsentsHttpClient builds its own client, sending a random session id in
 * place of the client id, with Ktor's bearer Auth fed from the stored tokens.
 */
package com.obdario.data.network

import com.obdario.Configuration
import com.obdario.data.auth.repo.AuthLocal
import com.obdario.data.network.plugins.AuthPlugin
import com.obdario.data.network.plugins.DatadogPlugin
import com.obdario.data.network.plugins.SensorDataPlugin
import com.obdario.domain.login.LoginEventHandler
import com.obdario.domain.login.LoginStateHandler
import com.obdario.logger.Log
import com.obdario.service.ObdarioInstallationGuid

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import java.util.UUID

import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun provideMobileAppHttpClient(
    authLocal: AuthLocal,
    tokenRefreshHandler: TokenRefreshHandler,
    obdarioInstallationGuid: ObdarioInstallationGuid = ObdarioInstallationGuid,
    configuration: Configuration = Configuration,
    loginEventHandler: LoginEventHandler,
    loginStateHandler: LoginStateHandler,
): HttpClient =
    createMobileBackendHttpClient(
        obdarioInstallationGuid = obdarioInstallationGuid,
        configuration = configuration,
    ) {
        // The plugin is given lambdas that each return the captured argument, not the objects
        // themselves.
        install(AuthPlugin.Plugin) {
            tokenLocalSource = { authLocal }
            tokenRefreshProvider = { tokenRefreshHandler }
            loginEventProvider = { loginEventHandler }
            loginStateProvider = { loginStateHandler }
        }
    }

/**
 * Same as provideMobileAppHttpClient, but redirects are not followed and expectSuccess is off.
 * Callers therefore receive 3xx and error responses as ordinary responses instead of exceptions.
 */
fun provideMobileAppBackendNoRedirectHttpClient(
    authLocal: AuthLocal,
    tokenRefreshHandler: TokenRefreshHandler,
    obdarioInstallationGuid: ObdarioInstallationGuid = ObdarioInstallationGuid,
    configuration: Configuration = Configuration,
    loginEventHandler: LoginEventHandler,
    loginStateHandler: LoginStateHandler,
): HttpClient =
    createMobileBackendHttpClient(
        obdarioInstallationGuid = obdarioInstallationGuid,
        withNoRedirect = true,
        configuration = configuration,
    ) {
        install(AuthPlugin.Plugin) {
            tokenLocalSource = { authLocal }
            tokenRefreshProvider = { tokenRefreshHandler }
            loginEventProvider = { loginEventHandler }
            loginStateProvider = { loginStateHandler }
        }
    }

fun provideMobileAppPublicHttpClient(
    obdarioInstallationGuid: ObdarioInstallationGuid = ObdarioInstallationGuid,
    configuration: Configuration = Configuration,
): HttpClient = createMobileBackendHttpClient(
    obdarioInstallationGuid = obdarioInstallationGuid,
    configuration = configuration,
)

/**
 * Configured exactly like provideMobileAppPublicHttpClient, but each call still creates a separate
 * client with its own connections.
 */
fun provideMobileAppCasHttpClient(
    obdarioInstallationGuid: ObdarioInstallationGuid = ObdarioInstallationGuid,
    configuration: Configuration = Configuration,
): HttpClient = createMobileBackendHttpClient(
    obdarioInstallationGuid = obdarioInstallationGuid,
    configuration = configuration,
)

/**
 * Unlike the backend clients, this one sends no X-Client-Id header and authenticates with Ktor's
 * bearer Auth instead of AuthPlugin.
 */
fun provideConsentsHttpClient(
    authLocal: AuthLocal,
    configuration: Configuration = Configuration,
): HttpClient = HttpClient {
    expectSuccess = true
    defaultRequest {
        url(API_BASE_URL)
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        headers {
            append("x-api-key", API_KEY)
            // The defaultRequest block runs for each request, so every request gets a fresh random
            // session id.
            append("x-session-id", UUID.randomUUID().toString())
            append(HttpHeaders.UserAgent, configuration.userAgent)
        }
    }
    installDefaultPlugins()
    install(SensorDataPlugin)
    install(Auth) {
        bearer {
            // Returns null when no access token is stored, so the request goes out without an
            // Authorization header. The refresh token may be null.
            loadTokens {
                val tokens = authLocal.getTokenSnapshot()
                tokens.accessToken
                    ?.let { accessToken -> BearerTokens(accessToken, tokens.refreshToken) }
            }
        }
    }
    install(DatadogPlugin.Plugin)
}

private fun createMobileBackendHttpClient(
    obdarioInstallationGuid: ObdarioInstallationGuid,
    withNoRedirect: Boolean = false,
    configuration: Configuration,
    extraConfig: HttpClientConfig<*>.() -> Unit = {},
): HttpClient =
    HttpClient {
        // With expectSuccess on, a non-2xx response throws from the call. With redirects off and
        // expectSuccess off, a 302 comes back to the caller as a normal response.
        if (withNoRedirect) {
            followRedirects = false
            expectSuccess = false
        } else {
            expectSuccess = true
        }

        defaultRequest {
            url(API_BASE_URL)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            headers {
                append("x-api-key", API_KEY)
                // Read from the installation GUID on every request, since the defaultRequest block
                // is re-run per request.
                append("X-Client-Id", obdarioInstallationGuid.getInstallationGuid().toString())
                append(HttpHeaders.UserAgent, configuration.userAgent)
            }
        }
        installDefaultPlugins()
        install(SensorDataPlugin)
        install(DatadogPlugin.Plugin)
        // Runs after the shared plugins are installed, so plugins added here come last in
        // installation order.
        extraConfig()
    }

private fun HttpClientConfig<*>.installDefaultPlugins() {
    install(Resources)
    install(HttpTimeout) {
        // For example, 61 seconds becomes 61000 ms, and the same value limits idle time between
        // socket reads.
        requestTimeoutMillis = REQUEST_TIMEOUT.inWholeMilliseconds
        connectTimeoutMillis = CONNECT_TIMEOUT.inWholeMilliseconds
        socketTimeoutMillis = REQUEST_TIMEOUT.inWholeMilliseconds
    }
    install(ContentNegotiation) {
        json(
            Json {
                // Null properties are left out of encoded bodies, unknown fields from the server
                // are skipped on decode, and properties still at their defaults are sent.
                explicitNulls = false
                prettyPrint = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            },
        )
    }
    install(HttpRequestRetry) {
        // A 5xx response is retried once, so a failing call makes at most two attempts.
        retryOnServerErrors(maxRetries = 1)
    }
    install(Logging) {
        // HEADERS logs headers but not bodies. The header values listed below are masked.
        level = LogLevel.HEADERS
        logger = object : Logger {
            override fun log(message: String) {
                Log.d(message)
            }
        }
        // Matching is by exact name in the list, so X-Client-Id and x-session-id are still logged
        // in full.
        sanitizeHeader { header -> header in listOf("oauth_token", "x-api-key", HttpHeaders.Authorization) }
    }
}

private const val API_KEY = "YOUR_API_KEY"
private val REQUEST_TIMEOUT = 61.toDuration(DurationUnit.SECONDS)
private val CONNECT_TIMEOUT = 30.toDuration(DurationUnit.SECONDS)
/**
 * Computed once, when the file is first loaded, from the address given to
 * Configuration.backendUrl. Both client builders use it.
 */
private val API_BASE_URL = Configuration.backendUrl("https://api.carrier.example/d/")
