/*
 * A single-character input cell with optional left, right and bottom separator lines, built around
 * the ContextMenuMonitoringEditText in the inflated binding. The constructor sets the edit field's
 * id, tag, uppercase filter, accessibility label and cursor look, installs its listeners, and then
 * applies the separator style. Typing, pasting, backspace in an empty field, focus changes and the
 * IME send action all go to the one CharacterFieldListener given to setListener; until one is set,
 * most handlers do nothing. The textBeingSetManually flag is shared between clear/setContent and
 * the text watcher, so that text set from code does not fire the filled and cleared callbacks.
 */
package com.obdario.ui.common.widgets.input.inputwithseparators

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.SimpleTextWatcher
import com.obdario.databinding.ViewCharacterWithSeparatorsBinding
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ktx.ui.display.dpToPxInt
import java.lang.reflect.Field

class CharacterWithSeparatorsView(context: Context, style: Style,
                                  tagId: Int, doubleSizedSeparator: Boolean): FrameLayout(context) {

    companion object

    // Fields that are initialised when declared
    private val binding = ViewCharacterWithSeparatorsBinding.inflate(LayoutInflater.from(context),
            this)
    /**
     * Current text of the inner edit field. Both backspace paths check it for emptiness to decide
     * whether to move to the previous cell.
     */
    val content: String
        get() = binding.charFieldInput.text.toString()

    private var listener: CharacterFieldListener? = null

    // 0: text, 1: visible password, 2: digits only
    private var inputType: Int = 0

    /**
     * Set to true just before a setText from code. The text watcher reads it and resets it to
     * false at the end of each afterTextChanged.
     */
    private var textBeingSetManually: Boolean = false

    /**
     * Reports the focus of the inner edit field rather than of this frame, because the frame
     * itself never takes focus here.
     */
    override fun hasFocus(): Boolean {
        return binding.charFieldInput.hasFocus()
    }

    /**
     * init runs before setStyle, so the listeners and filters are in place before any separator
     * layout params change.
     */
    init {
        isSaveEnabled = true
        init(tagId)
        setStyle(style, doubleSizedSeparator)
    }

    private fun init(tagId: Int) {
        inputType = 0
        binding.charFieldInput.id = tagId
        binding.charFieldInput.tag = "customfield$tagId"
        // Uppercases input as it arrives, including text set through setText, so setContent('a')
        // leaves "A" in the field.
        binding.charFieldInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        initContentDescription(tagId)
        initCursor()
        initEditorActionListener()
        initTextChangeListener()
        initKeyListener()
        initContextMenuListener()
        initFocusListener()
    }

    private fun initContentDescription(tagId: Int) {
        // tagId values 1 to 6 get ordinal labels. Any other value, including 0 or 7 and above,
        // falls to the last-character label.
        binding.charFieldInput.contentDescription = when(tagId) {
            1 -> context.getString(R.string.frst_character)
            2 -> context.getString(R.string.second_character)
            3 -> context.getString(R.string.third_character)
            4 -> context.getString(R.string.fourth_character)
            5 -> context.getString(R.string.fifth_character)
            6 -> context.getString(R.string.sixth_character)
            else -> context.getString(R.string.last_character)
        }
    }

    private fun initCursor() {
        // Pins the caret to the end of the text, using onSelectionChanged in
        // ContextMenuMonitoringEditText.
        binding.charFieldInput.setCursorMovementDisabled()

        // From API 29 the cursor drawable has a public setter. Older versions write the private
        // TextView field by reflection, and a failure only prints the stack trace, leaving the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.charFieldInput.textCursorDrawable = ContextCompat.getDrawable(context, R.drawable.cursor)
        } else {
            // Private field accessed through reflection
            try {
                val f: Field? = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                if (f != null) {
                    f.isAccessible = true
                    f.set(binding.charFieldInput, R.drawable.cursor)
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }

    private fun initEditorActionListener() {
        binding.charFieldInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            val listener = listener
            if (listener == null) {
                return@OnEditorActionListener false
            }

            // Only IME_ACTION_SEND is consumed. Other actions return false so the default editor
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                listener.onSend()
                return@OnEditorActionListener true
            }

            false
        })
    }

    private fun initTextChangeListener() {
        binding.charFieldInput.addTextChangedListener(object : SimpleTextWatcher() {

            // A queue of change start offsets: onTextChanged appends one and afterTextChanged
            // removes the head. Both branches of afterTextChanged remove an entry, so the queue
            // stays paired with the watcher calls and does not grow.
            private val lastChangePositions = ArrayList<Int>()

            override fun afterTextChanged(s: Editable) {
                val listener = this@CharacterWithSeparatorsView.listener
                if (listener == null) {
                    lastChangePositions.removeAt(0)
                    textBeingSetManually = false
                    return
                }

                val changePosition = lastChangePositions.removeAt(0)
                val changeToUse: Char

                // If multiple chars were changed. Replace the whole string with the new char
                if (s.length > 1) {
                    changeToUse = s[changePosition]
                    s.replace(0, s.length, "" + changeToUse)
                    return
                }

                // do this after the replacing if needed
                val newString = s.toString()

                // Fires for every result of one character or none, including text set from code.
                listener.onTextChanged()

                // Only user edits report filled or cleared. The flag is then reset at the end so
                // the next user edit reports normally.
                if (!textBeingSetManually) {
                    // Text set manually doesn't trigger the filled / cleared callbacks
                    if (newString.isNotEmpty()) {
                        listener.onFilled()
                    } else {
                        listener.onCleared()
                    }
                }

                textBeingSetManually = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lastChangePositions.add(start)
            }
        })
    }

    /**
     * Handles hardware key events. Soft-keyboard backspace arrives through onBackspace in the
     * context menu listener.
     */
    private fun initKeyListener() {
        binding.charFieldInput.setOnKeyListener { v, keyCode, event ->
            val listener = listener
            if (listener == null) {
                return@setOnKeyListener false
            }

            // Listen to backspace key here when the field is already empty
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                    && content.isEmpty()) {
                listener.onDeletePrevious()
                return@setOnKeyListener true
            }

            false
        }
    }

    private fun initContextMenuListener() {
        binding.charFieldInput.setContextMenuListener(object : ContextMenuMonitoringEditText.SimpleContextMenuListener() {

            // Returning true consumes the menu paste, so the clipboard text is not inserted here;
            // the listener gets the whole text to spread over the cells. Every false return falls
            // through to the default paste.
            override fun onPaste(): Boolean {
                val listener = this@CharacterWithSeparatorsView.listener
                if (listener == null) {
                    return false
                }

                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

                if (manager == null) {
                    return false
                }

                if (!manager.hasPrimaryClip()) {
                    return false
                }

                val description = manager.primaryClipDescription!!

                if (!description.hasMimeType("text/*")) {
                    return false
                }

                val data = manager.primaryClip!!
                // Only the first clip item is used, turned into text by coerceToText.
                val item = data.getItemAt(0)
                val text = if (item != null) item.coerceToText(context) else null
                if (text == null || text.isEmpty()) {
                    return false
                }

                listener.onPaste(text.toString())

                return true
            }

            // Called from the input connection for a one-character backspace. Returning true when
            // the field is empty stops the deletion and moves to the previous cell.
            override fun onBackspace(): Boolean {
                val listener = this@CharacterWithSeparatorsView.listener
                if (listener == null) {
                    return false
                }

                // Listen to backspace here when the field is already empty
                if (content.isEmpty()) {
                    listener.onDeletePrevious()
                    return true
                }

                return false
            }
        })
    }

    private fun initFocusListener() {
        binding.charFieldInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                listener?.onFocus()
                val context = context

                // The soft keyboard is requested only when the context is an Activity. The focus
                // callback fires in either case.
                if (context is Activity) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                }
            } else {
                listener?.onFocusLost()
            }
        }
    }

    /**
     * Code 1 maps to visible-password text, 2 to numbers, and any other value to plain text. The
     * stored code is what setContent checks to reject non-digits.
     */
    fun setInputType(inputType: Int) {
        binding.charFieldInput.inputType = when(inputType) {
            1 -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            2 -> android.text.InputType.TYPE_CLASS_NUMBER
            else -> android.text.InputType.TYPE_CLASS_TEXT
        }
        this.inputType = inputType
    }

    /**
     * With the flag set, the watcher fires onTextChanged but neither onCleared nor onFilled.
     */
    fun clear() {
        textBeingSetManually = true

        // Clear the content, this triggers text changed. See TextWatcher above.
        binding.charFieldInput.setText("")
    }

    fun setListener(listener: CharacterFieldListener) {
        this.listener = listener
    }

    enum class Style {
        LEFT_SEPARATOR_ONLY, LAST_SEPARATOR, FIRST_SEPARATOR, BOTTOM_ONLY
    }

    interface CharacterFieldListener {
        fun onTextChanged()

        fun onPaste(data: String)

        fun onFocusLost()

        fun onFocus()

        fun onCleared()

        fun onFilled()

        fun onDeletePrevious()

        fun onSend()
    }

    /**
     * Called once from init. LAST_SEPARATOR shows both side separators and LEFT_SEPARATOR_ONLY
     * shows only the left one. With doubleSizedSeparator, the right or left separator's height
     * becomes 8dp. Other styles keep the inflated layout.
     */
    private fun setStyle(style: Style, doubleSizedSeparator: Boolean) {
        when(style) {
            Style.LAST_SEPARATOR -> {
                if (doubleSizedSeparator) {
                    binding.rightSeparator.layoutParams =
                            binding.rightSeparator.layoutParams.apply { height = 8.dpToPx().toInt() }
                }
                binding.leftSeparator.visibility = VISIBLE
                binding.rightSeparator.visibility = VISIBLE
            }
            Style.LEFT_SEPARATOR_ONLY -> {
                if (doubleSizedSeparator) {
                    binding.leftSeparator.layoutParams =
                            binding.leftSeparator.layoutParams.apply { height = 8.dpToPx().toInt() }
                }
                binding.leftSeparator.visibility = VISIBLE
                binding.rightSeparator.visibility = GONE
            }
            else -> {}
        }
    }

    /**
     * Moving the caret before requesting focus keeps it at the end of any existing character.
     */
    fun setFocus() {
        moveCursorToEnd()
        binding.charFieldInput.requestFocus()
    }

    /**
     * Colours all three separators, whether visible or not. A later setFocusedStyle overwrites the
     * colour of the separators it handles.
     */
    fun showFieldErrorIndication() {
        val color = ContextCompat.getColor(context, R.color.error900)
        binding.bottomSeparator.setBackgroundColor(color)
        binding.leftSeparator.setBackgroundColor(color)
        binding.rightSeparator.setBackgroundColor(color)
    }

    /**
     * Returns false and changes nothing when the cell is digits-only (code 2) and the character is
     * not a digit. The flag is set again after clear() because the watcher call from clearing
     * resets it. For example, setContent('7') leaves "7" and, with a listener, fires onTextChanged
     * for "" and then for "7".
     */
    fun setContent(content: Char): Boolean {
        if (inputType == 2 && !Character.isDigit(content)) {
            return false
        } else {
            clear()

            textBeingSetManually = true

            // Changing the text here triggers the text change listener (initialised above).
            binding.charFieldInput.setText("$content")

            return true
        }
    }

    /**
     * BOTTOM_ONLY updates the bottom separator, FIRST_SEPARATOR the left and bottom, and
     * LAST_SEPARATOR the right and bottom. LEFT_SEPARATOR_ONLY changes nothing.
     */
    fun setFocusedStyle(style: Style, focused: Boolean) {
        val bottomLp = binding.bottomSeparator.layoutParams
        val leftLp = binding.leftSeparator.layoutParams
        val rightLp = binding.rightSeparator.layoutParams

        when(style) {
            Style.BOTTOM_ONLY -> setFocusParams(binding.bottomSeparator, bottomLp, focused, true)
            Style.FIRST_SEPARATOR -> {
                setFocusParams(binding.leftSeparator, leftLp, focused, false)
                setFocusParams(binding.bottomSeparator, bottomLp, focused, true)
            }
            Style.LAST_SEPARATOR -> {
                setFocusParams(binding.rightSeparator, rightLp, focused, false)
                setFocusParams(binding.bottomSeparator, bottomLp, focused, true)
            }
            else -> {}
        }
    }

    /**
     * A bottom separator keeps its measured width and gets a 1.5dp height. A side separator gets a
     * 1.5dp width and keeps its height. A dimension that still measures 0, as before the first
     * layout, is left as it is.
     */
    private fun setFocusParams(separator: View, separatorLp: ViewGroup.LayoutParams, focused: Boolean, bottom: Boolean) {
        if (separator.width != 0) {
            separatorLp.width = if (bottom) separator.width 
            else 1.5f.dpToPxInt()
        }

        if (separator.height != 0) {
            separatorLp.height = if (bottom) 1.5f.dpToPxInt() else separator.height
        }
        
        separator.layoutParams = separatorLp

        if (focused) {
            separator.setBackgroundColor(ContextCompat.getColor(context, R.color.nordicBlue900))
        } else {
            separator.setBackgroundColor(ContextCompat.getColor(context, R.color.grayscale200))
        }
    }

    private fun moveCursorToEnd() {
        // A null text gives a null length, which becomes index 0.
        binding.charFieldInput.text?.length.let { binding.charFieldInput.setSelection(it ?: 0) }
    }

}
