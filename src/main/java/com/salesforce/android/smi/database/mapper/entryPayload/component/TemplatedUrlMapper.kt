/*
 * Converts a web view format into a DatabaseWebView row and back. Survey parameters are stored as
 * a flat map from name to text value. On read, that map is rebuilt as a list of parameters that
 * are all text-typed, so only each parameter's text value survives a round trip.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

internal fun mapToDatabaseWebView(entryId: String, input: StaticContentFormat.WebViewFormat): DatabaseWebView {
    // The entry id doubles as webViewId, and the fragment map is always written empty.
    return DatabaseWebView(
        entryId = entryId,
        title = input.title.title,
        uri = URLUtils.getToUriOrNull(input.baseUrl),
        queryParams = mapToDatabaseParameters(input.parameters),
        urlFragments = mapOf(),
        webViewId = entryId,
        formattedUri = input.templatedWebView.formattedUri
    )
}

/**
 * The stored uri is turned back into the base URL through a string template.
 */
internal fun mapToWebView(input: DatabaseWebView) =
    StaticContentFormat.WebViewFormat(
        baseUrl = "${input.uri}",
        title = TitleItem.DefaultTitleItem(input.title),
        parameters = mapToSurveyParameters(input.queryParams),
        formattedUrl = input.formattedUri
    )

private fun mapToDatabaseParameters(parameters: List<SurveyParameter>?) =
    parameters?.associate {
        it.name to it.value.textValue
    } ?: emptyMap()

private fun mapToSurveyParameters(queryParameters: Map<String, String>) =
    queryParameters.map {
        SurveyParameter(
            name = it.key,
            value = SurveyParameterValue(
                type = ValueType.TextValue,
                textValue = it.value
            ),
        )
    }
