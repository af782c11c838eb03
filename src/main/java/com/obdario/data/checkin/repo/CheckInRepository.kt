package com.obdario.data.checkin.repo

import com.obdario.data.checkin.model.CheckInRequestBody
import com.obdario.data.checkin.model.PassengerEditRequestBody
import com.obdario.data.checkin.model.ReassignExitRowSeatsRequest

/**
 * Thin pass-through to CheckInRemote; every call forwards its arguments unchanged and adds no
 * caching, retry or error handling.
 */
class CheckInRepository(private val checkInRemote: CheckInRemote) {

    /**
     * Not suspending, unlike the others, so whatever the remote returns is handed back as is.
     */
    fun fetchDangerousGoodsContent(locale: String) =
        checkInRemote.fetchDangerousGoodsContent(locale)

    suspend fun completeCheckIn(orderId: String, requestBody: CheckInRequestBody) =
        checkInRemote.completeCheckIn(orderId = orderId, requestBody)

    suspend fun cancelCheckIn(orderId: String, requestBody: CheckInRequestBody) =
        checkInRemote.cancelCheckIn(orderId = orderId, requestBody)

    suspend fun editOrderPassenger(orderId: String, requestBody: PassengerEditRequestBody) =
        checkInRemote.editOrderPassenger(orderId = orderId, requestBody = requestBody)

    /**
     * Returns Unit on purpose, dropping any result from the remote call.
     */
    suspend fun reassignExitSeats(orderId: String, payload: ReassignExitRowSeatsRequest) {
        checkInRemote.reassignExitSeats(orderId, payload)
    }

    suspend fun confirmVoluntaryDeniedBoarding(
        orderId: String,
        hash: String,
        journeyIds: List<String>
    ) = checkInRemote.confirmVoluntaryDeniedBoarding(orderId, hash, journeyIds)
}
