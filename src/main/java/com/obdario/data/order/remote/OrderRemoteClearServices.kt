/*
 * Posts the passenger's last name to the order's clear-services resource, with the order id in the
 * resource path, and returns only the hash field of the decoded ClearBookingServicesResponse.
 */
package com.obdario.data.order.remote

import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.order.model.ClearBookingServicesResponse
import com.obdario.data.order.remote.model.ClearOrderServicesRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody

internal suspend fun OrderRemote.clearServices(orderId: String, lastName: String): String {
  return httpClient.post(
    MobileAppResource.Service.Order.ClearServices(
      orderId = orderId
    )
  ) {
    setBody(
      ClearOrderServicesRequest(lastName)
    )
  }.body<ClearBookingServicesResponse>().hash
}
