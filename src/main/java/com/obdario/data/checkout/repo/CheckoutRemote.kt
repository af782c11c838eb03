/*
 * Posts checkout requests to the mobile app service through Ktor typed resources and returns each
 * outcome as a Result via safeApiCall. The ancillary flow makes two posts in order: first the
 * manage-services payload, then, only on success, a checkout request built from the returned hash.
 * The one-upgrade flow is a single post with the order id and last name in the resource path.
 */
package com.obdario.data.checkout.repo

import com.obdario.data.safeApiCall
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.checkout.model.CheckoutUrlRequest
import com.obdario.data.checkout.model.CheckoutUrlResponse
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.checkout.model.ManageServicesResponse
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.domain.common.Result
import com.obdario.domain.order.model.OrderId
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import org.koin.core.annotation.Factory

@Factory
class CheckoutRemote internal constructor(
    private val httpClient: HttpClient
) {

    suspend fun addServicesAndFetchCheckoutUrlForAncillary(
        payload: ManageServicesRequest,
        service: CheckoutServiceName
    ): Result<CheckoutUrlResponse> =
        when (val addServicesResult: Result<ManageServicesResponse> = addServices(payload)) {
            is Result.Error -> addServicesResult
            is Result.Success -> {
                val manageServicesResponse: ManageServicesResponse =
                    addServicesResult.value

                // Only the hash comes from the manage-services response. The order id and language
                // code come from the original payload.
                fetchCheckoutUrlForAncillary(
                    hash = manageServicesResponse.hash,
                    orderId = payload.orderId,
                    countryAndAppLanguage = payload.languageCodeAndCountry,
                    service = service
                )
            }
        }

    /**
     * There is no manage-services step here. The payload is posted directly, and the order id's
     * raw value and the last name go into the resource.
     */
    suspend fun fetchCheckoutUrlForOneUpgrade(
        orderId: OrderId,
        lastName: String,
        payload: MobileOneUpgradeRequest,
    ): Result<CheckoutUrlResponse> =
        safeApiCall {
            httpClient.post(
                MobileAppResource.Service.V2.OneUpgrade(
                    orderId = orderId.value,
                    lastName = lastName,
                )
            ) {
                setBody(payload)
            }.body<CheckoutUrlResponse>()
        }

    /**
     * This is private, and in this class it is only reached after addServices succeeds.
     */
    private suspend fun fetchCheckoutUrlForAncillary(
        hash: String,
        orderId: OrderId,
        countryAndAppLanguage: String,
        service: CheckoutServiceName
    ): Result<CheckoutUrlResponse> = safeApiCall {
        val request = CheckoutUrlRequest(
            hash = hash,
            orderId = orderId,
            locale = countryAndAppLanguage,
            service = service
        )

        httpClient.post(MobileAppResource.Service.V2.Checkout()) {
            setBody(request)
        }.body<CheckoutUrlResponse>()
    }

    /**
     * This is public, so callers can add services without requesting a checkout URL.
     */
    suspend fun addServices(payload: ManageServicesRequest): Result<ManageServicesResponse> =
        safeApiCall {
            httpClient.post(MobileAppResource.Service.Offer.ManageServices()) {
                setBody(payload)
            }.body<ManageServicesResponse>()
        }

    companion object
}
