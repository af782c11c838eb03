/*
 * Holds everything the chat UI needs in one object. It carries the connection values required by
 * Configuration: service URL, organization ID, developer name, the verification flag and the
 * locale map. It also carries UI-only values: the conversation ID, whether the conversation is
 * created on submit, the URL display mode and four sub-configurations. The secondary constructor
 * copies the Configuration values from an existing instance and fills defaults for the rest. The
 * hand-written equals and hashCode both cover the same twelve properties, so two instances compare
 * by value.
 */
package com.salesforce.android.smi.ui

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.UUID

/**
 * The primary constructor takes every value explicitly, with no defaults. The five overridden
 * properties satisfy Configuration, and the rest exist only for the UI layer.
 */
class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,

    /**
     * Conversation ID used by the UI. Provided at initialization.
     */
    val conversationId: UUID,

    /**
     * Indicates if the conversation is created on submit. Provided at initialization.
     */
    val createConversationOnSubmit: Boolean,

    /**
     * Indicates if user verification is required.
     */
    override val isUserVerificationRequired: Boolean,

    /**
     * Determines if URLs are opened in an external browser or an inline browser.
     */
    val urlDisplayMode: UrlDisplayMode,

    /**
     *  A map of locales and language files for use during localization.
     */
    override val remoteLocaleMap: Map<*, *>,

    /**
     * Configures how file sharing works in session.
     */
    val attachmentConfiguration: AttachmentConfiguration,

    /**
     * Configuration for session transcript
     */
    val transcriptConfiguration: TranscriptConfiguration,

    /**
     * Configuration related to agent experience
     */
    val agentConfiguration: AgentConfiguration,

    /**
     * Configuration related to conversation options
     */
    val conversationOptionsConfiguration: ConversationOptionsConfiguration
): Configuration {

    /**
     * @suppress
     */
    constructor(
        configuration: Configuration,

        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,

        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,

        // Defaulted configurations
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
        agentConfiguration: AgentConfiguration = AgentConfiguration(),
        conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()

    ) : this(
        configuration.serviceAPI,
        configuration.organizationId,
        configuration.developerName,
        conversationId,
        createConversationOnSubmit,
        configuration.isUserVerificationRequired,
        urlDisplayMode,
        configuration.remoteLocaleMap,
        attachmentConfiguration,
        transcriptConfiguration,
        agentConfiguration,
        conversationOptionsConfiguration,
    )

    /**
     * Builds a multi-line summary, with trimIndent stripping the shared leading whitespace. Only
     * endUserToAgent and allowTranscriptDownload are printed from the attachment and transcript
     * configurations, and the agent and conversation-options configurations are not printed at
     * all.
     */
    override fun toString() = """
        UIConfiguration:
        serviceAPI: $serviceAPI
        organizationId: $organizationId
        developerName: $developerName
        conversationId: $conversationId
        createConversationOnSubmit: $createConversationOnSubmit
        urlDisplayMode: ${urlDisplayMode.name}
        isUserVerificationRequired: $isUserVerificationRequired
        remoteLocaleMap: $remoteLocaleMap
        attachmentConfiguration: ${attachmentConfiguration.endUserToAgent},
        transcriptConfiguration: ${transcriptConfiguration.allowTranscriptDownload}
        """.trimIndent()

    /**
     * Checks the properties one at a time and returns false at the first mismatch, so an instance
     * is equal only when all twelve match.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same reference is always equal without comparing any fields.
        if (this === other) return true
        // Null or any other type is unequal, and the smart cast lets the following lines read
        // other's properties directly.
        if (other !is UIConfiguration) return false

        if (serviceAPI != other.serviceAPI) return false
        if (organizationId != other.organizationId) return false
        if (developerName != other.developerName) return false
        if (conversationId != other.conversationId) return false
        if (createConversationOnSubmit != other.createConversationOnSubmit) return false
        if (isUserVerificationRequired != other.isUserVerificationRequired) return false
        if (urlDisplayMode != other.urlDisplayMode) return false
        // Map equality compares entries by content, so two separately built maps with the same
        // entries still match.
        if (remoteLocaleMap != other.remoteLocaleMap) return false
        if (attachmentConfiguration != other.attachmentConfiguration) return false
        if (transcriptConfiguration != other.transcriptConfiguration) return false
        if (agentConfiguration != other.agentConfiguration) return false
        if (conversationOptionsConfiguration != other.conversationOptionsConfiguration) return false

        return true
    }

    /**
     * Must hash exactly the properties that equals compares, so equal configurations always
     * produce equal hashes. Any property added to one method needs adding to the other.
     */
    override fun hashCode(): Int {
        // Each later step multiplies the running value by 31 and adds the next hash in Int
        // arithmetic, which wraps on overflow. For example, a start of 1 followed by a hash of 2
        // gives 31 * 1 + 2 = 33.
        var result = serviceAPI.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + conversationId.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + createConversationOnSubmit.hashCode()
        result = 31 * result + isUserVerificationRequired.hashCode()
        result = 31 * result + urlDisplayMode.hashCode()
        result = 31 * result + remoteLocaleMap.hashCode()
        result = 31 * result + attachmentConfiguration.hashCode()
        result = 31 * result + transcriptConfiguration.hashCode()
        result = 31 * result + agentConfiguration.hashCode()
        result = 31 * result + conversationOptionsConfiguration.hashCode()
        return result
    }


}
