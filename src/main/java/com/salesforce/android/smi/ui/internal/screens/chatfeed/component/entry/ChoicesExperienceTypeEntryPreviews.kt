/*
 * Previews ChoicesExperienceTypeEntry as an outbound entry that offers three typed options inside
 * one ExperienceTypeFormat.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat

@Preview(
    showBackground = true,
)
@Composable
private fun choicesExperienceTypeEntryPreview() {
    // Each label/value map becomes the payload of one ExperienceTypeOptionItem. mapIndexed
    // supplies the list position as optionId, so the options get ids "0", "1" and "2", and all of
    // them share one parentComponentId.
    val optionItem = listOf(
        mapOf("label" to "Option 1", "value" to "value1"),
        mapOf("label" to "Option 2", "value" to "value2"),
        mapOf("label" to "Option 3", "value" to "value3"),
    ).mapIndexed { index, data ->
        OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
            optionId = index.toString(),
            parentComponentId = "parentId",
            payload = data,
        )
    }
    // The trailing empty lambda fills the composable's last function-typed parameter, and
    // onChoiceSelect ignores its argument, so selecting an option has no effect here.
    ChoicesExperienceTypeEntry(
        isInbound = false,
        entryId = "preview_entry_id",
        content = ChoicesFormat.ExperienceTypeFormat(
            text = "Please select an option:",
            targetType = "mock_target_type",
            targetProperty = "mock_target_property",
            sourceType = "mock_source_type",
            optionType = "mock_option_type",
            options = optionItem
        ),
        onChoiceSelect = {}
    ) {}
}
