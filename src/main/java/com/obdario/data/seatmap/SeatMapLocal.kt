/*
 * Keeps pending or finished seat-map prefetch jobs keyed by flight, so a later caller can await a
 * Deferred started earlier instead of sending a new request. Everyone shares one instance from
 * getInstance, and entries expire three minutes after each write, with at most 100 kept.
 */
package com.obdario.data.seatmap

import com.obdario.data.order.model.OrderFlightKey
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred

class SeatMapLocal {

    /**
     * Values are untyped Deferred, so readers must cast the awaited result; putting an existing
     * key replaces the earlier job.
     */
    private val prefetchCache: Cache<OrderFlightKey, Deferred<*>> = CacheBuilder.newBuilder()
            .expireAfterWrite(3, TimeUnit.MINUTES)
            .maximumSize(100)
            .build()

    fun getPrefetchedSeatMap(flightUniqueId: OrderFlightKey): Deferred<*>? {
        return prefetchCache.getIfPresent(flightUniqueId)
    }

    fun putPrefetchedSeatMap(flightKey: OrderFlightKey, request: Deferred<*>) {
        prefetchCache.put(flightKey, request)
    }

    fun clearPrefetchCache() {
        prefetchCache.invalidateAll()
    }

    fun removePrefetchedSeatMapByFlightUniqueId(flightKey: OrderFlightKey) {
        prefetchCache.invalidate(flightKey)
    }

    companion object {
        @Volatile
        private var instance: SeatMapLocal? = null

        /**
         * The volatile read skips the lock once the instance exists; the second check inside the
         * lock keeps two threads from both constructing one.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: SeatMapLocal().also { instance = it }
        }

        /**
         * Only drops the shared reference; code still holding the old instance keeps using its
         * cache.
         */
        fun reset() {
            instance = null
        }
    }
}
