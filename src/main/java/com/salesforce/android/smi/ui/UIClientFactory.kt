package com.salesforce.android.smi.ui

/** Factory to create the [UIClient] for messaging. */
interface UIClientFactory {

    /**
     * Creates an instance of [UIClient] with default configuration.
     *
     * @return [UIClient] with default configuration.
     */
    fun instance(): UIClient

    /**
     * Creates an instance of [UIClient] with the [configuration].
     *
     * @param configuration [UIConfiguration] containing the custom configuration.
     *
     * @return [UIClient] with the associated [configuration].
     */
    fun create(configuration: UIConfiguration): UIClient
}
