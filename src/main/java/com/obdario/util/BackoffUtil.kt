/*
 * Computes retry delays that grow by a factor of 1.5 per attempt.
 */
package com.obdario.util

import com.obdario.logger.Log
import kotlin.math.pow

object BackoffUtil {

    fun calculateExponentialBackoffTime(attempt: Long, delayMillis: Double = 1000.0): Long {
        // delayMillis × 1.5^attempt. For example, attempt 2 with the default gives 1000 × 2.25 =
        // 2250 ms.
        val delayMs = (delayMillis * 1.5.pow(attempt.toDouble())).toLong()
        Log.d("calculateExponentialBackoffTime attempt:$attempt, delay:$delayMs")
        return delayMs
    }
}
