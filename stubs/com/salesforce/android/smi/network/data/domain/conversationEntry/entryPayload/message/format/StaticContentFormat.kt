// Stand-in for the messaging SDK's static content formats (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView

sealed interface StaticContentFormat : MessageFormat {
    enum class StaticContentFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Text("Text"), Attachments("Attachments"), RichLink("RichLink"), WebView("WebView"),
        ExperienceType("StaticContentExperienceType"), ErrorMessage("ErrorMessage"), CancelAction("CancelAction");

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<StaticContentFormatType> {
            override fun enumValueOfOrNull(name: String): StaticContentFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    override val formatType: StaticContentFormatType

    open class TextFormat(val text: String, val citationContent: CitationContent? = null) : StaticContentFormat {
        override val formatType = StaticContentFormatType.Text
    }

    data class AttachmentsFormat(val text: String?, val attachments: List<FileAsset>) : StaticContentFormat {
        override val formatType = StaticContentFormatType.Attachments
    }

    data class RichLinkFormat(val image: FileAsset.ImageAsset.RichLinkImage?, val linkItem: LinkItem, val text: String? = null) : StaticContentFormat {
        override val formatType = StaticContentFormatType.RichLink
    }

    data class WebViewFormat(
        val baseUrl: String,
        val title: TitleItem.DefaultTitleItem,
        val parameters: List<SurveyParameter>? = null,
        val formattedUrl: String? = null,
    ) : StaticContentFormat {
        override val formatType = StaticContentFormatType.WebView
        val formattedUri: android.net.Uri?
            get() = formattedUrl?.let(android.net.Uri::parse)
        val templatedWebView: TemplatedWebView
            get() = TemplatedWebView(baseUrl, parameters.orEmpty(), formattedUrl)
    }

    data class ExperienceTypeFormat(val message: String, val values: List<Map<String, Any?>>) : StaticContentFormat {
        override val formatType = StaticContentFormatType.ExperienceType
    }

    data class ErrorMessageFormat(val title: String, val errorDetails: ErrorDetails) : StaticContentFormat {
        override val formatType = StaticContentFormatType.ErrorMessage
    }

    data class CancelActionFormat(
        val inReplyToMessageId: String,
        val sequenceId: Int = 0,
        val timestamp: Long = System.currentTimeMillis(),
    ) : StaticContentFormat {
        override val formatType = StaticContentFormatType.CancelAction
    }
}
