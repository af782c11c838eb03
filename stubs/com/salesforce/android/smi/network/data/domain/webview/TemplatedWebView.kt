// Stand-in for the messaging SDK's templated web view (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.webview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter

open class TemplatedWebView(
    val baseUrl: String,
    val parameters: List<SurveyParameter>,
    open val formattedUri: String? = null,
)

class MutableTemplatedWebView(baseUrl: String, parameters: List<SurveyParameter>) : TemplatedWebView(baseUrl, parameters) {
    override var formattedUri: String? = null
}
