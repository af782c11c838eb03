package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.annotation.VisibleForTesting

import java.util.Date

/**
 * A Object wrapping the Date class such that our [minimumWait] function can be tested
 */
@VisibleForTesting
internal object InternalDate {
    /**
     * Milliseconds since the epoch, read through this object so elapsed time can be controlled in
     * tests.
     */
    fun currentTime() = Date().time
}
