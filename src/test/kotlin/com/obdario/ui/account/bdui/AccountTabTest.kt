/*
 * Covers the account tab's backend-driven UI in two ways. The first test deserializes JSON as the
 * backend would send it, turns it into a domain screen through BaseBDUIService with
 * AccountBDUIMapper, and then into a ScreenUiModel with the account presentation mapper. It then
 * checks which handler registered in bduiHandlers answers for each section. The other tests
 * compose a single component in a ComponentActivity, drain the main looper and lay out through the
 * Screen helper. Only after that do they read text, tap a node or measure the popup windows.
 */
package com.obdario.ui.account.bdui

import android.os.Looper
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import backend.Screen
import com.obdario.base.bdui.domain.service.BaseBDUIService
import com.obdario.base.bdui.ui.bduiHandlers
import com.obdario.base.bdui.ui.components.StaticSection
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.bdui.ui.model.UnknownItemUI
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.data.account.guest.GuestResponse
import com.obdario.data.account.mapper.AccountBDUIMapper
import com.obdario.data.account.model.AccountResponse
import com.obdario.ui.account.bdui.components.rows.RowImageItem
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import com.obdario.ui.account.bdui.model.from
import com.obdario.ui.account.profile.components.DropdownRowField
import com.obdario.util.TierAppearanceManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The account tab: a screen from the backend reaches the component handlers that draw it. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    /**
     * A signed-in member's screen: version 2, a header with a subtitle, and one milestone section
     * whose only item is a member number carrying a copy-to-clipboard action.
     */
    private val accountJson = """
        {"version": 2, "screens": [{"id": "MY_ACCOUNT", "header": {"title": "Hi", "subtitle": "Gold"}, "sections": [
          {"type": "MILESTONE_SECTION", "title": "Milestones", "description": "Collect them",
           "readMoreLink": {"text": "Read more", "href": "https://milestones.example", "target": "OPEN_EXTERNAL_BROWSER"},
           "items": [{"type": "MEMBER_NUMBER_ITEM", "title": "Member number", "value": "600123456",
             "action": {"type": "COPY_TO_CLIPBOARD", "value": "600123456"}}]}
        ]}]}
    """.trimIndent()

    /**
     * A guest screen: version 1, a header without a subtitle, and one navigation section holding a
     * single SETTINGS item with a null icon.
     */
    private val guestJson = """
        {"version": 1, "screens": [{"id": "MY_ACCOUNT", "header": {"title": "Welcome"}, "sections": [
          {"type": "NAVIGATION_SECTION", "title": "More",
           "items": [{"type": "NAVIGATION_ITEM", "screenId": "SETTINGS", "label": "Settings", "iconUrl": null}]}
        ]}]}
    """.trimIndent()

    /**
     * createScreen yields a flow. runBlocking waits for its first emission, which is then mapped
     * to the UI model.
     */
    private fun screen(entity: com.obdario.base.bdui.data.model.ScreenEntity) = runBlocking {
        ScreenUiModel.from(
            screen = BaseBDUIService(AccountBDUIMapper()).createScreen(entity).first(),
            presentationBDUIMapper = AccountPresentationBDUIMapper(TierAppearanceManager()),
        )
    }

    @Test
    fun accountSectionsAreDrawnByTheAccountHandlerAndGuestOnesByTheGenericOne() {
        // Registered before the lookups below, which expect this handler to be chosen for the
        // account sections.
        bduiHandlers.registerHandler(AccountBduiHandler())

        val account = screen(AccountResponse.Deserializer.deserialize(accountJson).screens.single())
        // The cast fails the test unless the milestone section maps to the account-specific model.
        val milestones = account.sections.single() as AccountUIComponentModel.MilestoneSectionUiModel
        assertTrue(bduiHandlers.getHandler(milestones) is AccountBduiHandler)
        // The member-number item has to become a member row inside the milestone section.
        assertTrue(milestones.items.single() is AccountUIComponentModel.MemberRowUiModel)
        // The logged-in header has a subtitle: the tab's own screen, with no way back.
        assertEquals(false, (account.headerUiModel as GenericUIComponentModel.MainHeaderUiModel).showBackButton)

        val guest = screen(GuestResponse.Deserializer().deserialize(guestJson).screens.single())
        val navigation = guest.sections.single() as GenericUIComponentModel.NavigationSectionUiModel
        val handler = bduiHandlers.getHandler(navigation)
        // A guest navigation section must still find a handler, and that handler must not be the
        // account one.
        assertTrue(handler != null && handler !is AccountBduiHandler)
        val item = navigation.items.single() as GenericUIComponentModel.NavigationItemUiModel
        // The raw "SETTINGS" screen id has to resolve to the Settings entry.
        assertEquals(AccountScreenIds.Settings, AccountScreenIds.fromScreenId(item.screenId))
    }

    @Test
    fun anImageRowWithoutADescriptionReadsItsTitleAlone() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only the title is given. The two nulls leave the following fields empty, and "LEFT"
        // fills the last one.
        activity.setContent { RowImageItem(AccountUIComponentModel.ImageRowItemUiModel("Collect points", null, null, "LEFT")) }
        // Draining the main looper lets posted composition work finish before the layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        Screen.layOutCompose(activity)

        val labels = Screen.lines(activity).filter { "Collect points" in it }
        // At least one line must show the title, and no such line may contain "null". "Collect
        // points" passes, while "Collect points, null" would fail.
        assertTrue(labels.toString(), labels.isNotEmpty() && labels.none { "null" in it })
    }

    @Test
    fun aSectionLinkForTheEmbeddedBrowserOpensItsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The link targets the embedded browser.
        val link = GenericUIComponentModel.StaticSectionUiModel.LinkUiModel("Privacy notice", "https://privacy.example",
            GenericUIComponentModel.StaticSectionUiModel.LinkUiModel.TargetUiModel.OPEN_EMBEDDED_BROWSER, null)
        // The callback below records every action as its type paired with its value, and ignores
        // the middle argument.
        val actions = mutableListOf<Pair<ActionType, Any?>>()
        activity.setContent { StaticSection("Privacy", persistentListOf(UnknownItemUI), { type, _, value -> actions += type to value }, link, null) }
        shadowOf(Looper.getMainLooper()).idle()
        Screen.layOutCompose(activity)

        // checkNotNull throws IllegalStateException if no node shows the link text.
        assertEquals(null, Screen.tap(checkNotNull(Screen.find(activity, "Privacy notice")), "Privacy notice"))
        // Exactly one action is expected: an external-link click carrying the href, even though
        // the target here is the embedded browser.
        assertEquals(listOf(ActionType.EXTERNAL_LINK_CLICK to "https://privacy.example"), actions)
    }

    @Test
    fun theOpenedListLiesJustBelowTheFieldAndIsAsWideAsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A dropdown showing "Window" with two options. The last lambda maps each option to
        // itself.
        activity.setContent { DropdownRowField("Seat preference", "Window", listOf("Window", "Aisle"), {}, { it }) }
        shadowOf(Looper.getMainLooper()).idle()
        Screen.layOutCompose(activity)
        val label = checkNotNull(Screen.find(activity, "Seat preference"))
        // Walks up from the label's semantics node to the first ancestor that has a click action
        // and takes that node's window bounds as the field. first throws if no ancestor is
        // clickable.
        val field = generateSequence(label.node) { it.parent }.first { SemanticsActions.OnClick in it.config }.boundsInWindow

        // Frames come as the clock moves, so the arrow's turn ends.
        ShadowChoreographer.setPaused(true)
        // The tap opens the list.
        assertEquals(null, Screen.tap(label, "Seat preference"))
        // Advancing the clock by one second produces the frames that the paused choreographer
        // holds back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.layOutCompose(activity)
        // The list opens as a new window. The last popup window is taken to be the one just
        // opened.
        val popup = Screen.windows(activity).last { it.kind == "popup" }.root
        // Bounds are floats and are truncated with toInt before comparing, so a field bottom of
        // 120.6 is expected as a popup y of 120.
        assertEquals(field.width.toInt() to field.bottom.toInt(), popup.width to (popup.layoutParams as WindowManager.LayoutParams).y)
    }
}
