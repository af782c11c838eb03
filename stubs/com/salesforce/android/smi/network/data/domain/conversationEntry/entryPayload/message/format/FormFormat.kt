// Stand-in for the messaging SDK's form formats (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface FormFormat : MessageFormat {
    enum class FormFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Inputs("Inputs"), ExperienceType("FormExperienceType");

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormFormatType> {
            override fun enumValueOfOrNull(name: String): FormFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    override val formatType: FormFormatType

    data class InputsFormat(
        val formTitle: TitleItem.DefaultTitleItem,
        val message: TitleItem.DefaultTitleItem,
        val sections: List<InputSection>,
    ) : FormFormat {
        override val formatType = FormFormatType.Inputs
    }

    data class ExperienceTypeFormat(
        val message: String?,
        val inputs: List<Map<String, Any>>,
        val confirm: ConfirmSection? = null,
    ) : FormFormat {
        override val formatType = FormFormatType.ExperienceType
        var value: List<Map<String, Any>>? = null
    }
}
