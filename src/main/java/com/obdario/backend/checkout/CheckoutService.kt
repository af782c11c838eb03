/*
 * Fetches a checkout redirection URL for a booking by POSTing a JSON body to the ancillary
 * backend, and records the outcome for performance tracking. fetchCheckoutUrl chooses the member
 * or anonymous path from the login state and fills in the recloc and the passenger's last name. It
 * sends the body from buildRequestBody, and the response is deserialized into CheckoutUrlResponse
 * and passed through extractAndLogResponseData before the Single emits it.
 */
package com.obdario.backend.checkout

import com.obdario.BackendPerformanceTracking
import com.obdario.Configuration
import com.obdario.Util
import com.obdario.backend.AncillaryService
import com.obdario.backend.Operation
import com.obdario.login.CredentialsHandler
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.booking.RecLoc
import com.obdario.service.LanguageService
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.rx.rxResponseObjectTriple
import io.reactivex.Single
import org.joda.time.DateTime
import org.json.JSONObject

object CheckoutService {

    private fun buildRequestBody(productBody: JSONObject): String =
        JSONObject().apply {
            put("locale", LanguageService.getDeviceCountryAndAppLanguage())
            put("paymentFailUrl", "https://localhost/fail")
            put("paymentSuccessUrl", "https://localhost/success")
            CredentialsHandler.token?.let { put("oauthToken", it) }
            // Product keys are copied after the fixed fields, so a product key named locale,
            // paymentFailUrl, paymentSuccessUrl or oauthToken overwrites the default; oauthToken
            // is added only when a token exists.
            productBody.keys().forEach {
                put(it, productBody[it])
            }
        }.toString()

    fun fetchCheckoutUrl(recLoc: RecLoc, pfi: PassengerFlightInfo, productBody: JSONObject): Single<CheckoutUrlResponse> {
        val url = if (CredentialsHandler.isLoggedIn()) Configuration.ANCILLARY_URL + "/member/%s/%s/checkouts"
                else Configuration.ANCILLARY_URL + "/%s/%s/checkouts"
        // With a null last name, String.format writes the text "null" into the path.
        val formattedUrl = String.format(url, recLoc.recLoc, pfi.passenger?.lastName)
        // This is captured once before the request, so when a retry happens the logged duration
        // includes the first attempt.
        val requestTime = DateTime.now()
        return Fuel.post(formattedUrl)
                .header(AncillaryService.generateHeaders())
                .body(buildRequestBody(productBody))
                .timeout(60000).timeoutRead(60000)
                .rxResponseObjectTriple(CheckoutUrlResponse.Deserializer())
                .retry(1)
                .map { (_, response, result) ->
                    Util.Log.d("Checkout URL API response $response")
                    extractAndLogResponseData(response, result, requestTime)
                }
    }

    private fun extractAndLogResponseData(
        response: Response,
        result: CheckoutUrlResponse,
        requestTime: DateTime
    ): CheckoutUrlResponse {
        // Success needs both HTTP 200 and a non-null URL, so a 200 whose body failed to parse is
        // logged as a failure. The result is returned unchanged either way, and callers must check
        // checkoutRedirectionUrl themselves.
        if (response.statusCode == 200 && result.checkoutRedirectionUrl != null) {
            BackendPerformanceTracking.logBackendPerformance(
                true,
                requestTime, response,
                Operation.CHECKOUT_URL_FETCH
            )
        } else {
            BackendPerformanceTracking.logBackendPerformance(
                false,
                requestTime,
                response,
                Operation.CHECKOUT_URL_FETCH,
                errorMessage = response.responseMessage
            )
        }
        return result
    }
}
