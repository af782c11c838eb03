/*
 * Drives chat screens in Compose under Robolectric: the agent's form route, the transcript viewer
 * and the attachment bottom sheet. show() puts content on the current activity through a
 * recomposer and frame clock of its own, and every test calls it before click(), nodes() or
 * texts(), which read the semantics tree of that activity's ComposeView. Each test uses the
 * activity made for its instance, except the photo test, which swaps in one from a controller it
 * keeps so that it can recreate it. idle() after each show and click advances the main looper, and
 * that is what moves the frame clock on.
 */
package com.salesforce.android.smi.ui.internal.screens

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.BottomSheetMenu
import com.salesforce.android.smi.ui.internal.screens.form.FormRoute
import com.salesforce.android.smi.ui.internal.screens.form.FormRouteShared
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerScreen
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ChatScreensJobTest {
    /**
     * A var so a test can put in an activity it can recreate; show() and nodes() always use the
     * current value.
     */
    private var activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun theAgentsFormOpensAndAsksBeforeItIsLeft() {
        // One text input whose section submits the form, so the form's button reads Submit.
        val form = FormFormat.InputsFormat(
            TitleItem.DefaultTitleItem("Feedback"), TitleItem.DefaultTitleItem("Tell us"),
            listOf(InputSection.SingleInputSection(Input.TextInput("name", TitleItem.DefaultTitleItem("Your name")), submitForm = true)),
        )
        val agent = CoreParticipant("agent", isLocal = false, roleType = ParticipantRoleType.Agent)
        val payload = EntryPayload.MessagePayload("form", Message.FormMessage("form", content = form))
        val entry = InternalChatFeedEntry.ComposedEntryModel(CoreConversationEntry("Agent", UUID.randomUUID(), agent, payload, ConversationEntryType.Message))
        val shared = object : FormRouteShared {
            // Only the id the route is given resolves; any other id gets null.
            override fun getEntryById(entryId: String) = entry.takeIf { entryId == "form" }
            override fun submitForm(entry: ChatFeedEntry) = true
        }
        // Counts calls of the route's last lambda, which the test reads as leaving the form.
        var left = 0
        show { FormRoute("form", shared) { left++ } }
        assertTrue(texts().containsAll(listOf("Feedback", "Your name", "Submit")))

        // Back asks first; Cancel must keep the form on screen without calling the lambda.
        click("Back")
        assertTrue(texts().contains("Leave the form?"))
        click("Cancel")
        assertTrue(texts().contains("Your name"))
        assertEquals(0, left)

        // Back and then Leave calls it exactly once.
        click("Back")
        click("Leave")
        assertEquals(1, left)
    }

    @Test
    fun nextOnABranchToNoSectionShowsTheFollowingSection() {
        // The first section points nextSectionInputId at an id that no section has; the second one
        // submits.
        val form = FormFormat.InputsFormat(
            TitleItem.DefaultTitleItem("Feedback"), TitleItem.DefaultTitleItem("Tell us"),
            listOf(
                InputSection.SingleInputSection(Input.TextInput("name", TitleItem.DefaultTitleItem("Your name")), nextSectionInputId = "gone"),
                InputSection.SingleInputSection(Input.TextInput("mail", TitleItem.DefaultTitleItem("Your e-mail")), submitForm = true),
            ),
        )
        val agent = CoreParticipant("agent", isLocal = false, roleType = ParticipantRoleType.Agent)
        val payload = EntryPayload.MessagePayload("form", Message.FormMessage("form", content = form))
        val entry = InternalChatFeedEntry.ComposedEntryModel(CoreConversationEntry("Agent", UUID.randomUUID(), agent, payload, ConversationEntryType.Message))
        show { FormRoute("form", object : FormRouteShared {
            // Returns the entry for any id.
            override fun getEntryById(entryId: String) = entry
            override fun submitForm(entry: ChatFeedEntry) = true
        }) {} }

        // Next on the first section is expected to fall through to the second section in list
        // order.
        click("Next")
        assertTrue(texts().containsAll(listOf("Your e-mail", "Submit")))
    }

    @Test
    fun theTranscriptsSaveAndShareIconsTakeTheirOwnColours() {
        val file = File.createTempFile("transcript", ".pdf")
        show { TranscriptViewerScreen(Result.Success(file), navigateToOptions = {}, saveFile = {}, shareFile = { _, _ -> }) }

        // The tint is built from the save icon colour resource and compared as text; the test
        // relies on a ColorFilter's string form showing up in the string of a modifier that
        // applies it.
        val tint = ColorFilter.tint(Color(activity.getColor(R.color.smi_transcript_save_icon))).toString()
        listOf("Save transcript", "Share transcript").forEach { icon ->
            val node = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(icon) == true }
            // Both icons are checked against the same save icon tint.
            assertTrue(node.layoutInfo.getModifierInfo().any { it.modifier.toString().contains(tint) })
        }
    }

    @Test
    fun theTranscriptIsSharedOnlyWhenTheUserTapsShare() {
        val file = File.createTempFile("transcript", ".pdf")
        val shared = mutableListOf<File>()
        show { TranscriptViewerScreen(Result.Success(file), navigateToOptions = {}, saveFile = {}, shareFile = { it, _ -> shared.add(it) }) }
        // Showing the screen alone must share nothing.
        assertEquals(emptyList<File>(), shared)

        click("Share transcript")
        assertEquals(listOf(file), shared)
    }

    @Test
    fun aPhotoTakenWhileTheScreenTurnsIsStillAttached() {
        // The controller is kept because recreate() is called on it later.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        // CAMERA is granted before the tap, and the wait below looks for an activity started for
        // result, not for a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val attached = mutableListOf<Attachment>()
        // Held in one value so the same content, feeding the same attached list, is shown again
        // after the recreate.
        val menu = @Composable { BottomSheetMenu(true, 0, {}, { attached.addAll(it) }, {}, AttachmentConfiguration()) }
        show(menu)
        // The sheet lives in a dialog window outside the activity's content. Views are walked
        // level by level from the dialog's decor view, generateSequence stopping when a level has
        // no children, and the first ViewRootForTest found is taken as the sheet's Compose root.
        val sheet = generateSequence(listOf(ShadowDialog.getLatestDialog().window!!.decorView)) { views ->
            views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        // Clicks inside the sheet's own semantics tree, not the activity's.
        click("Take a photo", nodes(sheet))
        // Polls up to 50 times, sleeping 10 ms and idling whenever no activity for result has been
        // started yet; if none has come by then, the next line gets null and the test fails on
        // camera.requestCode.
        repeat(50) { if (shadowOf(activity).peekNextStartedActivityForResult() == null) Thread.sleep(10).also { idle() } }
        // The camera launch, whose requestCode the result is later sent back with.
        val camera = shadowOf(activity).nextStartedActivityForResult

        // The phone turns while the camera app is open; the photo it took comes back to the new screen.
        activity = controller.recreate().get()
        // The recreated activity shows the same composable, so its result callbacks are registered
        // again before the result arrives.
        show(menu)
        // The result is sent with RESULT_OK and no data Intent, yet one attachment is expected.
        activity.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)
        idle()
        // Exactly one, so the photo is neither lost nor added twice.
        assertEquals(1, attached.size)
    }

    /**
     * Shows [content] through a recomposer of its own on a clock that the test moves on: Compose's
     * default frame clock stays bound to the first test's main thread.
     */
    private fun show(content: @Composable () -> Unit) {
        // Each frame suspends 16 ms on the main dispatcher, so frames come only as the test moves
        // the main looper's clock forward.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                delay(16)
                return onFrame(System.nanoTime())
            }
        }
        val recomposer = Recomposer(Dispatchers.Main + clock)
        CoroutineScope(Dispatchers.Main + clock).launch { recomposer.runRecomposeAndApplyChanges() }
        activity.setContentView(ComposeView(activity).apply {
            // Set before setContent so the composition joins this recomposer and not the default
            // one.
            setParentCompositionContext(recomposer)
            setContent { SMITheme(content = content) }
        })
        // Lets the first frames compose and lay out.
        idle()
    }

    /**
     * Twenty steps of 16 ms move the looper 320 ms ahead, room for about twenty frames of the
     * clock in show().
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Clicks the node that shows [label] as its text or content description, itself or through a child. */
    private fun click(label: String, nodes: List<SemanticsNode> = nodes()) {
        // nodes() lists the tree level by level, so first picks the shallowest clickable match.
        // Only the node itself and its direct children are checked. Text entries must equal label
        // exactly, and ContentDescription, being a list, is also matched by whole entry. No match
        // throws from first, and a node without an action throws from !!.
        nodes.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(node) + node.children).any {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                    it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the click's effects, such as a dialog or a new section, frames to show.
        idle()
    }

    /**
     * By default the root is the Compose view inside the ComposeView that show() set as content;
     * the photo test passes the sheet's root instead.
     */
    private fun nodes(
        root: ViewRootForTest = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest,
    ): List<SemanticsNode> {
        // The tree is unmerged, so texts and actions are read from the nodes that hold them. The
        // sequence yields the root, then its children, then theirs, and ends when a level is
        // empty.
        return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
    }

    /**
     * Every text on the current content, flattened; a node with several Text entries adds each of
     * them.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
}
