/*
 * Singleton repository over CurrentAppUserDao that stores and looks up, per order, the passenger
 * ID of the current app user. Saves and lookups move to the IO dispatcher, and the order key is
 * taken from the passenger ID's own order ID.
 */
package com.obdario.data.order.passengers.currentuser.repo

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.ObdarioApplication
import com.obdario.data.order.passengers.currentuser.model.CurrentAppUserAsOrderPassengerEntity
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.getDB
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class CurrentAppUserRepository private constructor(
    private val currentAppUserDao: CurrentAppUserDao,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) {

    suspend fun saveCurrentAppUserPassengerId(passengerIdInternal: PassengerIdInternal) = withContext(dispatcherProvider.io()) {
        // Keyed by the passenger's own orderId, so saving a second passenger for the same order
        // replaces the first.
        val entity = CurrentAppUserAsOrderPassengerEntity(passengerIdInternal.orderId.value, passengerIdInternal)
        return@withContext currentAppUserDao.insert(entity)
    }

    suspend fun findCurrentAppUserIdByRecLoc(orderId: OrderId) = withContext(dispatcherProvider.io()) {
        val entity = currentAppUserDao.getByOrderId(orderId.value)
        return@withContext entity?.currentPassenger
    }

    /**
     * Unlike the other two methods, this does not switch dispatcher; it runs in the caller's
     * context.
     */
    suspend fun deleteWithRecLoc(orderId: OrderId) {
        return currentAppUserDao.deleteWithOrderId(orderId.value)
    }

    companion object {
        @Volatile
        private var instance: CurrentAppUserRepository? = null

        /**
         * Double-checked locking on the volatile field; the DAO argument is used only when no
         * instance exists yet, and later calls ignore it.
         */
        fun getInstance(
            currentAppUserDao: CurrentAppUserDao =
                ObdarioApplication.context.getDB().currentAppUserDao()
        ): CurrentAppUserRepository =
            instance ?: synchronized(this) {
                instance ?: CurrentAppUserRepository(currentAppUserDao).also { instance = it }
            }

    }
}
