/*
 * An EditText that reports cut, copy, paste and single-character backspace to a
 * ContextMenuListener, which can consume them. It can also pin the cursor to the end of the text.
 * The listener is never null: passing null installs a SimpleContextMenuListener, whose handlers
 * return false and let every action fall through to the default behaviour.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class ContextMenuMonitoringEditText : AppCompatEditText {
    private var cursorMovementDisabled = false
    private var listener: ContextMenuListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            // This installs the no-op listener so the listener!! calls in onTextContextMenuItem
            // cannot fail.
            setContextMenuListener(null)
    }

    override fun setSelection(start: Int, stop: Int) {
        // An out-of-range selection is silently ignored instead of being passed to the superclass.
        if (length() >= start && length() >= stop) {
            super.setSelection(start, stop)
        }
    }

    override fun setSelection(index: Int) {
        if (length() >= index) {
            super.setSelection(index)
        }
    }

    /**
     * This is one way: nothing shown turns cursor movement back on.
     */
    fun setCursorMovementDisabled() {
        cursorMovementDisabled = true
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        var eventHandled = false
        when (id) {
            // A true result from the listener skips the default cut, copy or paste.
            android.R.id.cut -> eventHandled = listener!!.onCut()
            android.R.id.copy -> eventHandled = listener!!.onCopy()
            android.R.id.paste -> eventHandled = listener!!.onPaste()
        }
        if (eventHandled) return true
        return super.onTextContextMenuItem(id)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (cursorMovementDisabled) {
            val editable = text
            // A selection is forced to the end only when neither end is at the end of the text.
            // With length 5, a tap at 2 gives (2,2), which calls setSelection(5). That fires this
            // method again with (5,5), which passes through. A range like (2,5) is allowed.
            if (editable != null && selStart != editable.length && selEnd != editable.length) {
                setSelection(editable.length)
            } else {
                super.onSelectionChanged(selStart, selEnd)
            }
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    fun setContextMenuListener(listener: ContextMenuListener?) {
        if (listener == null) this.listener = SimpleContextMenuListener() else this.listener = listener
    }

    /**
     * Wrapping the connection lets soft-keyboard deletions reach onBackspace.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val conn = super.onCreateInputConnection(outAttrs) ?: return null
        return MyInputConnection(conn)
    }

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

    private inner class MyInputConnection(target: InputConnection) :
        InputConnectionWrapper(target, true) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Deleting exactly one character before the cursor counts as a backspace. The default
            // deletion runs only if onBackspace returns false.
            return if (beforeLength == 1 && afterLength == 0 && listener != null) {
                listener!!.onBackspace() || super.deleteSurroundingText(beforeLength, afterLength)
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
