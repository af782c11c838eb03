/*
 * Reads the three messaging settings from RemoteConfService once, when from is called, and wraps
 * them in CoreConfiguration.
 */
package com.obdario.domain.chat

import com.obdario.service.RemoteConfService
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreConfiguration
import java.net.URL

/**
 * The messaging deployment that the live chat talks to, as the remote config names it.
 */
class SalesForceChatConfig(val config: Configuration) {

    companion object {
        /**
         * URL throws MalformedURLException when the configured service address has no known
         * protocol or can't be parsed, so from fails instead of returning a config.
         */
        fun from(remoteConfService: RemoteConfService) = SalesForceChatConfig(
            CoreConfiguration(
                serviceAPI = URL(remoteConfService.getSmiServiceApiUrl()),
                organizationId = remoteConfService.getSmiOrganizationId(),
                developerName = remoteConfService.getSmiDeveloperName(),
            )
        )
    }
}
