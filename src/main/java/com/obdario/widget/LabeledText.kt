/*
 * Shows a label, a content text, an optional secondary line and an optional leading icon, all
 * configured from XML attributes when the view is built. Construction inflates the layout into
 * this vertical LinearLayout, and the lazy view lookups then resolve against it. After that,
 * callers change the content, secondary line and icon through the public methods, and update and
 * updateInfo also toggle visibility.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdario.R
import com.obdario.Util

class LabeledText(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Each lookup runs once on first read and keeps its result, so none of these may be read
     * before init has inflated the layout.
     */
    private val contentView by lazy {
        findViewById<TextView>(R.id.labeled_text_text)
    }

    private val labelView by lazy {
        findViewById<TextView>(R.id.labeled_text_label)
    }

    private val additionalInfo by lazy {
        findViewById<TextView>(R.id.labeled_text_additional_info)
    }

    init {
        init(attrs)
    }

    /**
     * Reads back whatever the content view currently displays as a String, whether it came from
     * update, this setter or the XML attribute.
     */
    var text: String?
        get() = contentView.text.toString()
        set(value) {
            contentView.text = value
        }

    /** Initializes the layout. Called by the constructor. */
    private fun init(attrs: AttributeSet) {
        orientation = VERTICAL
        // Inflating must come first: the lazy views and updateIcon look up children that exist
        // only after this call.
        inflate(context, R.layout.labeled_text, this)

        // The numbers passed to the getters below are indices into the LabeledText styleable, and
        // the array is recycled at the end of init.
        val array = context.obtainStyledAttributes(attrs, R.styleable.LabeledText)
        updateIcon(array.getDrawable(3))
        labelView.text = array.getString(2)
        // Sizes are read in pixels and applied with COMPLEX_UNIT_PX, so they are not scaled a
        // second time; without the attribute the label falls back to 15 passed through
        // Util.spToPx.
        labelView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimensionPixelSize(4, Util.spToPx(15f)).toFloat())

        val contentText = array.getString(5)
        contentView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimensionPixelSize(6, Util.spToPx(16f)).toFloat())
        contentView.text = contentText

        val additionalInfoText = array.getString(0)
        // The secondary line reads its size from the same index as the label, with a fallback of
        // 14 through Util.spToPx.
        additionalInfo.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimensionPixelSize(4, Util.spToPx(14f)).toFloat())
        additionalInfo.text = additionalInfoText

        // Handle the IDE preview
        if (isInEditMode && contentText == null) {
            // In the layout editor, when no content attribute is set, the tools:text value is
            // shown instead, so the preview is not empty.
            val textValue = attrs.getAttributeValue("http://schemas.android.com/tools", "text")
            if (textValue != null) {
                contentView.text = textValue
            }
        }

        // Handle alignment
        var layoutGravity = Gravity.LEFT
        // Any non-zero value at index 1 picks right gravity, but that gravity is written to the
        // label and content layout params only when the value is exactly 1.
        if (array.getInt(1, 0) != 0) {
            layoutGravity = Gravity.RIGHT
        }
        if (array.getInt(1, 0) == 1) {
            (labelView.layoutParams as LinearLayout.LayoutParams).gravity = layoutGravity
            (contentView.layoutParams as LinearLayout.LayoutParams).gravity = layoutGravity
        }

        array.recycle()
    }

    /**
     * Replaces the leading icon by removing any view that has the icon id, then, for a non-null
     * drawable, inserting a new image at position 0 of the inner row with size 20 and right margin
     * 4, both through Util.dpToPx; passing null only removes it.
     */
    fun updateIcon(icon: Drawable?) {
        val linearLayout = this.findViewById<LinearLayout>(R.id.labeled_text_linear_layout)
        val imageView = this.findViewById<ImageView>(R.id.labeled_text_icon)

        if (imageView != null) {
            linearLayout.removeView(imageView)
        }

        if (icon != null) {
            val size = Util.dpToPx(20f)
            val layoutParams = ViewGroup.MarginLayoutParams(size, size)
            layoutParams.setMargins(0, 0, Util.dpToPx(4f), 0)

            val newImageView = ImageView(context)
            newImageView.layoutParams = layoutParams
            // Reusing the icon id lets the next call find and remove this view, so repeated calls
            // do not stack icons.
            newImageView.id = R.id.labeled_text_icon
            newImageView.setImageDrawable(icon)
            linearLayout.addView(newImageView, 0)
        }
    }

    fun setLabel(label: String) {
        labelView.text = label
    }

    /**
     * Null or empty data clears the content and hides the whole widget with GONE; any other string
     * shows it again.
     */
    fun update(data: String?) {
        if (data != null && data != "") {
            contentView.text = data
            visibility = VISIBLE
        } else {
            contentView.text = ""
            visibility = GONE
        }
    }

    /**
     * Uses the same empty rule as update but only for the secondary line; the flag picks the
     * uglyPurple or the nordicBlue color resource.
     */
    fun updateInfo(data: String?, highlightAdditionalInfo: Boolean) {
        if (data != null && data != "") {
            if (highlightAdditionalInfo) {
                additionalInfo.text = data
                additionalInfo.setTextColor(
                    this.context.resources.getColor(R.color.uglyPurple)
                )
                additionalInfo.visibility = VISIBLE
            } else {
                additionalInfo.text = data
                additionalInfo.setTextColor(
                    this.context.resources.getColor(R.color.nordicBlue)
                )
                additionalInfo.visibility = VISIBLE
            }
        } else {
            additionalInfo.text = ""
            additionalInfo.visibility = GONE
        }
    }

    fun setContectIsSelectable(selectable: Boolean) {
        contentView.setTextIsSelectable(selectable)
    }
}
