/*
 * Pairs a parameter name with its typed value; Moshi builds its JSON adapter from the annotation.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyParameter(
    val name: String,
    val value: SurveyParameterValue
)
