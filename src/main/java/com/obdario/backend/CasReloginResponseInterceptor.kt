/*
 * Wraps a Fuel response-interceptor chain so that certain auth failures trigger a fresh CAS login
 * with the stored credentials. The original request is then re-sent with the new token, and the
 * retried result continues down the chain. invoke decides when to log in again. tryLogin,
 * serialized on the object's monitor, checks a cooldown, reads credentials, calls callCas and
 * saves the outcome. callCas posts the credentials and maps the HTTP status to a RequestStatus,
 * taking the ticket from the Location header via findToken and parseToken. Missing credentials and
 * client-error responses post a StartLogoutEvent on the event bus.
 */
package com.obdario.backend

import android.net.Uri
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.auth.credentials.model.AuthToken
import com.obdario.data.auth.credentials.repo.CredentialsRepository
import com.obdario.data.common.remote.BackendError
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.event.Event
import com.obdario.event.StartLogoutEvent
import com.obdario.logger.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpPost
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Re-login with the stored credentials and retry the request on
 *   1. 401 while logged in
 *   2. 403 with a non-empty header "oauth_token" and an expired-token error body
 */
object CasReloginResponseInterceptor : ((Request, Response) -> Response) -> ((Request, Response) -> Response) {
    private const val CAS_TICKETS_URL = "https://auth.airline.example/cas/v1/tickets"

    /**
     * Every branch of the returned lambda hands exactly one request/response pair to next.
     */
    override fun invoke(next: (Request, Response) -> Response): (Request, Response) -> Response = {
            request, response ->

        val loggedIn by lazy {
            // Read only when the status is 401, because loggedIn comes last in its && term, so
            // other statuses never query the Koin graph.
            val loginState = GlobalContext.get().get<LoginStateHandler>().loginState.value
            Log.e("Login state: $loginState")
            loginState == LoginState.LOGGED_IN
        }
        val loginNeeded = response.statusCode == 403 && !request.header("oauth_token").isEmpty() && isExpiredAccessTokenErrorBody(response) ||
            response.statusCode == 401 && loggedIn

        if (loginNeeded) {
            Log.d("re-login request: ${request.url} response: ${response.statusCode}")
            // tryLogin can return true from its cooldown check without contacting CAS, in which
            // case whatever token is currently stored is used.
            val loginSuccess = tryLogin()
            Log.d("re-login success: $loginSuccess")
            if (loginSuccess) {
                val token = CredentialsRepository.getInstance().getAuthToken()?.value
                // With no stored token after a reported success, the original failed response
                // passes on unchanged.
                if (token == null) {
                    Log.d("re-login token is null")
                    next(request, response)
                } else {
                    // The original request object is mutated with the new token and then executed
                    // again synchronously.
                    request.header("oauth_token", token)
                    val (retriedRequest, retriedResponse, _) = Fuel.request(request).response()
                    Log.d("re-login retried.response.status: ${retriedResponse.statusCode}")
                    next(retriedRequest, retriedResponse)
                }
            } else {
                next(request, response)
            }
        } else {
            next(request, response)
        }
    }

    /**
     * Synchronization on the object means concurrent failing requests run their logins one at a
     * time.
     */
    @Synchronized
    fun tryLogin(): Boolean {
        with(CredentialsRepository.getInstance()) {
            if (isLoginCoolDown()) {
                Log.i("Token cooldown period. Skip update token")
                // A cooldown is reported as success, so callers retry with the existing token
                // instead of logging in.
                return true
            }
            val username = getFfNumberOrEmail()
            val password = getPassword()

            if (username == null || password == null) {
                FirebaseGA4Analytics.trackException(IllegalStateException("Credentials are corrupted, force logout"))
                Event.bus.post(StartLogoutEvent())
                return false
            }
            // The attempt time is recorded before the CAS call, whether or not the call succeeds.
            updateLastLoginTime()
            val status = callCas(username.value, password.value)
            return if (status.isSuccess) {
                // Credentials are written back only together with a token; a success without a
                // response value saves nothing yet still returns true.
                status.response?.let {
                    saveAuthToken(AuthToken(it))
                    savePassword(password)
                    saveFfNumberOrEmail(username)
                }
                Log.i("Updated CAS token")
                true
            } else {
                // Only a client-error status forces logout. Server errors and caught exceptions
                // are logged and return false, leaving the user logged in.
                if (status.isClientError) {
                    Log.i("Login out: server responded with client error")
                    Event.bus.post(StartLogoutEvent())
                }
                RequestLoggingUtil.logBackendFailure(status)
                false
            }
        }
    }

    /**
     * Returns the parsed first value of the first header named location (any case), or null when
     * there is none.
     */
    fun findToken(headers: Headers): String? {
        headers.entries.forEach { (key, values) ->
            if (key.equals("location", ignoreCase = true) && values.isNotEmpty()) {
                return parseToken(values.first())
            }
        }
        return null
    }

    /**
     * Takes the last path segment of the Location value, so a path ending in /tickets/xyz yields
     * xyz.
     */
    private fun parseToken(location: String): String? = Uri.parse(location)?.run { lastPathSegment }

    private fun callCas(memberNumber: String, password: String): RequestStatus<String> {
        return try {
            // runBlocking blocks the calling thread while the suspend header generation runs,
            // because the interceptor itself is synchronous.
            val headers = runBlocking { HeadersProvider.getInstance().generateLoginHeaders() }
            val (_, resp, _) = CAS_TICKETS_URL.httpPost(listOf("username" to memberNumber, "password" to password)).header(headers).response()
            // A 200 or 201 with a Location token is a success, and without one it is SERVER_ERROR.
            // Any 4xx keeps its code, all other statuses become SERVER_ERROR, and any thrown
            // Throwable becomes caughtException.
            when (resp.statusCode) {
                in 200..201 ->
                    findToken(resp.headers)
                        ?.let { RequestStatus.success(it, Operation.LOGIN, CAS_TICKETS_URL, "POST") }
                        ?: RequestStatus.error(BackendError.SERVER_ERROR, Operation.LOGIN, CAS_TICKETS_URL, "POST")

                in 400..499 -> RequestStatus.error(resp.statusCode, Operation.LOGIN, CAS_TICKETS_URL, "POST")
                else -> RequestStatus.error(BackendError.SERVER_ERROR, Operation.LOGIN, CAS_TICKETS_URL, "POST")
            }
        } catch (t: Throwable) {
            RequestStatus.caughtException(t, Operation.LOGIN, CAS_TICKETS_URL, "POST")
        }
    }

    /**
     * The body is decoded as UTF-8 and matched against either of two marker substrings.
     */
    private fun isExpiredAccessTokenErrorBody(response: Response): Boolean {
        response.data.toString(Charsets.UTF_8).apply {
            return contains("expired_accessToken") || contains("User is not authorized to access this resource with an explicit deny")
        }
    }
}
