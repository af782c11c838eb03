/*
 * Holds a survey parameter's value kind and its text, both required and non-null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyParameterValue(
    val valueType: ValueType,
    val textValue: String
)
