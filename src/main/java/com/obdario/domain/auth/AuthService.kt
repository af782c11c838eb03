/*
 * Runs an OAuth authorization-code login with PKCE. Either login-URL builder calls
 * generateAuthParams, which creates a verifier/challenge pair and a random state and keeps both in
 * fields. The URL is then opened through openLoginUrlWithAvailableBrowser. Later, login checks the
 * returned state against the cached one and sends the cached verifier in the token exchange, so a
 * URL must be built on this same single instance first, and building another replaces the cached
 * pair. Logout clears both fields, records analytics only for a logged-in user, and runs the
 * server logout on a background coroutine.
 */
package com.obdario.domain.auth

import android.content.Context

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.account.repo.AccountRepository
import com.obdario.data.auth.PKCE
import com.obdario.data.auth.PKCEGenerator
import com.obdario.data.auth.repo.AuthRepository
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.common.Result
import com.obdario.domain.login.LoginEventHandler
import com.obdario.domain.login.LoginStateHandler
import com.obdario.logger.Log
import com.obdario.util.BrowserUtil

import java.net.URLEncoder
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.annotation.Single

@Single
class AuthService(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val pKCEGenerator: PKCEGenerator,
    private val loginEventHandler: LoginEventHandler,
    private val loginStateHandler: LoginStateHandler
) {
    /**
     * Set by generateAuthParams and cleared after a successful login and on every logout, so null
     * means no login flow is pending.
     */
    private var cachedOAuthState: String? = null
    private var cachedPKCE: PKCE? = null

    /**
     * Exchanges the given authorization code for OAuth tokens and fetches the account data.
     *
     * The codeVerifier value generated in [generateAuthParams] is used for the token exchange.
     * @return [Result.Error] in case of failure, [Result.Success] otherwise
     */
    suspend fun login(authCode: String, state: String): Result<Unit> {
        // Copied to a local so the null check smart-casts; state is checked before the verifier,
        // so a missing flow reports "not initialized" first.
        val cachedState = cachedOAuthState
        if (cachedState == null) {
            return Result.Error("OAuth state not initialized")
        }
        if (state != cachedState) {
            return Result.Error("OAuth state not matching")
        }
        val codeVerifier = cachedPKCE?.codeVerifier
        if (codeVerifier == null) {
            return Result.Error("PKCE code verifier not found")
        }
        val tokens = authRepository.getOAuthTokens(authCode, codeVerifier)
        // Only the presence of a value is checked, so any failed Result is reported with this
        // fixed message rather than the repository's own.
        if (tokens.valueOrNull() == null) {
            return Result.Error("Failed to fetch access token")
        }
        // onLogin runs before the account fetch, so a failed fetch returns Error after onLogin has
        // already fired, and the cached state and verifier stay in place.
        loginEventHandler.onLogin()
        val account = accountRepository.fetchAndSaveAccountData()
        if (account.valueOrNull() == null) {
            return Result.Error("Failed to fetch account")
        }
        // Cleared only on full success, so a second callback with the same state then fails with
        // "OAuth state not initialized".
        cachedPKCE = null
        cachedOAuthState = null
        return Result.Success(Unit)
    }

    fun logout() {
        logoutInternal(reason = LogoutReason.MANUAL)
    }

    fun logoutAutomatically() {
        logoutInternal(reason = LogoutReason.AUTOMATIC)
    }

    fun openLoginUrlWithAvailableBrowser(
        context: Context,
        url: String,
        useEphemeral: Boolean
    ) {
        // Browsers are tried in order: Auth Tab, then Custom Tabs with outbound tracking, then the
        // plain browser.
        when {
            BrowserUtil.isAuthTabIntentSupported(context) -> BrowserUtil.openUrlInAuthTab(
                context = context,
                url = url,
                useEphemeral = useEphemeral
            )
            BrowserUtil.isChromeTabsSupported(context) -> BrowserUtil.openUrlInChromeTab(
                context = context,
                url = url,
                useEphemeral = useEphemeral,
                trackOutboundEvent = true
            )
            else -> BrowserUtil.openURLInBrowser(context, url)
        }
    }

    private fun logoutInternal(
        reason: LogoutReason,
        logoutReasonDetail: String? = null
    ) {
        // Read before anything else so that analytics is recorded only for a user who was actually
        // logged in.
        val wasLoggedIn = loginStateHandler.isLoggedIn()
        cachedPKCE = null
        cachedOAuthState = null
        if (wasLoggedIn) {
            try {
                // Without a detail, the event carries only event_label. With one, it also carries
                // logout_reason_detail.
                if (logoutReasonDetail == null) {
                    FirebaseGA4Analytics.trackEventWithParam(
                        eventName = "logout_app",
                        key = "event_label",
                        value = reason.label
                    )
                } else {
                    FirebaseGA4Analytics.trackEvent("logout_app") {
                        param("event_label", reason.label)
                        param("logout_reason_detail", logoutReasonDetail)
                    }
                }
            } catch (exc: Throwable) {
                // Analytics failures are logged and swallowed so they never stop the logout.
                Log.d(">> AuthService logout analytics exception ${exc.message}", exc)
            }
        }
        // The logout call returns before the server logout finishes. The finally block runs
        // onLogout whether casLogout returns false or throws.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (authRepository.casLogout()) {
                    Log.d("AuthService CAS logout successful")
                } else {
                    Log.d("AuthService CAS logout failed")
                }
            } catch (exc: Throwable) {
                Log.d("AuthServiceCAS logout exception ${exc.message}", exc)
            } finally {
                loginEventHandler.onLogout()
            }
        }
    }

    suspend fun resolveLoginUrl(middlewareBaseUrl: String, directLoginUrl: String): String {
        val reachable = BrowserUtil.isUrlReachable(middlewareBaseUrl)
        Log.d(">> Middleware reachable: $reachable")
        // If the middleware is unreachable, the direct URL is used instead; both branches
        // regenerate and re-cache the auth params.
        return if (reachable) {
            generateMiddlewareLoginUrl(middlewareBaseUrl, directLoginUrl)
        } else {
            generateDirectLoginUrl(directLoginUrl)
        }
    }

    suspend fun getOrRefreshValidToken(doLogout: Boolean): String? {
        // When not logged in, null is returned without touching the repository and without logging
        // out.
        if (!loginStateHandler.isLoggedIn()) {
            return null
        }
        val token = authRepository.getOrRefreshValidToken()
        if (token == null) {
            // With doLogout set, a failed refresh triggers an automatic logout whose detail routes
            // analytics into the two-parameter event branch.
            if (doLogout) logoutInternal(reason = LogoutReason.AUTOMATIC, logoutReasonDetail = "token_refresh_failed_helper")
            return null
        }
        return token
    }

    suspend fun loginWithRefreshToken(refreshToken: String, userAgent: String): Result<Unit> {
        val tokensResult = authRepository.getTokensWithRefreshToken(refreshToken, userAgent)
        if (tokensResult is Result.Error) {
            // A blank repository message is replaced by the default text.
            return Result.Error(tokensResult.message.ifBlank { "Failed to refresh access token" })
        }
        loginEventHandler.onLogin()
        val accountResult = accountRepository.fetchAndSaveAccountData()
        if (accountResult is Result.Error) {
            return Result.Error(accountResult.message.ifBlank { "Failed to fetch account" })
        }
        return Result.Success(Unit)
    }

    /**
     * The label is sent as the event_label value of the logout_app event.
     */
    private enum class LogoutReason(val label: String) {
        MANUAL("manual"),
        AUTOMATIC("automatic"),
    }

    /**
     * Each call overwrites the cached PKCE and state, so only the callback for the most recently
     * built URL can pass login.
     */
    private fun generateAuthParams(): AuthParams {
        val language = LanguageRepository.getLanguageCodeAndCountry()
        val pkce = pKCEGenerator()
        cachedPKCE = pkce
        val state = UUID.randomUUID().toString()
        cachedOAuthState = state
        return AuthParams(language, pkce, state)
    }

    private data class AuthParams(
        val language: String,
        val pkce: PKCE,
        val state: String,
    )

    /**
     * The redirect template's %s slots are filled with language, state and code challenge in that
     * order. The filled string is URL-encoded as a whole, so its own ? and & stay inside
     * redirect_url instead of splitting the outer query. Params are cached before formatting, so a
     * format failure still replaces them.
     */
    internal fun generateMiddlewareLoginUrl(baseUrl: String, redirect: String): String {
        val params = generateAuthParams()
        val encodedObdarioRedirect = try {
            redirect.format(params.language, params.state, params.pkce.codeChallenge)
        } catch (exc: Exception) {
            throw IllegalArgumentException(
                "Invalid AUTH_MIDDLEWARE_REDIRECT: expected 3 '%s' placeholders " +
                    "in order lang, state, code_challenge. value=$redirect",
                exc
            )
        }.let {
            URLEncoder.encode(it, "UTF-8")
        }
        /**
         * Only redirect_url is encoded; locale and baseUrl are inserted as they are.
         */
        return "$baseUrl?locale=${params.language}&redirect_url=$encodedObdarioRedirect"
    }

    internal fun generateDirectLoginUrl(url: String): String {
        val params = generateAuthParams()
        return try {
            // The result is formatted the same way as the middleware redirect but is not
            // URL-encoded, because it is the full URL itself.
            url.format(params.language, params.state, params.pkce.codeChallenge)
        } catch (exc: Exception) {
            throw IllegalArgumentException(
                "Invalid AUTH_OBDARIO_URL template: expected 3 '%s' placeholders " +
                    "in order lang, state, code_challenge. value=$url",
                exc
            )
        }
    }
}
