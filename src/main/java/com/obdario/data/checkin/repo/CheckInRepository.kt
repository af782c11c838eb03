/*
 * Forwards check-in calls for an order to a remote source: dangerous-goods content by locale,
 * completing or cancelling check-in, editing a passenger, reassigning exit-row seats and
 * confirming voluntary denied boarding. Arguments pass through unchanged.
 */
package com.obdario.data.checkin.repo

import com.obdario.data.checkin.model.CheckInRequestBody
import com.obdario.data.checkin.model.PassengerEditRequestBody
import com.obdario.data.checkin.model.ReassignExitRowSeatsRequest
import com.obdario.domain.order.model.OrderId

class CheckInRepository(private val checkInRemote: CheckInRemote) {

    /**
     * Not suspending, unlike the other calls; the return type is whatever the remote call returns.
     */
    fun fetchDangerousGoodsContent(locale: String) =
        checkInRemote.fetchDangerousGoodsContent(locale)

    suspend fun completeCheckIn(orderId: OrderId, requestBody: CheckInRequestBody) =
        checkInRemote.completeCheckIn(orderId = orderId, requestBody)

    suspend fun cancelCheckIn(orderId: OrderId, requestBody: CheckInRequestBody) =
        checkInRemote.cancelCheckIn(orderId = orderId, requestBody)

    suspend fun editOrderPassenger(orderId: OrderId, requestBody: PassengerEditRequestBody) =
        checkInRemote.editOrderPassenger(orderId = orderId, requestBody = requestBody)

    /**
     * Returns Unit, dropping any result of the remote reassignment call.
     */
    suspend fun reassignExitSeats(orderId: OrderId, payload: ReassignExitRowSeatsRequest) {
        checkInRemote.reassignExitSeats(orderId, payload)
    }

    suspend fun confirmVoluntaryDeniedBoarding(
        orderId: OrderId,
        hash: String,
        journeyIds: List<String>
    ) = checkInRemote.confirmVoluntaryDeniedBoarding(orderId, hash, journeyIds)
}
