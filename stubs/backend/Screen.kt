// Part of the start command's host (see StartRunner.kt): what the phone's screen shows. It reads every window of the
// top activity (WindowManagerGlobal's root views: the activity, dialogs, bottom sheets, popups) in the order they are
// stacked, the visible texts of their View trees and of Compose's semantics (unmerged), and finds what a step taps or
// types into.
package backend

import android.app.Activity
import android.content.ContextWrapper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** One thing on the screen: a text of a View or of a Compose node, or a text field. */
class Item(
    val text: String,
    val view: View? = null,
    val node: SemanticsNode? = null,
    val field: Boolean = false,
    val value: String = "",
    var tap: Boolean = false,
    var disabled: Boolean = false,
    var selected: Boolean = false,
) {
    override fun toString() = buildString {
        append(if (field) "[$text: $value]" else text)
        if (disabled) append(" [disabled]") else if (tap) append(" [tap]")
        if (selected) append(" [selected]")
    }
}

/** A window of the top activity and what it shows. */
class ScreenWindow(val root: View, val kind: String, val items: List<Item>)

object Screen {

    /** The root views of [activity]'s windows with their layout parameters, in the order they were added. */
    private fun roots(activity: Activity?): List<Pair<View, WindowManager.LayoutParams?>> {
        if (activity == null) return emptyList()
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ArrayList(ReflectionHelpers.getField<List<View>>(global, "mViews"))
        val params = ArrayList(ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(global, "mParams"))
        return views.indices.filter { owner(views[it]) === activity && views[it].visibility == View.VISIBLE }.map { views[it] to params.getOrNull(it) }
    }

    /**
     * Lays out the Compose content of [activity]'s windows that waits for it. On a phone, Compose measures and lays
     * out a changed node when its view is drawn in the next frame; Robolectric draws no frame.
     */
    fun layOutCompose(activity: Activity?) {
        fun visit(view: View) {
            if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) {
                view.javaClass.getMethod("measureAndLayoutForTest").invoke(view)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        roots(activity).forEach { visit(it.first) }
    }

    /** The windows of [activity], bottom first. */
    fun windows(activity: Activity?): List<ScreenWindow> {
        return roots(activity).map { (root, params) ->
            val kind = when (params?.type) {
                WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> "activity"
                WindowManager.LayoutParams.TYPE_APPLICATION ->
                    if (root.findViewByName("design_bottom_sheet") != null) "sheet" else "dialog"
                else -> "popup"
            }
            ScreenWindow(root, kind, mutableListOf<Item>().also { collect(root, it, null) })
        }.sortedBy { it.kind != "activity" } // a dialog shown as the activity starts is added before its window
    }

    /** The activity and the fragment on top, then each window's items, as the runner prints them. */
    fun lines(activity: Activity?): List<String> {
        if (activity == null) return listOf("(no activity: the home screen)")
        val out = mutableListOf("ACTIVITY ${activity.javaClass.simpleName}" + (topFragment(activity)?.let { " / FRAGMENT ${it.javaClass.simpleName}" } ?: ""))
        for (window in windows(activity)) {
            if (window.kind != "activity") out += "  -- ${window.kind}"
            var last = ""
            for (item in window.items) {
                val line = "  $item"
                if (line != last) out += line
                last = line
            }
        }
        return out
    }

    /** The navigation host's top fragment (through nested hosts), else the last visible fragment. */
    fun topFragment(activity: Activity): Fragment? {
        if (activity !is FragmentActivity) return null
        var fragments = activity.supportFragmentManager.fragments
        var top: Fragment? = null
        while (true) {
            val host = fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?
            val next = host?.childFragmentManager?.let { it.primaryNavigationFragment ?: it.fragments.lastOrNull() }
                ?: fragments.lastOrNull { it.isVisible && it !is androidx.fragment.app.DialogFragment && it !== top }
                ?: return top
            if (next === top) return top
            top = next
            fragments = next.childFragmentManager.fragments
        }
    }

    /** The activity a window belongs to (a decor view's own context is a DecorContext: its window's is the owner's). */
    fun owner(view: View): Activity? {
        var context = if (view.javaClass.name == "com.android.internal.policy.DecorView") {
            ReflectionHelpers.getField<android.view.Window>(view, "mWindow").context
        } else view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }

    private fun View.findViewByName(name: String): View? {
        val id = resources.getIdentifier(name, "id", context.packageName)
        return if (id != 0) findViewById(id) else null
    }

    /** Collects [view]'s items in drawing order; [mark] carries a clickable container's mark to its first text. */
    private fun collect(view: View, out: MutableList<Item>, mark: Item?) {
        if (view.visibility != View.VISIBLE) return
        var pending = mark
        if (view is ViewRootForTest) {
            collectNode(view.semanticsOwner.unmergedRootSemanticsNode, out, null)
        }
        // A row of a list that hears its rows' clicks is tapped as its list's item.
        val clickable = (view.isClickable && view.hasOnClickListeners()) || (view.parent as? AdapterView<*>)?.onItemClickListener != null
        val item = when (view) {
            is EditText -> Item(fieldLabel(view), view, field = true, value = view.text.toString())
            is CompoundButton -> Item((if (view.isChecked) "[x] " else "[ ] ") + view.text.ifBlank { rowLabel(view) }, view)
            is TextView -> view.text.toString().trim().takeIf { it.isNotEmpty() }?.let { Item(it.replace(Regex("\\s+"), " "), view) }
            is WebView -> Item("WEBVIEW ${shadowOf(view).lastLoadedUrl}", view)
            is ProgressBar -> Item("(progress)", view)
            // A clickable view with no text is shown by its description, else by a text tag (a seat map's seat number).
            else -> (view.contentDescription ?: view.tag as? String)?.toString()?.takeIf { it.isNotBlank() && clickable && !shows(view, it) }?.let { Item("($it)", view) }
        }
        if (item != null) {
            if (clickable && view.isSelected) item.selected = true
            item.tap = clickable || pending?.tap == true
            item.disabled = (clickable && !view.isEnabled) || pending?.disabled == true
            if (pending?.selected == true) item.selected = true
            out += item
            pending = null
        } else if (clickable) {
            pending = Item("", tap = true, disabled = !view.isEnabled, selected = view.isSelected)
        }
        if (view is ViewGroup && view !is WebView) {
            val count = out.size
            for (i in 0 until view.childCount) {
                collect(view.getChildAt(i), out, pending)
                if (out.size > count) pending = null
            }
        }
    }

    private fun collectNode(node: SemanticsNode, out: MutableList<Item>, mark: Item?, scrolled: Boolean = false) {
        if (!node.layoutInfo.isPlaced) return
        val config = node.config
        // Off the window and in no scrolling container (which the user scrolls), as a hidden sheet is: not shown.
        val root = (node.root as ViewRootForTest).view
        val (x, y) = node.positionInRoot.let { it.x to it.y }
        if (!scrolled && (y >= root.height || x >= root.width || y + node.size.height <= 0 || x + node.size.width <= 0)) return
        val inScroll = scrolled || config.getOrNull(SemanticsActions.ScrollBy) != null
        val clickable = config.getOrNull(SemanticsActions.OnClick) != null
        val disabled = config.getOrNull(SemanticsProperties.Disabled) != null
        val selected = config.getOrNull(SemanticsProperties.Selected) == true
        if (config.getOrNull(SemanticsActions.SetText) != null || config.getOrNull(SemanticsProperties.EditableText) != null) {
            val label = (nodeTexts(node) + descendants(node).flatMap { nodeTexts(it) }).distinct().joinToString(" ")
            out += Item(label, node = node, field = true, value = config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty(),
                disabled = disabled)
            return
        }
        var pending = mark
        val own = nodeTexts(node).ifEmpty { if (config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null) listOf("(progress)") else emptyList() }
        val toggle = when (config.getOrNull(SemanticsProperties.ToggleableState)) {
            ToggleableState.On -> "[x] "
            ToggleableState.Off, ToggleableState.Indeterminate -> "[ ] "
            null -> pending?.text.orEmpty()
        }
        if (own.isNotEmpty()) {
            out += Item(toggle + own.joinToString(" "), node = node, tap = clickable || pending?.tap == true,
                disabled = disabled || pending?.disabled == true, selected = selected || pending?.selected == true)
            pending = null
        } else if (clickable || toggle.isNotEmpty()) {
            // A clickable container (a button, a switch's row) marks its first text: its label.
            pending = Item(toggle, tap = clickable || pending?.tap == true, disabled = disabled || pending?.disabled == true,
                selected = selected || pending?.selected == true)
        }
        val count = out.size
        for (child in node.children) {
            collectNode(child, out, pending, inScroll)
            if (out.size > count) pending = null
        }
        // A clickable node that shows no text (an icon button whose image has no description) is shown by its role.
        if (own.isEmpty() && clickable && out.size == count && config.getOrNull(SemanticsProperties.ToggleableState) == null) {
            out += Item("(${config.getOrNull(SemanticsProperties.Role) ?: "clickable"})", node = node, tap = true, disabled = disabled)
        }
    }

    private fun nodeTexts(node: SemanticsNode): List<String> {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
        return (texts.ifEmpty { node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().filter { it.isNotBlank() }.map { "($it)" } })
            .map { it.trim().replace(Regex("\\s+"), " ") }.filter { it.isNotEmpty() }
    }

    /** A switch or check box with no text of its own: the texts beside it in its row, the label a user reads. */
    private fun rowLabel(view: CompoundButton): String {
        val row = view.parent as? ViewGroup ?: return ""
        return (0 until row.childCount).map { row.getChildAt(it) }.filter { it !== view && it is TextView && it !is CompoundButton && it.isShown }
            .joinToString(" ") { (it as TextView).text.toString().trim() }
    }

    /** Whether a TextView under [view] shows [text] (a labelled item's description repeats its label). */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString().trim() == text.trim()
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + descendants(it) }

    /** An EditText's label: its hint, or its TextInputLayout's. */
    private fun fieldLabel(edit: EditText): String {
        edit.hint?.takeIf { it.isNotBlank() }?.let { return it.toString() }
        var parent = edit.parent
        while (parent is View) {
            if (parent.javaClass.name == "com.google.android.material.textfield.TextInputLayout") {
                return ReflectionHelpers.callInstanceMethod<CharSequence?>(parent, "getHint")?.toString().orEmpty()
            }
            parent = parent.parent
        }
        return edit.contentDescription?.toString() ?: resourceName(edit)
    }

    fun resourceName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /** The item a `tap TEXT` (or `tap #id`) means: exact text first, then a part of one; top window first. */
    fun find(activity: Activity?, what: String, fields: Boolean = false): Item? {
        val windows = windows(activity).reversed()
        if (what.startsWith("#")) {
            val name = what.removePrefix("#")
            for (window in windows) {
                val id = window.root.resources.getIdentifier(name, "id", window.root.context.packageName)
                val view = if (id != 0) shownView(window.root, id) else null
                if (view != null) return window.items.firstOrNull { it.view === view } ?: Item(what, view)
                window.items.firstOrNull { it.node?.config?.getOrNull(SemanticsProperties.TestTag) == name }?.let { return it }
            }
            return null
        }
        val wanted = norm(what)
        val matchers = listOf<(Item) -> Boolean>(
            { norm(it.text) == wanted || norm(it.text.removeSurrounding("(", ")")) == wanted },
            { norm(it.text).contains(wanted) },
            { it.field && norm(it.value).contains(wanted) },
        )
        for (matches in matchers) {
            for (window in windows) {
                val found = window.items.filter { (!fields || it.field) && matches(it) }
                (found.firstOrNull { it.tap } ?: found.firstOrNull())?.let { return it }
            }
        }
        return null
    }

    /** The first shown view of [id] under [view] (a list's rows share their ids; a hidden one may come first). */
    private fun shownView(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), id) }
        else -> null
    }

    private fun norm(text: String) = text.lowercase().replace(Regex("\\s+"), " ").trim()

    /** Taps [item] as a finger would: its clickable View or Compose node, or the nearest clickable one around it. */
    fun tap(item: Item, what: String): String? {
        // Unlike a finger, this calls the node's click action directly, or the view's performClick
        // further down. A view drawn over the item, or an item off the screen, therefore does not
        // stop the tap; touch checks those first.
        item.node?.let { node ->
            var n: SemanticsNode? = node
            while (n != null) {
                val click = n.config.getOrNull(SemanticsActions.OnClick)
                if (click != null) {
                    if (n.config.getOrNull(SemanticsProperties.Disabled) != null) return "disabled: $what"
                    click.action?.invoke()
                    return null
                }
                n = n.parent
            }
            // Semantics that tell no click (a clearAndSetSemantics over a button drops its click action): a finger's
            // touch at the node's centre, which its pointer input hears.
            val root = (node.root as ViewRootForTest).view
            val centre = node.boundsInRoot.center
            val time = android.os.SystemClock.uptimeMillis()
            val touched = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
                MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, centre.x, centre.y, 0)
                    .let { event -> root.dispatchTouchEvent(event).also { event.recycle() } }
            }
            return if (touched.first()) null else "not clickable: $what"
        }
        val view = item.view ?: return "not clickable: $what"
        (view as? TextView)?.text?.let { text ->
            if (text is Spanned) text.getSpans(0, text.length, ClickableSpan::class.java).firstOrNull {
                norm(text.substring(text.getSpanStart(it), text.getSpanEnd(it))) == norm(what)
            }?.let { it.onClick(view); return null }
        }
        var v: View? = view
        while (v != null) {
            if (v.isClickable || v.hasOnClickListeners()) {
                if (!v.isEnabled) return "disabled: $what"
                v.performClick()
                return null
            }
            val parent = v.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                return null
            }
            v = parent as? View
        }
        return "not clickable: $what"
    }

    /**
     * Taps [item] with a finger on the phone's screen, as the walk of the screens does (StartRunner.run's `walk`): the
     * view must show something (not 0 px), lie on its window once its scrolling parents bring it into view, and be the
     * one that hears a touch at the centre of what shows of it (nothing drawn over it takes the touch). A Compose node
     * must be placed with a size on its window; then it is tapped as [tap] does. Null when the tap is done, else why not.
     */
    fun touch(item: Item, what: String): String? {
        item.node?.let { node ->
            val root = (node.root as ViewRootForTest).view
            val bounds = node.boundsInRoot
            if (bounds.width <= 0f || bounds.height <= 0f) return "0 px: $what"
            if (bounds.right <= 0f || bounds.bottom <= 0f || bounds.left >= root.width || bounds.top >= root.height) return "off the screen: $what at $bounds"
            // For a Compose node, only its size and place are checked before tap. Nothing drawn
            // over the node is tested, as it is for a View below, so a covered node is still
            // tapped.
            return tap(item, what)
        }
        val view = item.view ?: return "not clickable: $what"
        if (view.width == 0 || view.height == 0) return "0 px: $what (${describe(view)})"
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val root = view.rootView
        val shown = android.graphics.Rect()
        if (!view.getGlobalVisibleRect(shown) || !shown.intersect(0, 0, root.width, root.height)) return "off the screen: $what (${describe(view)})"
        val time = android.os.SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_DOWN) 0 else 50, action, shown.exactCenterX(), shown.exactCenterY(), 0)
            .let { event -> root.dispatchTouchEvent(event).also { event.recycle() } }
        send(MotionEvent.ACTION_DOWN)
        // The view that took the touch: the end of the chain of touch targets from the window's root down.
        var taker: View = root
        while (taker is ViewGroup) taker = ReflectionHelpers.getField<Any?>(taker, "mFirstTouchTarget")?.let { ReflectionHelpers.getField<View>(it, "child") } ?: break
        val reached = generateSequence(view) { it.parent as? View }.any { it === taker } || generateSequence(taker) { it.parent as? View }.any { it === view }
        if (!reached) {
            send(MotionEvent.ACTION_CANCEL)
            return if (taker === root) "not reached by a touch: $what (${describe(view)})" else "covered: $what (${describe(view)}) under ${describe(taker)}"
        }
        send(MotionEvent.ACTION_UP)
        return null
    }

    private fun describe(view: View): String {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return "${view.javaClass.simpleName}${resourceName(view)} ${view.width}x${view.height} at ${at[0]},${at[1]}"
    }

    /**
     * Every shown view of [activity]'s windows with its size and place in its window, one a line (indented by depth),
     * marked `0 PX` where it shows nothing of its size and `OFF` where it lies outside its window.
     */
    fun layoutLines(activity: Activity?): List<String> = roots(activity).flatMap { (root, _) ->
        val out = mutableListOf("-- window ${root.width}x${root.height}")
        fun visitNode(node: SemanticsNode, depth: Int) {
            if (!node.layoutInfo.isPlaced) return
            val bounds = node.boundsInWindow
            val marks = listOfNotNull(
                "0 PX".takeIf { bounds.width <= 0f || bounds.height <= 0f },
                "OFF".takeIf { bounds.left >= root.width || bounds.top >= root.height || bounds.right <= 0f || bounds.bottom <= 0f },
            )
            val what = (nodeTexts(node) + listOfNotNull(node.config.getOrNull(SemanticsProperties.Role)?.toString(),
                "click".takeIf { node.config.getOrNull(SemanticsActions.OnClick) != null })).joinToString(" ")
            out += "  ".repeat(depth) + "node ${bounds.width.toInt()}x${bounds.height.toInt()} at ${bounds.left.toInt()},${bounds.top.toInt()} $what" + marks.joinToString("") { " $it" }
            node.children.forEach { visitNode(it, depth + 1) }
        }
        fun visit(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val marks = listOfNotNull(
                "0 PX".takeIf { view.width == 0 || view.height == 0 },
                "OFF".takeIf { at[0] >= root.width || at[1] >= root.height || at[0] + view.width <= 0 || at[1] + view.height <= 0 },
            )
            val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " '" + it.toString().replace(Regex("\\s+"), " ").take(40) + "'" } ?: ""
            out += "  ".repeat(depth) + describe(view) + text + marks.joinToString("") { " $it" }
            if (view is ViewRootForTest) visitNode(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), depth + 1)
        }
        visit(root, 0)
        out
    }

    /** A picture of [activity]'s windows as the screen shows them, each drawn at its place on the screen. */
    fun picture(activity: Activity?, width: Int, height: Int): android.graphics.Bitmap {
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        for ((root, _) in roots(activity).sortedBy { it.second?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            // Some views can't be drawn on Robolectric's canvas: what they show is left out.
            try { root.draw(canvas) } catch (_: RuntimeException) { }
            canvas.restore()
        }
        return bitmap
    }

    /** Types [text] into a field item (View EditText or Compose text field). */
    fun type(item: Item, text: String): String? {
        item.node?.let { node ->
            node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            // The node's SetText action puts the whole text in at once, with no key events, as the
            // View branch below does.
            val set = node.config.getOrNull(SemanticsActions.SetText)?.action ?: return "not a text field: ${item.text}"
            set(AnnotatedString(text))
            return null
        }
        val edit = item.view as? EditText ?: return "not a text field: ${item.text}"
        if (!edit.isEnabled) return "disabled: ${item.text}"
        edit.requestFocus()
        // The text arrives in one change with no key events, unlike typing on a keyboard. A
        // TextWatcher sees a single replacement rather than one change per key.
        edit.setText(text)
        edit.setSelection(edit.text.length)
        return null
    }
}
