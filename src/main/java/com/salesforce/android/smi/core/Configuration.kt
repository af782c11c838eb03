package com.salesforce.android.smi.core

import java.net.URL

/**
 * Settings a CoreClient is built from. The service URL, organization id and developer name must
 * all belong to the same Messaging deployment.
 */
interface Configuration {
    /**
     * Configurable for the Messaging Service API. i.e. https://mobile.service.example
     */
    val serviceAPI: URL

    /**
     * The organization id that matches the configured Messaging endpoint.
     */
    val organizationId: String

    /**
     * The deployment developer name that matches the configured Messaging endpoint.
     * Deployment setup in the Omni-Channel admin.
     */
    val developerName: String

    /**
     * Mapping of remote locales.
     */
    val remoteLocaleMap: Map<*, *>

    /**
     * Whether user verification is required or not by the [CoreClient].
     */
    val isUserVerificationRequired: Boolean
}
