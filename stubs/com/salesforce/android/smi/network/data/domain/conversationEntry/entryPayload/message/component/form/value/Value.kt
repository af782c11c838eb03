// Stand-in for the messaging SDK's form values (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import java.net.URL

sealed class Value {
    abstract val valueType: ValueType

    enum class ValueType { TextValue, IntegerValue, DoubleValue, DateValue, DateTimeValue, UrlValue, StructuredValue }

    data class TextValue(val textValue: String) : Value() { override val valueType = ValueType.TextValue }
    data class IntegerValue(val integerValue: Long) : Value() { override val valueType = ValueType.IntegerValue }
    data class DoubleValue(val doubleValue: Double) : Value() { override val valueType = ValueType.DoubleValue }
    data class DateValue(val dateValue: String) : Value() { override val valueType = ValueType.DateValue }
    data class DateTimeValue(val dateTimeValue: String) : Value() { override val valueType = ValueType.DateTimeValue }
    data class UrlValue(val urlValue: URL) : Value() { override val valueType = ValueType.UrlValue }
    data class StructuredValue(val structuredValue: Map<String, Any?>) : Value() { override val valueType = ValueType.StructuredValue }

    companion object {
        /** Reads back a value stored as text under its type; null when it does not parse. */
        fun stringValueToResponseValue(value: String?, valueType: ValueType?): Value? = value?.let {
            when (valueType) {
                ValueType.TextValue -> TextValue(it)
                ValueType.IntegerValue -> it.toLongOrNull()?.let(::IntegerValue)
                ValueType.DoubleValue -> it.toDoubleOrNull()?.let(::DoubleValue)
                ValueType.DateValue -> DateValue(it)
                ValueType.DateTimeValue -> DateTimeValue(it)
                ValueType.UrlValue -> runCatching { UrlValue(URL(it)) }.getOrNull()
                else -> null
            }
        }
    }
}

sealed class ExperienceTypeFormResponse {
    data class ExperienceTypeFormResponseValues(val inputValues: List<Map<String, Any>>) : ExperienceTypeFormResponse()
}
