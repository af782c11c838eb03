/*
 * Wraps a parsed RemoteConfiguration together with its timestamp. On construction it puts that
 * timestamp into a copy of the configuration, links the ChoiceList fields of the first form to
 * their full choice lists, and marks that form's hidden fields as hidden.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long
) {

    val embeddedServiceConfig: RemoteConfiguration

    init {
        val config = embeddedServiceConfig.copy(timestamp = timestamp)
        val choiceListConfiguration = config.choiceListConfiguration
        // Only the first form is processed, and an empty forms list skips both steps below.
        val prechatConfiguration = config.forms.firstOrNull()

        // Field without ChoiceList only has choiceListId, and we have to find the complete ChoiceList from ChoiceList configuration list.
        prechatConfiguration?.formFields
            ?.filterIsInstance<ChoiceListField>()
            ?.forEach { field ->
                val choiceList = choiceListConfiguration?.choiceList?.firstOrNull { it.choiceListId == field.choiceListId }
                // A field whose id matches no list keeps its current choiceList.
                if (choiceList != null) field.choiceList = choiceList
            }

        // Update hidden fields originating from PreChatConfiguration
        prechatConfiguration?.hiddenFormFields?.forEach { hiddenField ->
            hiddenField.isHidden = true
        }

        // The public property holds the processed config, not the constructor argument.
        this.embeddedServiceConfig = config
    }
}
