/*
 * Names the kinds of value a SurveyParameterValue's valueType can hold.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

enum class ValueType {
    TextValue,
    Unknown
}
