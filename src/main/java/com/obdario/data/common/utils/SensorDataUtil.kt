package com.obdario.data.common.utils

import com.akamai.botman.CYFMonitor
import com.obdario.service.RemoteConfService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Utility object for retrieving sensor data from Akamai's Bot Manager.
 *
 * This utility provides a thread-safe way to fetch and cache sensor data.
 *
 * Thread Safety:
 * All operations are protected by a mutex to prevent race conditions when
 * multiple coroutines attempt to access the sensor data simultaneously.
 *
 * Algorithm:
 * - Tracks usage count to limit the number of requests per cache period
 * - Caches sensor data with a time-to-live (TTL) value
 * - Regenerates sensor data if cache expires or usage limit is reached
 */
object SensorDataUtil {

    private val mutex = Mutex()

    @Volatile
    private var cacheTtl: Long = 0

    private var usedCount = AtomicInteger(0)

    @Volatile
    private var currentValue: String? = null

    /**
     * Retrieves sensor data, either from cache or by generating new data.
     *
     * This is the public API for getting sensor data. The method uses a mutex
     * to ensure thread-safe access, preventing multiple coroutines from
     * generating sensor data simultaneously.
     *
     * Cache behavior:
     * - If the cache is still valid (within TTL and usage limit), returns cached value
     * - Otherwise, generates new sensor data and resets the counters
     *
     * @return The current sensor data string, or null if none is available
     */
    suspend fun getSensorData(): String? = mutex.withLock {
        // The counter increments before the other checks, so every call counts. With usageLimit 3,
        // the generating call returns the new value and the next two return the cache. A
        // usageLimit of 1 or less regenerates on every call.
        if (!(usedCount.incrementAndGet() < RemoteConfService.usageLimit &&
                    System.currentTimeMillis() <= cacheTtl &&
                    currentValue != null)
        ) {
            generateNextSensorDataValue()
            // The TTL is set after generation, so time spent retrying does not shorten the cache
            // period.
            cacheTtl = System.currentTimeMillis() + RemoteConfService.cacheTtlMillis
            // Resets to 0 rather than 1 because the generating call is not counted against the
            // limit.
            usedCount.set(0)
        }
        currentValue
    }

    /**
     * Generates new sensor data from the Akamai SDK.
     *
     * This method waits for the sensor data to change from its previous value.
     * The process stops after a configured interval.
     *
     * Retry logic:
     * - Keeps fetching until the value changes from the previous value
     * - Stops retrying after the timeout period expires
     */
    private suspend fun generateNextSensorDataValue() {
        val timeLoopLimit = System.currentTimeMillis() + RemoteConfService.generatorLoopLimitMillis
        val prevValue = currentValue

        // A do-while always fetches once, even when the loop limit is zero or negative.
        do {
            // Fetch sensor data from Akamai SDK on IO dispatcher
            currentValue = withContext(Dispatchers.IO) { CYFMonitor.getSensorData() }
        } while (
            currentValue == prevValue &&        // Retry if value hasn't changed
            System.currentTimeMillis() < timeLoopLimit && // Check timeout
            delay()                             // Wait before next retry
        )
    }

    /**
     * Suspends execution for 500ms before the next retry.
     *
     * @return Always returns true to indicate successful delay
     */
    private suspend fun delay(): Boolean {
        // Returns true so it can end the && chain and runs only when a retry is due.
        kotlinx.coroutines.delay(500L)
        return true
    }
}
