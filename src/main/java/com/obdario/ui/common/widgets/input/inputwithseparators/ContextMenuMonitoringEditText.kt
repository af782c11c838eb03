/*
 * An AppCompatEditText that sends cut, copy and paste menu actions and one-character soft-keyboard
 * backspace to a ContextMenuListener, and can keep the caret at the end of the text. A listener is
 * always present, because the constructor and setContextMenuListener(null) install
 * SimpleContextMenuListener, whose handlers all return false. In each hook, a true return from the
 * listener consumes the action; otherwise the superclass handles it as usual.
 */
package com.obdario.ui.common.widgets.input.inputwithseparators

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class ContextMenuMonitoringEditText : AppCompatEditText {

    private var listener: ContextMenuListener? = null
    /**
     * Only setCursorMovementDisabled sets this, and nothing here sets it back to false.
     */
    private var cursorMovementDisabled: Boolean = false

    interface ContextMenuListener {
        fun onCut(): Boolean
        fun onCopy(): Boolean
        fun onPaste(): Boolean
        fun onBackspace(): Boolean
    }

    open class SimpleContextMenuListener : ContextMenuListener {
        override fun onCut(): Boolean {
            return false
        }

        override fun onCopy(): Boolean {
            return false
        }

        override fun onPaste(): Boolean {
            return false
        }

        override fun onBackspace(): Boolean {
            return false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setContextMenuListener(null)
    }

    /**
     * Out-of-range requests are silently ignored, so callers can pass stale lengths.
     */
    override fun setSelection(start: Int, stop: Int) {
        if (length() >= start && length() >= stop) {
            super.setSelection(start, stop)
        }
    }

    override fun setSelection(index: Int) {
        if (length() >= index) {
            super.setSelection(index)
        }
    }

    fun setCursorMovementDisabled() {
        cursorMovementDisabled = true
    }

    /**
     * When the listener returns true, the superclass is skipped. Other menu ids always go to the
     * superclass.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = when (id) {
            android.R.id.cut -> {
                listener!!.onCut()
            }
            android.R.id.copy -> {
                listener!!.onCopy()
            }
            android.R.id.paste -> {
                listener!!.onPaste()
            }
            else -> {
                false
            }
        }

        return consumed || super.onTextContextMenuItem(id)
    }

    /**
     * A selection touching the end of the text passes through, and any other position is
     * redirected to the end, which re-enters here at the end. For example, with text "A", tapping
     * before it gives 0, which becomes setSelection(1).
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (cursorMovementDisabled) {
            val text = this.text
            if (text == null || selStart == text.length || selEnd == text.length) {
                super.onSelectionChanged(selStart, selEnd)
            } else {
                // Keep the cursor at the end of the text
                setSelection(text.length)
            }
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    fun setContextMenuListener(listener: ContextMenuListener?) {
        if (listener == null) {
            this.listener = SimpleContextMenuListener()
        } else {
            this.listener = listener
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        // Wrap the connection to catch backspace from soft keyboards
        return ic?.let { MyInputConnection(it) }
    }

    /**
     * Created with mutable set to true, and forwards every call except the one overridden below to
     * the wrapped connection.
     */
    private inner class MyInputConnection(target: InputConnection): InputConnectionWrapper(target, true) {

        /**
         * Only a delete of one character before the cursor and none after is offered to the
         * listener first; a true result stops the deletion. All other deletions pass straight
         * through.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // deleteSurroundingText(1, 0) is treated as backspace
            return if (beforeLength == 1 && afterLength == 0) {
                // backspace
                listener?.onBackspace() ?: false || super.deleteSurroundingText(beforeLength, afterLength)
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }

    }

}
