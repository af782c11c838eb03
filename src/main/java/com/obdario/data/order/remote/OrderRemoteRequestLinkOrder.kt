/*
 * Posts the optional AddFrequentFlyerRequest to the order's add-frequent-flyer resource and
 * returns the raw HttpResponse undecoded, so callers such as linkOrderResult interpret the status
 * themselves.
 */
package com.obdario.data.order.remote

import com.obdario.data.network.resources.MobileAppResource
import com.obdario.model.AddFrequentFlyerRequest
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

internal suspend fun OrderRemote.requestLinkOrder(orderId: String, request: AddFrequentFlyerRequest?): HttpResponse {
  return httpClient.post(
    MobileAppResource.Service.Order.AddFrequentFlyer(orderId = orderId)
  ) {
    setBody(request)
  }
}
