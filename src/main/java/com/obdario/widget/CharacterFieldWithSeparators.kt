/*
 * Provides one single-character input cell with a bottom line and optional left and right
 * separators. The cell reports edits, pastes, focus changes and deletions past its start to a
 * CharacterFieldListener. init inflates the layout and wires the EditText's text watcher, key,
 * paste, editor-action and focus callbacks; setStyle then decides which separators show. The
 * watcher cuts every edit down to one character. The textBeingSetManually flag, set by setContent
 * and clear, keeps programmatic changes from firing onFilled or onCleared. setFocusedStyle and the
 * error-indication methods only resize and recolor the separator and bottom views.
 */
package com.obdario.widget

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.SimpleTextWatcher
import com.obdario.Util

class CharacterFieldWithSeparators constructor(
    context: Context,
    style: Style,
    index: Int,
    involveInChangingStyles: Boolean
) : FrameLayout(context) {

    /**
     * Holds the INPUT_TYPE_* value last passed to setInputType. setContent checks this value, not
     * the Android input type.
     */
    private var inputType = 0
    lateinit var inputField: ContextMenuMonitoringEditText
    lateinit var bottomView: View
    private var listener: CharacterFieldListener? = null
    /**
     * True from just before a programmatic setText until the next watcher pass ends. While it is
     * set, the listener gets onTextChanged but not onFilled or onCleared.
     */
    private var textBeingSetManually = false

    lateinit var leftSeparator: View
    lateinit var rightSeparator: View

    val content: String
        get() = inputField.text.toString()

    /**
     * init must run first, because setStyle uses the separator views it looks up.
     */
    init {
        init(index)
        setStyle(style, involveInChangingStyles)
    }

    fun setInputType(type: Int) {
        // Maps the class constants to Android input types. Any other value, including 0, becomes a
        // plain text class.
        val androidType: Int = when {
            type == INPUT_TYPE_TEXT_NO_SUGGESTIONS -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            type == INPUT_TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER
            else -> DEFAULT_INPUT_TYPE
        }
        inputField.inputType = androidType
        inputType = type
    }

    private fun init(index: Int) {
        inputType = 0
        inflate(context, R.layout.character_field, this)
        inputField = findViewById<ContextMenuMonitoringEditText>(R.id.charFieldInput)!!
        inputField.setCursorMovementDisabled()
        // The tag and content description both depend on the cell's index. Indexes 1 to 6 get
        // ordinal descriptions, and any other index uses the last-character string.
        inputField.tag = "customfield$index"
        val identifier: String = when (index) {
            1 -> context.getString(R.string.frst_character)
            2 -> context.getString(R.string.second_character)
            3 -> context.getString(R.string.third_character)
            4 -> context.getString(R.string.fourth_character)
            5 -> context.getString(R.string.fifth_character)
            6 -> context.getString(R.string.sixth_character)
            else -> context.getString(R.string.last_character)
        }
        inputField.contentDescription = identifier
        bottomView = findViewById<View>(R.id.bottomLine)!!
        rightSeparator = findViewById<View>(R.id.charFieldRightSeparator)!!
        leftSeparator = findViewById<View>(R.id.charFieldLeftSeparator)!!

        // Sets the cursor drawable through reflection on TextView. If the field is missing or
        // inaccessible, the stack trace is printed and the default cursor stays.
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f?.isAccessible = true
            f.set(inputField, R.drawable.cursor)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Replaces any filters from the layout with a single upper-casing filter.
        inputField.filters = Array(1) { InputFilter.AllCaps() }
        // Returning false leaves the IME action to its default handling after onSend.
        inputField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                listener?.onSend()
            }
            false
        }
        inputField.addTextChangedListener(object : SimpleTextWatcher() {

            // Each onTextChanged pushes its start position, and the matching afterTextChanged pops
            // it. This keeps the nested pass caused by the replace below paired with its own
            // entry.
            private val lastChangePositions = ArrayList<Int>()

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                lastChangePositions.add(start)
            }

            override fun afterTextChanged(s: Editable) {
                // Example: typing B after A gives start 1 and s = "AB", so s[1] keeps B. Typing B
                // before A gives start 0 and s = "BA", which keeps B again.
                val previousCursorPosition = lastChangePositions.removeAt(0)
                // Keep only the character entered at the last change position
                if (s.length > 1) {
                    // The replace fires the watcher again; the result has length 1, so that nested
                    // pass ends without another replace and notifies the listener once.
                    s.replace(0, s.length, s[previousCursorPosition].toString())
                    return
                }
                // onTextChanged fires for every single-character result, while onFilled or
                // onCleared fire only for user edits.
                if (listener != null) {
                    val content = s.toString()
                    listener!!.onTextChanged()
                    if (!textBeingSetManually) {
                        if (content.isNotEmpty()) {
                            listener!!.onFilled()
                        } else {
                            listener!!.onCleared()
                        }
                    }
                }
                // Reset on every completed pass, so the flag covers just one setText.
                textBeingSetManually = false
            }
        })
        // Delete on an already empty cell asks the listener to move back. Returning false lets the
        // key event continue.
        inputField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (content.isEmpty()) {
                    listener?.onDeletePrevious()
                }
            }
            false
        }
        inputField.setContextMenuListener(object: ContextMenuMonitoringEditText.SimpleContextMenuListener() {
            // Handles only text clips, passing the first item to the listener and consuming the
            // paste. It returns false when there is no listener or no text clip.
            override fun onPaste(): Boolean {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (listener != null && clipboard.hasPrimaryClip()) {
                    val clipMimeType = clipboard.primaryClipDescription!!.hasMimeType("text/*")
                    if (clipMimeType) {
                        val clipItem = clipboard.primaryClip!!.getItemAt(0)
                        listener!!.onPaste(clipItem.text.toString())
                        return true
                    }
                }
                return false
            }

            // Unlike the key listener, this consumes the backspace when it hands off to the
            // previous cell.
            override fun onBackspace(): Boolean {
                if (content.isEmpty()) {
                    if (listener != null) {
                        listener!!.onDeletePrevious()
                        return true
                    }

                }
                return false
            }
        })
        // On gaining focus, the listener is told and the soft keyboard is requested implicitly.
        // Losing focus only notifies the listener.
        inputField.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                listener!!.onFocus()
                val imm = (getContext() as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } else {
                listener!!.onFocusLost()
            }
        }

    }

    /**
     * LAST_SEPARATOR shows both separators, and LEFT_SEPARATOR_ONLY shows only the left one. The
     * shortening to 16dp happens only when involveInChangingStyles is true. Other styles leave
     * visibility as inflated.
     */
    fun setStyle(style: Style, involveInChangingStyles: Boolean) {
        when (style) {
            Style.LAST_SEPARATOR -> {

                if (involveInChangingStyles) {
                    val rightSeparLayoutParams = rightSeparator.layoutParams
                    rightSeparLayoutParams.height = Util.dpToPx(16f)
                    rightSeparator.layoutParams = rightSeparLayoutParams
                }
                leftSeparator.visibility = View.VISIBLE
                rightSeparator.visibility = View.VISIBLE
            }

            Style.LEFT_SEPARATOR_ONLY -> {
                if (involveInChangingStyles) {
                    val leftSeparLayoutParams = leftSeparator.layoutParams
                    leftSeparLayoutParams.height = Util.dpToPx(16f)
                    leftSeparator.layoutParams = leftSeparLayoutParams
                }
                leftSeparator.visibility = View.VISIBLE
                rightSeparator.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Only FIRST_SEPARATOR, BOTTOM_ONLY and LAST_SEPARATOR change anything, and each also restyles
     * the bottom line except BOTTOM_ONLY, which restyles just that line. LEFT_SEPARATOR_ONLY is
     * ignored here.
     */
    fun setFocusedStyle(style: Style, focus: Boolean) {
        val bottomViewLayoutParam = bottomView.layoutParams
        val leftSeparLayoutParam = leftSeparator.layoutParams
        val rightSeparLayoutParam = rightSeparator.layoutParams
        when (style) {
            Style.FIRST_SEPARATOR -> {
                setFocusParams(leftSeparator, leftSeparLayoutParam, focus, false)
                setFocusParams(bottomView, bottomViewLayoutParam, focus, true)
            }

            Style.BOTTOM_ONLY -> setFocusParams(bottomView, bottomViewLayoutParam, focus, true)

            Style.LAST_SEPARATOR -> {
                setFocusParams(rightSeparator, rightSeparLayoutParam, focus, false)
                setFocusParams(bottomView, bottomViewLayoutParam, focus, true)
            }

            else -> {}
        }
    }

    /**
     * The bottom line keeps its current width and becomes 1.5dp tall. A separator becomes 1.5dp
     * wide and keeps its current height. Only the color differs between states: nordicBlue when
     * focused, lightGray otherwise.
     */
    private fun setFocusParams(
        view: View?,
        params: ViewGroup.LayoutParams,
        focus: Boolean,
        bottom: Boolean
    ) {
        if (focus) {
            params.width = if (bottom) view!!.width else Util.dpToPx(1.5f)
            params.height =
                (if (bottom)
                    Util.dpToPx(1.5f)
                else
                    view!!.height)
            view!!.layoutParams = params
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.nordicBlue))
        } else {
            params.width = if (bottom) view!!.width else Util.dpToPx(1.5f)
            params.height =
                (if (bottom)
                    Util.dpToPx(1.5f)
                else
                    view!!.height)
            view!!.layoutParams = params
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
        }
    }

    //Returns true if character was set succesfully (character wouldn't be set if the input type is set to NUMBER but the character is not a digit)
    fun setContent(c: Char): Boolean {
        // Rejects non-digits only when the stored type is INPUT_TYPE_NUMBER, and leaves the field
        // untouched in that case.
        if (inputType == INPUT_TYPE_NUMBER && !Character.isDigit(c)) {
            return false
        }
        clear()
        // clear() already ran a watcher pass that reset the flag, so the flag is set again before
        // the character goes in.
        textBeingSetManually = true
        // Formats the char as a one-character string.
        inputField.setText(String.format("%s", c))
        return true
    }

    fun clear() {
        textBeingSetManually = true
        inputField.setText("")
    }

    fun setListener(listener: CharacterFieldListener) {
        this.listener = listener
    }

    fun setFocus() {
        // The cursor is placed after the character before focusing, so new input lands at the end.
        moveCursorToEnd()
        inputField.requestFocus()
    }

    fun showFieldErrorIndication() {
        // Error color for all three lines. resetFieldErrorIndication restores lightGray, the same
        // color as the unfocused state.
        bottomView.setBackgroundColor(ContextCompat.getColor(context, R.color.uglyPurple))
        leftSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.uglyPurple))
        rightSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.uglyPurple))
    }

    fun resetFieldErrorIndication() {
        bottomView.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
        leftSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
        rightSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGray))
    }

    private fun moveCursorToEnd() {
        val charSequence = inputField.text
        // The watcher keeps the length at 0 or 1, so the cursor lands at index 0 or 1.
        inputField.setSelection(charSequence!!.length)
    }

    /**
     * setStyle handles the first two values and setFocusedStyle handles the last three;
     * LAST_SEPARATOR is used by both.
     */
    enum class Style {
        LEFT_SEPARATOR_ONLY,
        LAST_SEPARATOR,
        FIRST_SEPARATOR,
        BOTTOM_ONLY
    }

    interface CharacterFieldListener {

        /**
         * The user has completed his input (at least one character entered)
         */
        fun onFilled()

        /**
         * The user has cleared the character from a filled textfield
         */
        fun onCleared()

        /**
         * Text in field was changed
         */
        fun onTextChanged()

        /**
         * The user paste some text
         */
        fun onPaste(text: String)

        /**
         * The user has pressed the send action on the keyboard
         */
        fun onSend()

        /**
         * The user has removed the input and wants to go to previous field
         */
        fun onDeletePrevious()

        /**
         * Input field for user has received focus
         */
        fun onFocus()

        /**
         * Input field for user has lost focus
         */
        fun onFocusLost()
    }

    companion object {
        /**
         * Values accepted by setInputType. INPUT_TYPE_NUMBER is also checked by setContent.
         */
        val INPUT_TYPE_TEXT_NO_SUGGESTIONS = 1
        private val INPUT_TYPE_NUMBER = 2
        private val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT
    }
}
