package com.salesforce.android.smi.core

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
    suspend fun setValues(input: List<Pair<String, String>>)
}
