/*
 * Runs one of two suspending blocks, picked by whether the device SDK level, read once from
 * Build.VERSION.SDK_INT, is at least a version.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import android.os.Build

internal object BuildUtil {
    private val staticVersionCode: Int = Build.VERSION.SDK_INT

    private var sdkVersionCode: Int = staticVersionCode

    /**
     * Equal levels take block, so version 29 on an SDK 29 device runs block.
     */
    suspend fun <T> ifBuildAtLeast(version: Int, block: suspend () -> T, elseBlock: suspend () -> T): T {
        return when {
            sdkVersionCode >= version -> {
                block()
            }
            else -> {
                elseBlock()
            }
        }
    }
}
