package com.salesforce.android.smi.core

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * A data provider interface that allows the device to provide pre-chat values
 * to the messaging system.
 */
interface PreChatValuesProvider {

    /**
     * Allows customers to provide pre-chat form data values.
     *
     * @param input pre-chat values to be set
     */
    suspend fun setValues(input: List<PreChatField>): List<PreChatField>
}
