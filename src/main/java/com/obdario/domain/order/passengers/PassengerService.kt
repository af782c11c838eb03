/*
 * Picks which passenger in an order is the app's own user. The lookup tries three checks in turn:
 * a lone passenger, then exactly one frequent-flyer match against the account's member number,
 * then exactly one match on the passenger id stored for the order. If all fail, it reports the
 * failure to analytics and returns null. Saves run in the background on a shared IO scope that
 * onLogout cancels, and one instance is shared through getInstance.
 */
package com.obdario.domain.order.passengers

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.account.repo.AccountRepository
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserRepository
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

/**
 * Processes passengers from order and finds current app user passenger
 */
class PassengerService private constructor(
    private val accountRepository: AccountRepository = GlobalContext.get().get(),
    private val currentAppUserRepository: CurrentAppUserRepository,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Owns the background save jobs. onLogout cancels only this scope's children, so saves started
     * after logout still run.
     */
    private val serviceScope = CoroutineScope(dispatcherProvider.io())

    suspend fun findCurrentAppUserPassengerIdForOrder(
        orderId: OrderId,
        passengers: List<Passenger>,
    ): PassengerId? = findCurrentAppUserPassengerForOrder(orderId, passengers)?.id

    suspend fun findCurrentAppUserPassengerForOrder(
        orderId: OrderId,
        passengers: List<Passenger>,
    ): Passenger? {
        if (passengers.isEmpty()) return null

        // A single passenger is returned without checking the member number or the stored id.
        if (passengers.size == 1) {
            return passengers.first()
        }

        // See if passenger can be found by FF number
        val memberNumber = accountRepository.getMemberNumber()
        // For example, two passengers sharing the member number give a list of size 2, so takeIf
        // yields null and the stored-id lookup runs instead.
        if (!memberNumber.isNullOrEmpty()) {
            passengers
                .filter { it.ffNumber?.ffNumber == memberNumber }
                .takeIf { it.size == 1 }
                ?.also { passengers ->
                    return passengers.first()
                }
        }

        // See if passengerId for the REC LOC has been locally stored
        val passengerId = currentAppUserRepository.findCurrentAppUserIdByRecLoc(orderId)
        // A null stored id matches passengers whose passengerIdInternal is also null, but only
        // when exactly one passenger has a null id.
        findUniquePassengerBy(passengers, passengerId)?.also {
            return it
        }

        FirebaseGA4Analytics.trackException(IllegalStateException("Could not uniquely identify passenger"))
        return null
    }

    private fun findUniquePassengerBy(
        passengers: List<Passenger>,
        passengerIdInternal: PassengerIdInternal?,
    ): Passenger? = passengers.filter { it.passengerIdInternal == passengerIdInternal }.run {
        if (size == 1) return first()
        null
    }

    /**
     * Saves current app user passengerId to repository in the background
     */
    fun saveCurrentAppUserPassengerId(passengerIdInternal: PassengerIdInternal) {
        serviceScope.launch(dispatcherProvider.io()) {
            currentAppUserRepository.saveCurrentAppUserPassengerId(passengerIdInternal)
        }
    }

    /**
     * Saves that have not finished are dropped. Lookups and deletes run in the caller's coroutine,
     * so they are not cancelled.
     */
    fun onLogout() = serviceScope.coroutineContext.cancelChildren()

    suspend fun deleteCurrentAppUserWithRecLoc(orderId: OrderId) {
        currentAppUserRepository.deleteWithRecLoc(orderId)
    }

    companion object {
        @Volatile
        private var instance: PassengerService? = null

        fun getInstance(
            currentAppUserRepository: CurrentAppUserRepository = CurrentAppUserRepository.getInstance(),
            dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
        ): PassengerService = instance ?: synchronized(this) {
            instance ?: PassengerService(
                currentAppUserRepository = currentAppUserRepository,
                dispatcherProvider = dispatcherProvider
            ).also { instance = it }
        }
    }
}
