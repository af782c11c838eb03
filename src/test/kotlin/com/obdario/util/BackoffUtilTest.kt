/*
 * Checks the backoff delay at attempts 0 and 2. It starts at 1000 ms and grows by half each
 * attempt, so 1000 × 1.5² = 2250 ms.
 */
package com.obdario.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackoffUtilTest {

    @Test
    fun delayGrowsByHalfEachAttempt() {
        assertEquals(1000L, BackoffUtil.calculateExponentialBackoffTime(0))
        assertEquals(2250L, BackoffUtil.calculateExponentialBackoffTime(2))
    }
}
