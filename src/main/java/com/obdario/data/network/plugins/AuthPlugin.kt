package com.obdario.data.network.plugins

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.auth.repo.AuthLocal
import com.obdario.data.network.TokenRefreshHandler
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.domain.login.LoginEventHandler
import com.obdario.domain.login.LoginStateHandler
import com.obdario.logger.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.resources.href
import io.ktor.resources.serialization.ResourcesFormat
import io.ktor.util.AttributeKey
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * AuthPlugin requires a project-specific implementation of:
 * - [tokenLocalSource]: Function to get the necessary auth information which includes getting or setting new tokens.
 * - [tokenRefreshProvider]: Function to provide a project-specific implementation of TokenRefreshHandler for refreshing the token.
 * Requests whose url contains an entry of [authIgnoreList] (OAuth and landing screen resources) are sent without auth handling.
 */
public class AuthPlugin(config: AuthPlugin.Config) {
    private val expiryBufferDefault: Long = 1.hours.inWholeMilliseconds
    private val tokenLocalSource: () -> AuthLocal? = config.tokenLocalSource
    private val tokenRefreshHandler: () -> TokenRefreshHandler? = config.tokenRefreshProvider
    private val loginEventHandler: () -> LoginEventHandler? = config.loginEventProvider
    private val loginStateHandler: () -> LoginStateHandler? = config.loginStateProvider
    private val reportReactiveRefreshLogout: () -> Unit = config.reportReactiveRefreshLogout

    private val authIgnoreList =
        listOf(
            href(ResourcesFormat(), MobileAppResource.Service.Oauth()),
            href(ResourcesFormat(), MobileAppResource.Service.LandingScreen(locale = "")),
        )

    public class Config {
        public var tokenLocalSource: () -> AuthLocal? = { null }
        public var tokenRefreshProvider: () -> TokenRefreshHandler? = { null }
        public var loginEventProvider: () -> LoginEventHandler? = { null }
        public var loginStateProvider: () -> LoginStateHandler? = { null }

        // This is a val, so unlike the providers above it cannot be replaced inside the config
        // block.
        public val reportReactiveRefreshLogout = {
            FirebaseGA4Analytics.trackEvent("logout_app") {
                param("event_label", "automatic")
                param("logout_reason_detail", "token_refresh_failed_reactive")
            }
        }
    }

    /**
     * When no LoginStateHandler is provided, the user is treated as logged out.
     */
    internal fun isLoggedIn(): Boolean = loginStateHandler()?.isLoggedIn() ?: false

    public companion object Plugin : HttpClientPlugin<Config, AuthPlugin> {
        override val key: AttributeKey<AuthPlugin> = AttributeKey("AuthPlugin")

        override fun prepare(block: Config.() -> Unit): AuthPlugin = AuthPlugin(Config().apply(block))

        override fun install(plugin: AuthPlugin, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { request ->
                if (!plugin.isLoggedIn()) {
                    execute(request)
                } else {
                    if (plugin.isRequestInAuthIgnoreList(request)) {
                        execute(request)
                    } else {
                        // Proactive refresh passes logoutOnFailure = false, so a failed refresh
                        // here never logs the user out; the request still goes out with whatever
                        // token is stored, and a rejection is left to the reactive path.
                        if (plugin.isTokenExpiredOrExpiringSoon()) {
                            plugin.refreshAccessToken(scope, logoutOnFailure = false) // Proactive flow: Refresh token if expired or expiring soon
                        }
                        plugin.addAccessToken(request)
                        plugin.refreshTokenIfCallUnauthenticated(this, scope, request) // Reactive flow: Refresh access token if the call is rejected as unauthenticated
                    }
                }
            }
        }
    }

    internal suspend fun addAccessToken(request: HttpRequestBuilder) {
        // When no AuthLocal or token is available, the request is left untouched.
        tokenLocalSource()?.getAccessToken()?.let { token ->
            request.header("oauth_token", token)
        } ?: run {
            // No access token; no changes to requests.
            return
        }
    }

    private suspend fun replaceAccessToken(httpRequestBuilder: HttpRequestBuilder) {
        httpRequestBuilder.headers {
            remove("oauth_token")
        }
        addAccessToken(httpRequestBuilder)
    }

    internal suspend fun refreshAccessToken(
        client: HttpClient,
        logoutOnFailure: Boolean = true,
    ): String? {
        val newTokenNullable = tokenRefreshHandler()?.refreshAccessToken(client)
        if (newTokenNullable == null && logoutOnFailure) {
            // Analytics failures are caught and logged so that onLogout still runs afterwards.
            try {
                reportReactiveRefreshLogout()
            } catch (e: Exception) {
                Log.d("AuthPlugin reactive logout analytics exception ${e.message}", e)
            }
            loginEventHandler()?.onLogout()
        }
        return newTokenNullable
    }

    private suspend fun requiresAuthentication(httpResponse: HttpResponse): Boolean {
        // Only 401 and 403 responses are inspected; any other status is returned to the caller
        // unchanged.
        if (httpResponse.call.response.status != HttpStatusCode.Unauthorized && httpResponse.call.response.status != HttpStatusCode.Forbidden) {
            return false
        }

        // The body is read as a String for matching, so both checks depend on the server's error
        // text and are case-insensitive.
        val errorMessage: String = httpResponse.call.body()
        val containsExpiredAccessToken = errorMessage.contains(other = "expired_accessToken", ignoreCase = true)
        val is403AccessDenied = errorMessage.contains(
            other = "User is not authorized to access this resource with an explicit deny",
            ignoreCase = true,
        )

        return containsExpiredAccessToken || is403AccessDenied
    }

    internal suspend fun isTokenExpiredOrExpiringSoon(): Boolean {
        val currentTime = Instant.now()
        val token = tokenLocalSource()?.getTokenSnapshot()
        if (token == null) {
            return true // Treat null token as expired
        }
        // A zero or negative lifetime or timestamp returns true, so a refresh is attempted before
        // every such request.
        if (token.accessTokenExpiry <= 0 || token.accessTokenExpiryTimestamp <= 0) {
            return true // Treat unset expiry as expired
        }

        // Despite its name, expirySec holds milliseconds: accessTokenExpiry is a count of seconds
        // converted to ms, e.g. 3600 becomes 3600000.
        val expirySec = token.accessTokenExpiry.seconds.inWholeMilliseconds
        val creationTimestamp = token.accessTokenExpiryTimestamp
        val expiryThreshold = (expirySec - 1.seconds.inWholeMilliseconds).coerceAtLeast(0)
        // Apply the default buffer, but never exceed the value expiryThreshold.
        // This prevents the buffer from being "greater than the duration", which
        // would otherwise cause the token to expire immediately after being issued.
        val effectiveTimeBuffer = minOf(expiryBufferDefault, expiryThreshold)

        // Add built-in buffer to expiry time
        val tokenBufferExpiryTimeStamp =
            Instant.ofEpochMilli(creationTimestamp)
                .minus(effectiveTimeBuffer, ChronoUnit.MILLIS)

        // accessTokenExpiryTimestamp is read as epoch milliseconds and the buffer is subtracted
        // from it, so the token counts as expiring once now passes that timestamp minus the
        // buffer.
        return currentTime.isAfter(tokenBufferExpiryTimeStamp)
    }

    /**
     * Refreshes the access token if the HTTP request fails with an unauthenticated response.
     *
     * @param originalCall The sender that executes the request.
     * @param client The HTTP client used to send the request.
     * @param request The original HTTP request builder.
     * @return The HTTP response after potentially refreshing the access token and retrying the request.
     */
    internal suspend fun refreshTokenIfCallUnauthenticated(
        originalCall: Sender,
        client: HttpClient,
        request: HttpRequestBuilder,
    ): HttpClientCall {
        val httpClientCall = originalCall.execute(request)
        val httpResponse = httpClientCall.response

        // Reactive refresh if status code fail
        if (!requiresAuthentication(httpResponse)) {
            return httpClientCall
        } else {
            // The reactive path uses the default logoutOnFailure = true: if refresh returns null,
            // analytics is reported and the logout handler runs, yet the request is still retried
            // once.
            refreshAccessToken(client)
            // The old oauth_token header is removed first so the retry carries only the newly
            // stored token, or none if nothing is stored.
            replaceAccessToken(request)
            // The retry runs exactly once; a second rejection is returned as is, with no further
            // refresh.
            return originalCall.execute(request)
        }
    }

    internal fun isRequestInAuthIgnoreList(request: HttpRequestBuilder): Boolean {
        val requestUrl = request.url.buildString()
        if (authIgnoreList.isEmpty()) {
            return false
        }

        for (item in authIgnoreList) {
            // Matching is a substring check against the full built URL, so any URL containing one
            // of the ignored paths is exempt.
            if (requestUrl.contains(item)) {
                return true
            }
        }
        return false
    }
}
