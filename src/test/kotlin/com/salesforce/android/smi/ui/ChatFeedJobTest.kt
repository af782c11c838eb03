/*
 * Drives the chat UI end to end under Robolectric. The UI client opens a conversation from a plain
 * host activity, and the intent it starts is replayed into a real MessagingInappActivity. The test
 * then types and sends a message and walks the options menu to the transcript viewer. It works on
 * the Compose semantics tree directly: composeRoot finds the Compose root under the window, nodes
 * flattens its unmerged tree level by level, and texts, clickable and idleUntil read labels, find
 * buttons and step the main looper until the expected screen appears. Sent messages are checked
 * through the UI client's own conversation client rather than on screen.
 */
package com.salesforce.android.smi.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.salesforce.android.smi.core.CoreConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

@RunWith(RobolectricTestRunner::class)
class ChatFeedJobTest {

    @Test
    fun aMessageSentInTheChatReachesItsConversationAndItsOptionsOpenTheTranscriptViewer() {
        val configuration = UIConfiguration(CoreConfiguration(URL("https://chat.example.test"), "org", "Obdario_Chat"), UUID.randomUUID())
        // A plain Activity set up by Robolectric serves as the host that opens the chat.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UIClient.factory.create(configuration).openConversationActivity(host)
        // Robolectric records the started intent instead of launching it, so it is taken back
        // here, checked for the chat activity and fed to buildActivity below.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MessagingInappActivity::class.java.name, intent.component?.className)

        // The loading placeholder shimmers for ever: frames are drawn only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        // 16 ms per frame matches the step idleUntil moves the looper clock by, so each step draws
        // about one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val chat = Robolectric.buildActivity(MessagingInappActivity::class.java, intent).setup().get()
        // The screen counts as ready once some node accepts SetText, that is, once the message
        // input exists.
        idleUntil { nodes(chat).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertTrue(texts(chat).contains("Chat"))

        // Typing goes through the input's SetText action rather than key events.
        nodes(chat).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Where is my bag?"))
        // idleUntil { true } returns after one frame, enough to recompose with the typed text
        // before Send is looked for.
        idleUntil { true }
        // The Send description may sit on the clickable node or on one of its direct children, so
        // both are searched.
        nodes(chat).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send") == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Polls the stored entries each frame, up to 200, until the sent message is there.
        idleUntil { sentTexts(host).isNotEmpty() }

        assertEquals(listOf("Where is my bag?"), sentTexts(host))
        // No editable node may still hold the text, so the input is expected to be cleared after
        // sending.
        assertTrue(nodes(chat).none { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Where is my bag?" })

        // The conversation options lead to the transcript viewer. (One test: Compose's frame clock
        // stays bound to the first test's main thread, so a second chat test would not recompose.)
        clickable(chat, "Conversation options")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the options menu, whose Get Transcript entry is clicked next.
        idleUntil { clickable(chat, "Get Transcript") != null }
        assertTrue(texts(chat).containsAll(listOf("Options", "End Chat")))
        clickable(chat, "Get Transcript")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The transcript (a PDF of the conversation kept on this device) opens, to be saved or shared.
        idleUntil { clickable(chat, "Save transcript") != null }
        assertTrue(clickable(chat, "Save transcript") != null && clickable(chat, "Share transcript") != null)
    }

    /** The clickable node that shows [label] as its text or content description, itself or through a child. */
    private fun clickable(activity: Activity, label: String) = nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(node) + node.children).any {
            // A description matches by contains, but a text must equal the label; "Send message"
            // as a description matches "Send", while a text "Send message" would not.
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true
        }
    }

    /**
     * Reads up to 10 entries from the conversation client for this activity and maps each to its
     * text. The casts throw, failing the test, if the result is not a success or an entry is not a
     * text message.
     */
    private fun sentTexts(context: Activity): List<String> {
        val entries = runBlocking { UIClient.factory.instance().conversationClient(context).conversationEntries(10) }
        return (entries as Result.Success).data.map { ((it.payload as EntryPayload.MessagePayload).content as StaticContentFormat.TextFormat).text }
    }

    /** Runs the main looper a frame at a time until [done], for at most 200 frames. */
    private fun idleUntil(done: () -> Boolean) {
        // After 200 frames (3.2 s of looper time) it returns without failing, and the caller's
        // next assertion reports the failure.
        repeat(200) {
            // The condition is checked after idling, so it is always given at least one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
        }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Gives an empty list while no Compose root exists yet, so callers polling through
        // idleUntil simply see no match.
        val root = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode ?: return emptyList()
        // Breadth-first: each level is the children of the one before, and the sequence stops at
        // the first empty level.
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
    }

    /**
     * Each node's Text is a list of strings; these are flattened, and contains or containsAll on
     * the result compare whole strings.
     */
    private fun texts(activity: Activity) = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * Searches the view tree depth first for the first view that is a ViewRootForTest, Compose's
     * root view; returns null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
