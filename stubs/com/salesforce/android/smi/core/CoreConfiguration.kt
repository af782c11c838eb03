// Stand-in for the messaging SDK's CoreConfiguration (SDK not served by any registry); shape follows CoreConfigurationJsonAdapter.
package com.salesforce.android.smi.core

import java.net.URL

data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val remoteLocaleMap: Map<*, *> = emptyMap<String, String>(),
    override val isUserVerificationRequired: Boolean = false,
) : Configuration
