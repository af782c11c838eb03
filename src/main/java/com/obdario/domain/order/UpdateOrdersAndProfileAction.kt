/*
 * Starts the account refresh, runs the order update alongside it with a 30-second cap, waits for
 * both, then reports a single result to the handler.
 */
package com.obdario.domain.order

import com.obdario.RequestStatus
import com.obdario.RestHandler
import com.obdario.backend.Operation
import com.obdario.logger.Log
import kotlinx.coroutines.withTimeoutOrNull

class UpdateOrdersAndProfileAction(
    private val service: OrderService,
    private val handler: RestHandler<Unit>,
) {
    suspend operator fun invoke() {
        try {
            val job = service.accountService.launchUpdateAccountData(true)
            // A timeout returns null rather than throwing, so a slow order update still reaches
            // onSuccess.
            withTimeoutOrNull(30_000) {
                service.updateOrdersAndProfileTimeout()
            }
            job.join()
            handler.onSuccess(Unit)
        } catch (t: Throwable) {
            service.firebaseGA4Analytics.trackException(t)
            Log.e("Failed to updateOrdersAndProfile:$t")
            handler.onError(RequestStatus.forError(Operation.ORDER, -1, t, null))
        }
    }
}
