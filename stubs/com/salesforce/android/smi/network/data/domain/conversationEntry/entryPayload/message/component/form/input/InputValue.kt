// Stand-in for the messaging SDK's form input values (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class InputValue {
    abstract val inputId: String
    abstract val inputlabel: TitleItem?
    abstract val inputValueType: InputValueType

    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }

    data class SingleInputValue(override val inputId: String, override val inputlabel: TitleItem?, val value: Value) : InputValue() {
        override val inputValueType = InputValueType.SingleInputValue
    }

    data class SelectedOptionsInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem?,
        val selectedOptions: List<OptionItem.SelectionsOptionItem>,
    ) : InputValue() {
        override val inputValueType = InputValueType.SelectedOptionsInputValue
    }
}
