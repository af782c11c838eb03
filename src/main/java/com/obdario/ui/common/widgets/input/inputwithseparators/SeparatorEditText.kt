/*
 * Splits one short text value across a row of single-character CharacterWithSeparatorsView fields
 * held in a horizontal LinearLayout. The init block reads the field count (default 9) and the
 * input type from XML attributes, then builds the layout and one field per position. Each field's
 * callbacks move focus forward when it fills, move back on delete, and spread pasted text over the
 * fields that follow. validationFunction runs when input passes the last field or focus leaves
 * every field. The text getter and setText translate between the single string and the per-field
 * characters.
 */
package com.obdario.ui.common.widgets.input.inputwithseparators

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.obdario.R
import com.obdario.ui.common.widgets.input.FieldStateChangeListener
import com.obdario.util.extensions.FieldState
import com.google.common.base.Strings

class SeparatorEditText(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Callbacks to the owner: onTextChanged is forwarded from any field, onFocusNextField fires
     * when input runs past the last field, and onSend is forwarded unchanged.
     */
    interface SeparatorTextFieldListener {
        fun onTextChanged()
        fun onFocusNextField()
        fun onSend()
    }

    /**
     * Holds the same field objects that are added to contentLayout, in position order, so an index
     * here matches the child index in contentLayout.
     */
    private val views: ArrayList<CharacterWithSeparatorsView> = ArrayList()
    private var listener: SeparatorTextFieldListener? = null
    private var fieldsCount = 0
    private var contentLayout: LinearLayout? = null
    private var maxFieldWidth = 0
    var validationFunction: ((String) -> Boolean)? = null
    var selectionChangeListener: FieldStateChangeListener? = null

    /**
     * Joins the field contents in order and strips all whitespace, so the spaces setText pads with
     * never appear; for example fields "A", " ", "B" give "AB".
     */
    val text: String
        get() {
            var value: String = ""
            for (i in 0 until fieldsCount) {
                val view = contentLayout!!.getChildAt(i) as CharacterWithSeparatorsView
                value = value + view.content
            }
            value = value.replace("\\s".toRegex(), "")
            return value
        }

    /**
     * Blank input clears every field. Otherwise the value is cut to fieldsCount and padded with
     * spaces: with 9 fields, "12345" fills fields 0 to 4, blanks 5 to 8, and focuses field 4.
     */
    fun setText(value: String) {
        var value = value
        if (value.isBlank()) {
            for (field in views) {
                field.clear()
            }
            return
        }
        if (value.length > fieldsCount) {
            value = value.substring(0, fieldsCount)
        }
        val valueLength = value.length
        value = Strings.padEnd(value, fieldsCount, ' ')
        for (i in 0 until fieldsCount) {
            val view = contentLayout!!.getChildAt(i) as CharacterWithSeparatorsView
            view.setContent(value[i])
        }

        // A value that fills every field leaves focus where it was.
        if (valueLength in 1..(fieldsCount - 1)) {
            val view = contentLayout!!.getChildAt(valueLength - 1) as CharacterWithSeparatorsView
            view.setFocus()
        }
    }

    override fun clearFocus() {
        for (field in views) {
            field.clearFocus()
        }
        super.clearFocus()
    }

    /**
     * Must run before the first measure, because onMeasure divides by fieldsCount and dereferences
     * contentLayout; fieldsCount must therefore be positive.
     */
    private fun init(fieldsCount: Int, inputType: Int) {
        this.fieldsCount = fieldsCount
        this.maxFieldWidth = resources.getDimensionPixelSize(R.dimen.login_member_number_field_max_field_dimension)
        initContentLayout()
        initFields(inputType)
    }

    private fun initFields(inputType: Int) {
        for (position in 0 until fieldsCount) {
            val field = createFieldView(position, inputType)
            views.add(field)
            contentLayout!!.addView(field, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F))
        }
    }

    /**
     * Gives each field an equal share of the available width, capped at maxFieldWidth, with height
     * at 93% of the width. With 900px and 9 fields each gets 100x93; if the cap is 80 they get
     * 80x74. The params are changed before super.onMeasure so this same pass uses them in place of
     * the weight-based sizes set in initFields.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidthWithoutPadding = MeasureSpec.getSize(widthMeasureSpec)
        var width = screenWidthWithoutPadding / fieldsCount
        if (width > maxFieldWidth) {
            width = maxFieldWidth
        }
        val height = (width * 0.93).toInt()

        for (i in 0 until contentLayout!!.childCount) {
            val child = contentLayout!!.getChildAt(i)
            val params = child.layoutParams
            params.width = width
            params.height = height
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun initContentLayout() {
        contentLayout = LinearLayout(context)
        contentLayout!!.orientation = LinearLayout.HORIZONTAL
        contentLayout!!.isFocusableInTouchMode = true
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Centering keeps the row in the middle when the capped widths do not fill the frame.
        layoutParams.gravity = Gravity.CENTER
        addView(contentLayout, layoutParams)
    }

    /**
     * The first and last fields use a double-sized separator and the last gets the LAST_SEPARATOR
     * style; tagId is position + 1 for every field. With a single field, the first branch wins.
     */
    private fun createFieldView(position: Int, inputType: Int): CharacterWithSeparatorsView {
        val field = if (position == 0) {
            CharacterWithSeparatorsView(context, CharacterWithSeparatorsView.Style.LEFT_SEPARATOR_ONLY, tagId = 1, doubleSizedSeparator = true)
        } else if (position == fieldsCount - 1) {
            CharacterWithSeparatorsView(context, CharacterWithSeparatorsView.Style.LAST_SEPARATOR, tagId = position + 1, doubleSizedSeparator = true)
        } else {
            CharacterWithSeparatorsView(context, CharacterWithSeparatorsView.Style.LEFT_SEPARATOR_ONLY, tagId = position + 1, doubleSizedSeparator = false)
        }

        field.setInputType(inputType)
        field.setListener(object : CharacterWithSeparatorsView.CharacterFieldListener {
            override fun onTextChanged() {
                listener?.onTextChanged()
            }

            // Only when the last field fills and a listener is set does input leave the control
            // and get validated. On the last field with no listener, the index reaches
            // fieldsCount, so focus stays on the current field and no validation runs.
            override fun onFilled() {
                val index = position + 1
                if (index == fieldsCount && listener != null) {
                    listener?.onFocusNextField()

                    checkDataValidation()
                } else {
                    contentLayout!!.getChildAt(if(index >= fieldsCount) position else index).let {
                        val character = it as CharacterWithSeparatorsView
                        character.setFocus()
                    }
                }
            }

            // Backspace on an empty field clears the previous one and moves focus there; the first
            // field has no previous field, so nothing happens.
            override fun onDeletePrevious() {
                val index = position - 1
                if (index >= 0) {
                    contentLayout!!.getChildAt(index).let {
                        val character = it as CharacterWithSeparatorsView
                        character.clear()
                        character.setFocus()
                    }
                }
            }

            // Writes the pasted characters from this field onward, stopping when the text runs
            // out, the fields run out, or setContent rejects a character. With 9 fields, pasting
            // "12345" at position 6 fills fields 6 to 8, leaving currentPosition at 9.
            override fun onPaste(text: String) {
                var currentTextPosition = 0
                var currentPosition = position
                while (currentTextPosition < text.length && currentPosition < fieldsCount) {
                    val character = text[currentTextPosition]
                    val characterFieldView = contentLayout?.getChildAt(currentPosition) as CharacterWithSeparatorsView
                    if (characterFieldView.setContent(character)) {
                        currentTextPosition++
                        currentPosition++
                    } else {
                        break
                    }
                }

                // Reaching the end behaves like filling the last field; otherwise focus lands on
                // the first field that was not written.
                if(currentPosition == fieldsCount) {
                    listener?.onFocusNextField()

                    checkDataValidation()
                } else {
                    contentLayout!!.getChildAt(currentPosition).let {
                        (it as CharacterWithSeparatorsView).setFocus()
                    }
                }
            }

            override fun onSend() {
                listener?.onSend()
            }

            override fun onFocus() {
                changeFieldFocusStyle(true)
                selectionChangeListener?.stateChanged(FieldState.SELECTED)
            }

            // Validation runs only when no field still holds focus, so moving between fields does
            // not raise an error.
            override fun onFocusLost() {
                changeFieldFocusStyle(false)
                var hasFocus = false
                views.forEach {
                    if(it.hasFocus()) {
                        hasFocus = true
                    }
                }

                if(!hasFocus)
                    checkDataValidation()
            }

            override fun onCleared() {
            }
        })

        return field
    }

    fun showFieldErrorState() {
        views.forEach{
            it.showFieldErrorIndication()
        }
    }

    /**
     * Applied to every field so the whole row switches between focused and unfocused looks
     * together.
     */
    private fun changeFieldFocusStyle(focusGained: Boolean) {
        views.forEach{
            it.setFocusedStyle(CharacterWithSeparatorsView.Style.BOTTOM_ONLY, focusGained)
            it.setFocusedStyle(CharacterWithSeparatorsView.Style.FIRST_SEPARATOR, focusGained)
            it.setFocusedStyle(CharacterWithSeparatorsView.Style.LAST_SEPARATOR, focusGained)
        }
    }

    /**
     * Only a failing check changes anything: fields show the error and ERROR is reported. A
     * passing check neither clears an earlier error nor reports a state.
     */
    private fun checkDataValidation() {
        if (validationFunction != null) {
            val isValid = validationFunction!!(text)
            if (!isValid) {
                showFieldErrorState()
                selectionChangeListener?.stateChanged(FieldState.ERROR)
            }
        }
    }

    fun setListener(listener: SeparatorTextFieldListener) {
        this.listener = listener
    }

    companion object {}

    /**
     * This block comes after the property initializers, so views already exists when init adds the
     * fields; the attributes are recycled once both values are read.
     */
    init {
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SeparatorEditText)
        val fieldsCount = attributes.getInteger(R.styleable.SeparatorEditText_fieldCount, 9)
        val inputType = attributes.getInteger(R.styleable.SeparatorEditText_inputType, InputType.TYPE_CLASS_TEXT)
        attributes.recycle()
        init(fieldsCount, inputType)
    }
}
