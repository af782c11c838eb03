package com.salesforce.android.smi.core

import android.content.Context

/**
 * Builds CoreClient instances from a Configuration and releases their resources.
 */
interface CoreClientFactory {

    /**
     * Creates a [CoreClient] implementation based on the provided configuration.
     */
    fun create(context: Context, configuration: Configuration): CoreClient

    /**
     * Destroy all resources related to this [CoreClient].
     */
    fun destroy(context: Context)
}
