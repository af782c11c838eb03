/*
 * Starts a Salesforce live chat session from the values a visitor supplied before chatting. build
 * registers a no-op listener for Service SDK analytics, then turns PreChatData into labelled
 * ChatUserData entries. Those entries are wrapped into Case, Contact and Account entities and
 * handed to the chat UI configuration. The chat button depends on the app language, and the SDK's
 * own pre-chat form is switched off. The session starts inside the client-creation callback, after
 * a session state listener has been attached.
 */
package com.obdario.ui.contact.livechat

import android.app.Activity
import com.obdario.Configuration
import com.obdario.R
import com.obdario.service.LanguageService
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.model.QueueStyle
import com.salesforce.android.service.common.analytics.ServiceAnalytics

object LiveChatBuilder {
    /**
     * These connection settings are read from Configuration once, when this object is first
     * initialized.
     */
    private val ORG_ID = Configuration.SALESFORCE_ORG_ID
    private val DEPLOYMENT_ID = Configuration.SALESFORCE_DEPLOYMENT_ID
    private val LIVE_AGENT_POD = Configuration.SALESFORCE_LIVE_AGENT_POD

    /**
     * This call does not start the session directly; the session is started in the callback that
     * receives the chat UI client.
     */
    fun build(activity: Activity, preChatData: PreChatData) {
        setupServiceSDKListeners()
        setupChatUi(activity, preChatData)
    }

    private fun setupServiceSDKListeners() {
        // Service SDK analytics events are ignored
        ServiceAnalytics.addListener { _, _ -> }
    }

    /**
     * The Case entity is built first because the Contact entity links to it, while the Account
     * entity stands alone.
     */
    private fun setupChatUi(activity: Activity, preChatData: PreChatData) {
        // Every lookup below uses an agent label set in createChatUserData. If any label is
        // missing or renamed, the method returns silently and no chat is started. With the current
        // list, all ten labels used here are present.
        val userData = createChatUserData(preChatData)

        // TODO handle null in a nicer way
        val chatEntityCaseSubject = userData["Subject"] ?: return
        val chatEntityFirstName = userData["Chat First Name"] ?: return
        val chatEntityLastName = userData["Chat Last Name"] ?: return
        val chatEntityEmail = userData["Chat Email"] ?: return
        val chatEntityLanguage = userData["Customer Care Language"] ?: return
        val chatEntityBookingReference = userData["Booking Reference"] ?: return
        val chatEntityPlusNumber = userData["Obdario Plus Number"] ?: return
        val caseEntity =
            createCaseEntity(
                chatEntityCaseSubject, chatEntityFirstName, chatEntityLastName,
                chatEntityEmail, chatEntityLanguage, chatEntityBookingReference, chatEntityPlusNumber
            )
        val contactFirstNameEntity = userData["First Name"] ?: return
        val contactLastNameEntity = userData["Last Name"] ?: return
        val contactEntityEmail = userData["Email"] ?: return
        val contactEntity =
            createContactEntity(contactFirstNameEntity, contactLastNameEntity, contactEntityEmail, caseEntity)
        // This reads the same Email entry as the contact, so the contact and the account share one
        // ChatUserData object.
        val accountEntityEmail = userData["Email"] ?: return
        val accountEntity = createAccountEntity(accountEntityEmail)
        // Only an exact match on "fi" picks the Finnish button; any other language value,
        // including an empty one, gets the English button.
        val buttonId =
            if (LanguageService.getCurrentAppLanguage() == "fi") Configuration.SALESFORCE_FI_BUTTON_ID else Configuration.SALESFORCE_EN_BUTTON_ID
        val chatConfiguration = ChatConfiguration.Builder(
            ORG_ID,
            buttonId,
            DEPLOYMENT_ID,
            LIVE_AGENT_POD
        )
            .chatUserData(userData.values.toList())
            .chatEntities(caseEntity, contactEntity, accountEntity)
            .visitorName(preChatData.firstName)
            .build()
        // With the SDK's pre-chat form disabled, the PreChatData values are the only pre-chat
        // input.
        val chatUiConfiguration = ChatUIConfiguration.Builder()
            .chatConfiguration(chatConfiguration)
            .queueStyle(QueueStyle.Position)
            .defaultToMinimized(false)
            .chatBotAvatar(R.drawable.ic_obdario_emblem)
            .disablePreChatView(true)
            .build()
        // The listener is read before the client is requested and is captured by the callback
        // below.
        val sessionStateListener = LiveChatPreChatView.sessionStateListener
        ChatUI.configure(chatUiConfiguration)
            .createClient(activity)
            .onResult { _, chatUIClient: ChatUIClient ->
                chatUIClient.addSessionStateListener(sessionStateListener)
                // The session is started only after the listener has been added, so the listener
                // is registered before the session begins.
                chatUIClient.startChatSession(activity)
            }
    }

    /**
     * Each entry is keyed by its agent label. associateBy keeps only the last entry for a repeated
     * label, so labels must stay distinct or entries are lost.
     */
    private fun createChatUserData(preChatData: PreChatData): Map<String, ChatUserData> {
        val firstName = ChatUserData("First Name", preChatData.firstName, true)
        val lastName = ChatUserData("Last Name", preChatData.lastName, true)
        val email = ChatUserData("Email", preChatData.email, true)
        val recloc = ChatUserData("Booking Reference", preChatData.recloc, true)
        var subject = preChatData.subject
        // The subject falls back to the booking reference, then to fixed text. For example,
        // subject "" with recloc "ABC123" gives "ABC123", and both empty give "Live Agent Case".
        if (subject.isNotEmpty()) {
            /* ok */
        } else if (preChatData.recloc.isNotEmpty()) {
            subject = preChatData.recloc
        } else {
            subject = "Live Agent Case"
        }

        val chatUserDataLst: List<ChatUserData> = listOf(
            firstName,
            lastName,
            email,
            recloc,
            ChatUserData("Subject", subject, true),
            ChatUserData("Chat First Name", preChatData.firstName, true),
            ChatUserData("Chat Last Name", preChatData.lastName, true),
            ChatUserData("Chat Email", preChatData.email, true),
            ChatUserData("Obdario Plus Number", preChatData.fPlusNumber, true),
            ChatUserData("Customer Care Language", preChatData.language, true),
            ChatUserData("hasOnlyExtraPrechatInfo", false, true)
        )
        return chatUserDataLst.associateBy { it.agentLabel }
    }

    /**
     * Contact fields are exact-match, with both lookup and creation turned off. The entity links
     * to the Case through its ContactId field and to the transcript through Contact.
     */
    private fun createContactEntity(
        firstName: ChatUserData,
        lastName: ChatUserData,
        email: ChatUserData,
        caseEntity: ChatEntity
    ): ChatEntity {
        val firstNameField = ChatEntityField.Builder().doFind(false).isExactMatch(true).doCreate(false)
            .build("FirstName", firstName)
        val lastNameField = ChatEntityField.Builder().doFind(false).isExactMatch(true).doCreate(false)
            .build("LastName", lastName)
        val emailField = ChatEntityField.Builder().doFind(false).isExactMatch(true).doCreate(false)
            .build("Email", email)
        val entity = ChatEntity.Builder().linkToTranscriptField("Contact")
            .linkToAnotherSalesforceObject(caseEntity, "ContactId")
            .addChatEntityField(firstNameField).addChatEntityField(lastNameField)
            .addChatEntityField(emailField)
            .build("Contact")
        return entity
    }

    /**
     * Every Case field is marked for creation rather than lookup, and showOnCreate is on. Fields
     * are added in a different order from the parameters: the plus number comes before the booking
     * reference.
     */
    private fun createCaseEntity(
        subject: ChatUserData,
        chatFirstName: ChatUserData,
        chatLastName: ChatUserData,
        chatEmail: ChatUserData,
        customerCareLanguage: ChatUserData,
        bookingReference: ChatUserData,
        obdarioPlusNumber: ChatUserData
    ): ChatEntity {
        val subjectField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Subject", subject)
        val chatFirstNameField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Chat_FirstName__c", chatFirstName)
        val chatLastNameField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Chat_LastName__c", chatLastName)
        val chatEmailField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Chat_Email__c", chatEmail)
        val customerCareLanguageField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Customer_Care_Language__c", customerCareLanguage)
        val bookingReferenceField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Booking_Reference__c", bookingReference)
        val obdarioPlusNumberField = ChatEntityField.Builder().doFind(false).isExactMatch(false).doCreate(true)
            .build("Obdario_Plus_Number__c", obdarioPlusNumber)
        val entity = ChatEntity.Builder()
            .linkToTranscriptField("CaseId")
            .showOnCreate(true)
            .addChatEntityField(subjectField)
            .addChatEntityField(chatFirstNameField)
            .addChatEntityField(chatLastNameField)
            .addChatEntityField(chatEmailField)
            .addChatEntityField(customerCareLanguageField)
            .addChatEntityField(obdarioPlusNumberField)
            .addChatEntityField(bookingReferenceField)
            .build("Case")
        return entity
    }

    /**
     * The Account is only searched by an exact PersonEmail match and is never created. It is not
     * shown on creation and links to the transcript through the Account field.
     */
    private fun createAccountEntity(email: ChatUserData): ChatEntity {
        val emailField = ChatEntityField.Builder().doFind(true).isExactMatch(true).doCreate(false)
            .build("PersonEmail", email)
        val entity = ChatEntity.Builder().linkToTranscriptField("Account")
            .showOnCreate(false)
            .addChatEntityField(emailField)
            .build("Account")
        return entity
    }
}
