// Stand-in for the messaging SDK's form response formats (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface FormResponseFormat : MessageFormat {
    enum class FormResponseFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Inputs("InputsFormResponse"), Result("Result"), ExperienceType("FormResponseExperienceType");

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormResponseFormatType> {
            override fun enumValueOfOrNull(name: String): FormResponseFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    override val formatType: FormResponseFormatType

    data class InputsFormResponseFormat(val formTitle: TitleItem, val inputValues: List<InputValue>) : FormResponseFormat {
        override val formatType = FormResponseFormatType.Inputs
    }

    data class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat {
        override val formatType = FormResponseFormatType.Result
    }

    data class ExperienceTypeResponseFormat(val experienceTypeResponse: ExperienceTypeFormResponse) : FormResponseFormat {
        override val formatType = FormResponseFormatType.ExperienceType
    }
}
