/*
 * Builds fixed sample chat data for UI previews: participants, a conversation, single entries in
 * several message formats, routing results, pre-chat fields, terms text and citation content.
 * messageEntry wraps a message in a MessagePayload and passes it to payloadEntry, which builds the
 * CoreConversationEntry. entriesList calls messageEntry repeatedly, and entriesPagingDataFlow
 * turns such a list into a one-shot Flow of PagingData that marks group boundaries. Property
 * values are created once, when the object is first accessed, so they keep one set of random ids
 * per process. The functions create fresh ids and timestamps on every call.
 */
package com.salesforce.android.smi.ui.internal.common.preview

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.UUID
import kotlin.random.Random

internal object PreviewTestData {

    private val markdown = MarkdownPreviewTestData

    /**
     * Six participants: only the last has isMe set, with the EndUser role, one is a Chatbot and
     * the other four are Agents.
     */
    private val participants = listOf(
        CoreParticipant(subject = "sub1", isMe = false, role = ParticipantRoleType.Agent, displayName = "Bob One"),
        CoreParticipant(subject = "sub1", isMe = false, role = ParticipantRoleType.Chatbot, displayName = "Chatbot Two"),
        CoreParticipant(subject = "sub1", isMe = false, role = ParticipantRoleType.Agent, displayName = "Alice Three"),
        CoreParticipant(subject = "sub1", isMe = false, role = ParticipantRoleType.Agent, displayName = "Jane Four"),
        CoreParticipant(subject = "sub1", isMe = false, role = ParticipantRoleType.Agent, displayName = "Joe Five"),
        CoreParticipant(subject = "sub1", isMe = true, role = ParticipantRoleType.EndUser, displayName = "John Doe"),
    )

    /**
     * Gets a new random UUID each time the object initializes, and reads participants, so
     * participants must stay declared above it.
     */
    private val conversation = CoreConversation(UUID.randomUUID(), "devName", participants)

    /**
     * Must stay above entriesPagingDataFlow: object properties initialize top to bottom, and
     * reading entryList before its initializer runs would pass null into the call that builds the
     * flow. Because entriesList picks isLocal at random, the mix of local and remote entries
     * changes from run to run.
     */
    private val entryList = entriesList()
    private val entriesPagingDataFlow: Flow<PagingData<ChatFeedEntry>> = entriesPagingDataFlow(entryList)

    /**
     * Default text message entry from messageEntry: status Sent, isLocal false, and a timestamp
     * fixed at object initialization.
     */
    val entry: ConversationEntry = messageEntry()
    /**
     * A FormMessage whose InputsFormat has a title, a subtitle and the sections built below.
     */
    val formEntry: ConversationEntry = messageEntry(
        abstractMessage = Message.FormMessage(
            id = UUID.randomUUID().toString(),
            format = FormFormat.InputsFormat(
                title = TitleItem.DefaultTitleItem("Test Title"),
                subtitle = TitleItem.DefaultTitleItem("Test Message"),
                sections = buildList {
                    // The repeat index becomes the input id, so the three multiline text inputs
                    // get ids "0", "1" and "2".
                    repeat(3) {
                        add(
                            InputSection.SingleInputSection(
                                input = Input.TextInput(
                                    id = it.toString(),
                                    title = TitleItem.DefaultTitleItem("title"),
                                    textInputType = Input.TextInput.TextInputType.Multiline,
                                ),
                            ),
                        )
                    }
                },
            ),
        ),
    )
    /**
     * A carousel of three items, each with its own three title options, while the carousel-level
     * options list is empty.
     */
    val carouselEntry: ConversationEntry = messageEntry(
        abstractMessage = Message.ChoicesMessage(
            id = UUID.randomUUID().toString(),
            format = ChoicesFormat.CarouselFormat(
                items =
                List(3) {
                    // Option ids come only from optionIndex, so every item repeats optionId0 to
                    // optionId2; ids are unique within one item but not across the carousel.
                    TitleItem.TitleItemWithInteractions(
                        item = TitleItem.TitleImageItem(
                            title = "test this long title to see how it fits",
                            subtitle = "Test this long line to see if the layout wraps correctly or is out of bounds",
                            imageUrl = "Test this long long long long long long long long" +
                                    "line to see if the layout wraps correctly or is out of bounds",
                        ),
                        options =
                        List(3) { optionIndex ->
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                id = "optionId$optionIndex",
                                imageUrl = null,
                                item = TitleItem.DefaultTitleItem("Test this long selection option to test how it fits"),
                            )
                        },
                    )
                },
                options = emptyList(),
            ),
        ),
    )
    /**
     * Routing result for the Initial routing type with no failure and a visible wait time of 999.
     * It goes through payloadEntry, so it gets the default sender and Sent status.
     */
    private val routingResultEntry = payloadEntry(
        payload = EntryPayload.RoutingResultPayload(
            id = "id",
            recordId = "recordId",
            routingFailureType = RoutingFailureType.None,
            routingType = RoutingType.Initial,
            routedTo = "",
            estimatedWaitTime = EstimatedWaitTime(isVisible = true, waitTime = 999),
        ),
    )
    /**
     * Matches routingResultEntry in every field except routingType, which is Transfer; both
     * payloads share the id "id".
     */
    private val routingResultTransferEntry = payloadEntry(
        payload = EntryPayload.RoutingResultPayload(
            id = "id",
            recordId = "recordId",
            routingFailureType = RoutingFailureType.None,
            routingType = RoutingType.Transfer,
            routedTo = "",
            estimatedWaitTime = EstimatedWaitTime(isVisible = true, waitTime = 999),
        ),
    )
    /**
     * replace turns each newline into a space, so the text becomes a single line. No line has
     * trailing spaces, so "educational\n" followed by "curricula" joins as "educational curricula"
     * with exactly one space.
     */
    val longText = ("Research indicates that incorporating diverse perspectives into educational\n" +
            "curricula can significantly enhance student learning outcomes.\n" +
            "This is particularly true when students are given opportunities\n" +
            "to engage with content that reflects their own cultural backgrounds\n" +
            "and experiences. For instance, studies have shown that incorporating\n" +
            "culturally relevant examples and activities into mathematics lessons\n" +
            "can improve student engagement and understanding of complex concepts.\n" +
            "Further, incorporating diverse voices and perspectives can promote\n" +
            "critical thinking skills and prepare students to become informed and\n" +
            "engaged citizens in a complex global society. The findings underscore\n" +
            "the importance of intentionally designing curricula that promote\n" +
            "inclusivity and equity. Additionally, research shows that when teachers\n" +
            "create a learning environment that is inclusive and accepting of all students,\n" +
            "it can lead to improved school climate and academic achievement for all students.").replace("\n", " ")

    /**
     * The same newline-to-space replacement; the text mixes two phone number styles, an email
     * address and a web address, so autolinking has several kinds of match to find.
     */
    val autolinkText = (
            "This is my phone number +1 (123) 456-7890 or +1 098-765-4321 and " +
                    "email someone@company.example for autolink https://www.company.example\n" +
                    "reference.").replace("\n", " ")

    /**
     * An optional text input with the email content type, a placeholder, a prefix and a
     * 10-character limit.
     */
    private val input = Input.TextInput(
        id = "id1",
        title = TitleItem.DefaultTitleItem("fake title"),
        required = false,
        placeholder = "fake placeholder",
        prefix = "fake prefix",
        maxLength = 10,
        textContentType = Input.TextInput.TextContentType.EmailAddress,
    ).apply {
        // value is not among the constructor arguments here, so it is assigned inside apply on the
        // new instance before the property is stored.
        value = ""
    }

    /**
     * An anonymous ChoiceListField. The get() members are recomputed on each read, while the var
     * members hold state that callers can change.
     */
    private val choiceListField = object : ChoiceListField {
        // Read by the choiceList initializer below, so it must stay declared first; an anonymous
        // object initializes its properties in order.
        override val choiceListId: String = "Example Choice ID"

        // Three values built from the index: for index 1 the call gets 1, "value2", "value2",
        // false and "Choice 2". Only index 0 gets true for the boolean argument.
        override var choiceList: ChoiceList = ChoiceList(choiceListId, List(3) { index ->
            ChoiceListValue(index, "value${index + 1}", "value${index + 1}", index == 0, "Choice ${index + 1}")
        })

        override val name: String
            get() = "Example Name"
        override val order: Int
            get() = 1
        override val labels: PreChatLabels = PreChatLabels("Example Label")
        override val type: PreChatFieldType
            get() = PreChatFieldType.ChoiceList
        override val required: Boolean
            get() = true
        override val maxLength: Int
            get() = 25
        // Starts non-empty, so validate returns None and isValid is true from the start, even
        // though required is true.
        override var userInput: String = "None"
        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isEditable: Boolean = true
        override var isHidden: Boolean = false

        // Reports RequiredField only when the field is required and userInput is empty. It returns
        // the result without assigning it to errorType.
        override fun validate(): PreChatErrorType {
            return if (required && userInput.isEmpty()) {
                PreChatErrorType.RequiredField
            } else {
                PreChatErrorType.None
            }
        }

        override fun isValid(): Boolean {
            // Calls validate again on every check instead of reading errorType, so the answer
            // follows userInput even when errorType has not been updated.
            return validate() === PreChatErrorType.None
        }
    }

    /**
     * A required text pre-chat field that uses the same validation rule as the choice list field
     * above.
     */
    val preChatField = object : PreChatField {
        override val name: String
            get() = "Name"
        override val order: Int
            get() = 1

        override val labels: PreChatLabels = PreChatLabels("Display")

        override val type: PreChatFieldType
            get() = PreChatFieldType.Text
        override val required: Boolean
            get() = true
        override val maxLength: Int
            get() = 25

        override var errorType: PreChatErrorType = PreChatErrorType.None
        override var isEditable: Boolean = true
        override var isHidden: Boolean = false
        // Starts empty, so validate returns RequiredField and isValid is false until userInput is
        // set to non-empty text.
        override var userInput: String = ""

        override fun validate(): PreChatErrorType {
            return if (required && userInput.isEmpty()) {
                PreChatErrorType.RequiredField
            } else {
                PreChatErrorType.None
            }
        }

        override fun isValid(): Boolean {
            return validate() === PreChatErrorType.None
        }
    }

    /**
     * Editable but hidden terms field. Its disclosure uses the [label](url) link syntax for two
     * links.
     */
    val termsAndConditionsField = TermsAndConditions(
        isEditable = true,
        isHidden = true,
        preChatTermsAndConditionsDisclosure =
        "You agree to the [Privacy Policy](https://www.company.example) and [Terms of Use](https://www.google.com)",
    )

    /**
     * Five link citations, each pointing inline metadata at a claim range. The ranges run in order
     * with one-position gaps: 1–138, 140–478, 480–660, 662–773 and 775–982. For the first four,
     * paragraphEnd is end minus one. The fifth lists the same claim range twice, with paragraphEnd
     * 889 and 981.
     */
    val citationContent = CitationContent(
        citations = listOf(
            Citation(
                citedReference = CitedReference.LinkCitedReference(
                    link = CitationLink("https://www.apa.org/news/apa/2024/diversity-learning"),
                ),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    inlineMetadataList = listOf(
                        CitedInlineMetadata(
                            CitationClaim(start = 1, end = 138),
                            paragraphEnd = 137,
                        ),
                    ),
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference(
                    link = CitationLink("https://www.example.com/math_diversity"),
                ),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    inlineMetadataList = listOf(
                        CitedInlineMetadata(
                            CitationClaim(start = 140, end = 478),
                            paragraphEnd = 477,
                        ),
                    ),
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference(
                    link = CitationLink("https://www.example.org/global_citizenship"),
                ),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    inlineMetadataList = listOf(
                        CitedInlineMetadata(
                            CitationClaim(start = 480, end = 660),
                            paragraphEnd = 659,
                        ),
                    ),
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference(
                    link = CitationLink("https://www.example.edu/equity_curriculum"),
                ),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    inlineMetadataList = listOf(
                        CitedInlineMetadata(
                            CitationClaim(start = 662, end = 773),
                            paragraphEnd = 772,
                        ),
                    ),
                ),
            ),
            Citation(
                citedReference = CitedReference.LinkCitedReference(
                    link = CitationLink("https://www.example.com/inclusive_teaching"),
                ),
                citedDetails = CitedDetails.InlineMetadataCitedDetails(
                    inlineMetadataList = listOf(
                        CitedInlineMetadata(
                            CitationClaim(start = 775, end = 982),
                            paragraphEnd = 889,
                        ),
                        CitedInlineMetadata(
                            CitationClaim(start = 775, end = 982),
                            paragraphEnd = 981,
                        ),
                    ),
                ),
            ),
        ),
    )

    /**
     * Produces static paging data: flowOf emits exactly one PagingData and then completes, so no
     * further loads or updates follow.
     */
    fun entriesPagingDataFlow(entries: List<CoreConversationEntry>): Flow<PagingData<ChatFeedEntry>> {
        // Each entry is wrapped in ComposedEntryModel so it can be used as a ChatFeedEntry.
        // PagingData.from presents the whole list as already loaded.
        val flow = flowOf(PagingData.from(entries.map { InternalChatFeedEntry.ComposedEntryModel(it) }))
        // map runs once per emission, which here means once for the single PagingData.
        return flow.map {
            // insertSeparators is used only for its side effect. The lambda sees each adjacent
            // pair and writes isLastInGroup on the later item. The writes happen when the paging
            // data is consumed, not when the flow is built. For the first item, before is null, so
            // the flag is true unless that item's contentType is also null. At the end, after is
            // null and the safe calls skip the assignment.
            it.insertSeparators { before, after ->
                // An entry closes its group when its content type differs from the preceding one
                after?.isLastInGroup = after?.contentType != before?.contentType
                // Returning null inserts no separator, so the list keeps its original length and
                // order.
                null
            }
        }
    }

    /**
     * Defaults to 20 entries. A size of zero or less gives an empty list, because repeat then runs
     * no iterations.
     */
    fun entriesList(size: Int = 20): List<CoreConversationEntry> {
        return buildList {
            repeat(size) {
                // The clock is read on every iteration and the index is added, so timestamps
                // strictly increase: a clock reading 5000 for the whole loop gives 5000, 5001, up
                // to 5019. isLocal is random per entry and, through payloadEntry's default sender,
                // also sets isMe.
                add(
                    messageEntry(
                        timestamp = Date().time + it,
                        isLocal = Random.nextBoolean(),
                    ),
                )
            }
        }
    }

    /**
     * Default arguments are evaluated on each call, so every entry gets its own timestamp and
     * fresh UUIDs for the message and payload ids. text is used only by the default
     * abstractMessage, so passing an abstractMessage makes text irrelevant.
     */
    fun messageEntry(
        text: String = "Hello world! Hello New Line!",
        timestamp: Long = Date().time,
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        abstractMessage: Message = Message.StaticContentMessage(
            id = UUID.randomUUID().toString(),
            format = StaticContentFormat.TextFormat(text),
        ),
    ) = payloadEntry(
        timestamp = timestamp,
        isLocal = isLocal,
        status = status,
        payload = EntryPayload.MessagePayload(
            id = UUID.randomUUID().toString(),
            abstractMessage = abstractMessage,
        ),
    )

    /**
     * The default sender is built from isLocal, so local entries get an isMe sender while the role
     * is always Agent. Each call creates a new entry id and clientId. entryType is Message for any
     * payload passed in, including routing results.
     */
    fun payloadEntry(
        timestamp: Long = Date().time,
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        payload: EntryPayload,
        sender: Participant = CoreParticipant(
            subject = "sub",
            isMe = isLocal,
            role = ParticipantRoleType.Agent,
            displayName = "John Doe",
        ),
    ) = CoreConversationEntry(
        "John Doe",
        id = UUID.randomUUID(),
        sender = sender,
        abstractEntryPayload = payload,
        entryType = ConversationEntryType.Message,
        clientId = UUID.randomUUID().toString(),
        timestamp = timestamp,
        status = status,
    )
}
