// Stand-in for the messaging SDK's templated web view (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.webview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter

class TemplatedWebView(
    val baseUrl: String,
    val parameters: List<SurveyParameter>,
    val formattedUri: String? = null,
)
