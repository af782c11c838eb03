/*
 * Serves the stored mobile offers for an order and sends class-upgrade purchases to a remote
 * source. Reads either return the local flow as is or search it for one ancillary item. Deletion
 * runs in the background on a scope the repository owns. A purchase first looks up the order's
 * last name through the order repository, and the companion builds one shared instance on first
 * use.
 */
package com.obdario.data.offers.repo

import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.offers.model.AncillaryOffersDisplayItemWithQuota
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.order.OrderRepository
import com.obdario.data.order.local.MobileOffersLocal
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.domain.order.model.OrderId
import com.obdario.util.extensions.getDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class MobileOffersRepository private constructor(
    private val localSource: MobileOffersLocal,
    private val remoteSource: MobileOffersRemote,
    private val orderRepository: OrderRepository,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * SupervisorJob stops one failed background job from cancelling this scope, so later launches
     * still run.
     */
    private val offersFetchingScope = CoroutineScope(dispatcherProvider.io() + SupervisorJob())

    /**
     * @param orderId
     * @return [Flow] of the locally stored [MobileOffersEntity] for the order.
     */
    fun getOffersByOrderIdLocal(orderId: String): Flow<MobileOffersEntity?> {
        return localSource.getByOrderId(orderId)
    }

    suspend fun getAncillaryDisplayItemForSegmentLocal(
        orderId: String,
        segmentId: String,
        category: String
    ): AncillaryOffersDisplayItemWithQuota? {
        // transform emits only when both the entity and a matching item exist. firstOrNull then
        // takes the first such emission and skips the others, giving null only if the source flow
        // ends without a match.
        return localSource
            .getByOrderId(orderId)
            .transform { mobileOffersEntity ->
                val ancillaryItem =
                    mobileOffersEntity?.ancillaryOffersDisplayItems?.firstOrNull {
                        // The first item wins whose segmentId contains the requested one and whose
                        // category equals category exactly.
                        it.segmentId.contains(segmentId) && it.category == category
                    }
                if (mobileOffersEntity != null && ancillaryItem != null) {
                    // segmentId is copied from the matched item, not from the argument.
                    emit(
                        AncillaryOffersDisplayItemWithQuota(
                            ancillaryOfferDisplayItem = ancillaryItem,
                            paxLevelQuotas = mobileOffersEntity.paxLevelQuotas,
                            segmentId = ancillaryItem.segmentId
                        )
                    )
                }
            }
            .flowOn(dispatcherProvider.io())
            .firstOrNull()
    }

    suspend fun updateMobileOffersLocal(mobileOffersEntity: MobileOffersEntity): Boolean {
        localSource.updateMobileOffers(mobileOffersEntity)
        // Returns true whenever the update call returns; an exception from that call propagates
        // instead.
        return true
    }

    fun deleteAllOffersLocal() {
        // The function returns before the deletion finishes, so a read made right away may still
        // see old offers.
        offersFetchingScope.launch {
            localSource.deleteAll()
        }
    }

    /**
     * If no last name is found for the order, an empty string is sent.
     */
    suspend fun purchaseTravelClassUpgradeWithPointsOrVouchers(
        request: MobileOneUpgradeRequest,
        orderId: OrderId
    ) = remoteSource.purchaseTravelClassUpgradeWithPointsOrVouchers(
        request = request,
        orderId = orderId.value,
        lastName = orderRepository.findLastNameForOrder(orderId) ?: ""
    )

    companion object {
        @Volatile
        private var instance: MobileOffersRepository? = null

        fun getInstance(
            localSource: MobileOffersLocal =
                MobileOffersLocal.build(ObdarioApplication.context.getDB()),
            remoteSource: MobileOffersRemote =
                MobileOffersRemote(
                    firebaseAnalytics = FirebaseGA4Analytics,
                    dispatcherProvider = DefaultDispatcherProvider
                ),
            orderRepository: OrderRepository = OrderRepository.getInstance(),
            dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
        ): MobileOffersRepository {
            // Double-checked locking on the volatile field builds a single instance. Once it
            // exists, the arguments are ignored, but omitted defaults are still evaluated on every
            // call.
            return instance ?: synchronized(this) {
                instance ?: MobileOffersRepository(
                    localSource = localSource,
                    remoteSource = remoteSource,
                    orderRepository = orderRepository,
                    dispatcherProvider = dispatcherProvider
                ).also { instance = it }
            }
        }
    }
}
