// Stand-in for the messaging SDK's remote configuration (SDK not served by any registry).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

data class RemoteConfiguration(
    val name: String = "",
    val deploymentType: DeploymentType = DeploymentType.Mobile,
    val forms: List<PreChatConfiguration> = emptyList(),
    val choiceListConfiguration: ChoiceListConfiguration? = null,
    val termsAndConditions: TermsAndConditions? = null,
    val attachments: AttachmentConfiguration = AttachmentConfiguration(),
    val fallbackMessage: FallbackMessageConfiguration = FallbackMessageConfiguration(),
    val timestamp: Long = 0,
)

data class TranscriptConfiguration(val allowTranscriptDownload: Boolean = true)
