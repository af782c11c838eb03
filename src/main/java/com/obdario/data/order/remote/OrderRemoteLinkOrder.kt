/*
 * Links an order to a frequent flyer by sending the first name, last name and locale through
 * requestLinkOrder, and turns the outcome into an Either. The result is Right(Unit) only for HTTP
 * 200. Failures that catchKtorErrors raises as WrappedNetworkError are turned into an
 * AddFrequentFlyerErrorCode from the response status and body text.
 */
package com.obdario.data.order.remote

import com.obdario.data.WrappedNetworkError
import com.obdario.data.catchKtorErrors
import com.obdario.data.common.utils.Either
import com.obdario.data.order.remote.model.AddFrequentFlyerErrorCode
import com.obdario.model.AddFrequentFlyerRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

internal suspend fun OrderRemote.linkOrderResult(
  firstName: String,
  lastName: String,
  locale: String,
  orderId: String
): Either<AddFrequentFlyerErrorCode, Unit> {
  return try {
    val request = AddFrequentFlyerRequest(
      firstName = firstName,
      lastName = lastName,
      locale = locale
    )
    catchKtorErrors {
      requestLinkOrder(
        orderId = orderId,
        request = request
      )
    }.run {
      // The check is exact equality, so a status such as 201 that comes back without throwing
      // still ends up as NETWORK_ERROR.
      if (status == HttpStatusCode.OK) {
        // This return is non-local through the inline run, so it exits linkOrderResult itself.
        return Either.Right(Unit)
      }
      Either.Left(AddFrequentFlyerErrorCode.NETWORK_ERROR)
    }
  } catch (wrappedNetworkError: WrappedNetworkError) {
    // Without an attached response there is no status or body to classify, so the generic
    // NETWORK_ERROR is used.
    val response = wrappedNetworkError.response ?: return Either.Left(AddFrequentFlyerErrorCode.NETWORK_ERROR)

    val errorCode = AddFrequentFlyerErrorCode.from(
      status = response.status.value,
      errorBody = response.bodyAsText()
    )
    Either.Left(errorCode)
  }
}
