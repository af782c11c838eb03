/*
 * Sends CAS login and account password-reset requests. login posts form credentials asynchronously
 * and reports the result through a RestHandler: failures become a RequestStatus built from the
 * status code and body, and successes pull a token from the response headers and store it with the
 * credentials. loginAndUpdateBookingsAndProfile chains login into an OrderService refresh that
 * uses the same handler. resetPassword suspends and returns the parsed reply and the error as a
 * pair.
 */
package com.obdario.service

import android.os.NetworkOnMainThreadException
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.CasReloginResponseInterceptor
import com.obdario.backend.Operation
import com.obdario.backend.RequestStatus
import com.obdario.backend.RestHandler
import com.obdario.data.auth.credentials.model.AuthToken
import com.obdario.data.auth.credentials.model.FfNumberOrEmail
import com.obdario.data.auth.credentials.model.Password
import com.obdario.data.auth.repo.AuthRepository
import com.obdario.data.common.remote.BackendError
import com.obdario.data.common.remote.BackendErrorBuilder
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.domain.order.OrderService
import com.obdario.logger.Log
import com.obdario.model.ResetPasswordResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

object RestService {

    /**
     * The order and profile update starts only after a successful login; a login error goes
     * straight to handler.onError.
     */
    fun loginAndUpdateBookingsAndProfile(memberNumber: String, password: String, handler: RestHandler<Unit>) {
        login(memberNumber, password, object : RestHandler<Unit>() {
            override fun onSuccess(response: Unit) = OrderService.getInstance().updateOrdersAndProfile(handler)

            override fun onError(requestStatus: RequestStatus) = handler.onError(requestStatus)
        })
    }

    fun login(memberNumber: String, password: String, handler: RestHandler<Unit>) {
        // runBlocking blocks the calling thread until the login headers are built; the same
        // headers are passed to errorFrom when the login fails.
        val headers = runBlocking { HeadersProvider.getInstance().generateLoginHeaders() }

        ("https://auth.airline.example/cas/v1/tickets")
            .httpPost(listOf("username" to memberNumber, "password" to password))
            .header(headers)
            .response { _, response, result ->
                when (result) {
                    is Result.Failure -> {
                        val error = result.error

                        // If the body cannot be read, this stays empty, so errorFrom gets an empty
                        // string and only the status code and headers.
                        var backendError = ""

                        // Reading the body on Android's main thread throws
                        // NetworkOnMainThreadException, which is tracked here and not rethrown.
                        try {
                            backendError = response.body().asString("application/json")
                        } catch (e: NetworkOnMainThreadException) {
                            FirebaseGA4Analytics.trackException(e)
                        }

                        Log.d("Login failure: ${response.statusCode} $backendError")

                        handler.onError(
                            RequestStatus.forError(
                                Operation.LOGIN,
                                response.statusCode,
                                error.exception,
                                BackendErrorBuilder.errorFrom(Operation.LOGIN, response.statusCode, headers, backendError)
                            )
                        )
                    }

                    is Result.Success -> {
                        val content = result.value
                        val header = response.headers

                        val token = CasReloginResponseInterceptor.findToken(header)

                        // An HTTP success without a token is still reported as a login error, with
                        // status code -1 and BackendError.NO_TOKEN.
                        if (token.isNullOrEmpty()) {
                            handler.onError(
                                RequestStatus.forError(
                                    Operation.LOGIN,
                                    -1,
                                    Throwable("Token not found"),
                                    BackendError.NO_TOKEN
                                )
                            )
                        } else {
                            // Credentials and the token are saved before onSuccess, so the success
                            // handler finds them already stored.
                            AuthRepository.getInstance().saveCredentials(
                                FfNumberOrEmail(memberNumber),
                                Password(password),
                                AuthToken(token)
                            )
                            handler.onSuccess(Unit)
                        }
                    }
                }
            }
    }

    /**
     * The pair holds the parsed response on success or the FuelError on failure, and the other
     * side is null.
     */
    suspend fun resetPassword(userId: String, lastName: String): Pair<ResetPasswordResponse?, FuelError?> {

        val parameters = JSONObject()
        parameters.put("userName", userId)
        parameters.put("lastName", lastName)

        val headers = HeadersProvider.getInstance()
            .generateMobileBackendHeaders(Operation.RESET_PASSWORD, null, null, false, true, false, false, false)

        val url = Configuration.obdarioAccountResetPasswordUrl()

        // The request runs on Dispatchers.IO, and only the Result part of Fuel's triple is kept.
        val (_, _, output) = withContext(Dispatchers.IO) {
        Fuel.post(url)
            .header(headers)
            .body(parameters.toString())
            .awaitObjectResponseResultWithLogs(ResetPasswordResponse.Deserializer())
        }

        return Pair(output.component1(), output.component2())
    }
    }
