/*
 * Sends a travel class upgrade purchase to the backend on the IO dispatcher and reduces the
 * outcome to a Boolean, so callers never see an exception. Errors are logged and reported to
 * analytics before returning false.
 */
package com.obdario.data.offers.repo

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.network.MobileAppBackendHttpClient
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.logger.Log
import com.obdario.model.offers.MobileOneUpgradeResponse
import com.obdario.util.DispatcherProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier

class MobileOffersRemote (
    private val firebaseAnalytics: FirebaseGA4Analytics,
    private val httpClient: HttpClient = GlobalContext.get().get(TypeQualifier(MobileAppBackendHttpClient::class)),
    private val dispatcherProvider: DispatcherProvider,
){
    suspend fun purchaseTravelClassUpgradeWithPointsOrVouchers(request: MobileOneUpgradeRequest?, orderId: String, lastName: String) : Boolean = withContext(
        dispatcherProvider.io()
    ) {
        try {
            val response = httpClient.post(MobileAppResource.Service.V2.OneUpgrade(orderId = orderId, lastName = lastName)){
                setBody(request)
            }
            if (response.status == HttpStatusCode.OK) {
                // A 200 counts as success only with a non-blank correlation id; a blank id returns
                // false without logging.
                response.body<MobileOneUpgradeResponse>().correlationId.isNotBlank()
            } else {
                // Any other status is treated as a failure, with the response text as the message
                throw Throwable(response.body<String>())
            }
        } catch (throwable: Throwable) {
            Log.e("Failed to purchase one upgrade with points or vouchers:", throwable)
            firebaseAnalytics.trackException(throwable)

            // Transport errors, non-200 statuses and body parsing failures all end here as false.
            false
        }
    }
}
