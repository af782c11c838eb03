// Stand-in for the messaging SDK's form inputs (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?

    /** Null when the value the user gave is acceptable. */
    abstract fun validate(): ValidationError?

    interface ValidationError

    enum class InputValidationError : ValidationError { Required }

    enum class InputType { SelectInput, OptionPickerInput, TextInput, DatePickerInput }

    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val textInputType: TextInputType = TextInputType.Singleline,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null,
    ) : Input() {
        var value: String? = null

        enum class TextInputType { Singleline, Multiline }
        enum class TextContentType { Name, EmailAddress, TelephoneNumber, URL, None }
        enum class TextKeyboardType {
            Default, AsciiCapable, NumbersAndPunctuation, URL, NumberPad, PhonePad, NamePhonePad,
            EmailAddress, DecimalPad, Twitter, WebSearch,
        }
        enum class TextInputValidationError : ValidationError { MaxCharacters, EmailAddress, URL }

        override fun validate(): ValidationError? {
            val text = value.orEmpty()
            return when {
                required == true && text.isBlank() -> InputValidationError.Required
                maximumCharacterCount != null && text.length > maximumCharacterCount -> TextInputValidationError.MaxCharacters
                text.isEmpty() -> null
                textContentType == TextContentType.EmailAddress && !android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches() ->
                    TextInputValidationError.EmailAddress
                textContentType == TextContentType.URL && !android.util.Patterns.WEB_URL.matcher(text).matches() ->
                    TextInputValidationError.URL
                else -> null
            }
        }
    }

    data class SelectInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val options: List<TitleOptionItem> = emptyList(),
        val multipleSelection: Boolean? = null,
    ) : Input() {
        val optionItems: List<TitleOptionItem> get() = options
        var value: List<TitleOptionItem> = emptyList()
            private set

        fun setValue(selected: List<TitleOptionItem>) { value = selected }

        enum class SelectInputValidationError : ValidationError { RequiredOneOrMore }

        override fun validate(): ValidationError? =
            if (required == true && value.isEmpty()) SelectInputValidationError.RequiredOneOrMore else null
    }

    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val options: List<TitleOptionItem> = emptyList(),
        val selectedOptionIndex: Int? = null,
    ) : Input() {
        val optionItems: List<TitleOptionItem> get() = options
        var value: TitleOptionItem? = selectedOptionIndex?.let { options.getOrNull(it) }
            private set

        fun setValue(selected: TitleOptionItem?) { value = selected }

        override fun validate(): ValidationError? = if (required == true && value == null) InputValidationError.Required else null
    }

    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
    ) : Input() {
        var value: String? = null
            private set

        fun setValue(selected: String?) { value = selected }

        val dateOrTimeFormat: String
            get() = dateFormat ?: "yyyy-MM-dd"

        val isDateTimeValue: Boolean
            get() = dateOrTimeFormat.contains('H') || dateOrTimeFormat.contains('h')

        override fun validate(): ValidationError? = if (required == true && value.isNullOrEmpty()) InputValidationError.Required else null
    }
}

sealed class InputSection {
    enum class SectionType { SingleInputSection }

    abstract fun validate(): Input.ValidationError?

    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection() {
        override fun validate() = input.validate()
    }
}

data class ConfirmSection(val message: String)
