/*
 * A vertical block with a label, a main text and an additional info line, styled from LabeledText
 * XML attributes with default sizes of 15, 16 and 14 sp. An optional icon is inserted before the
 * content in an inner layout. After creation, update hides or shows the whole view depending on
 * whether its text is empty. updateInfo only toggles the info line and picks its color.
 */
package com.obdario.ui.common.widgets.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.ViewLabeledTextBinding
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.display.spToPxInt

class LabeledText(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Declared before the init block, so the inflated children exist when init reads them.
     */
    private val binding = ViewLabeledTextBinding.inflate(LayoutInflater.from(context), this)

    var text: String?
        get() = binding.text.text.toString()
        set(value) {
            binding.text.setText(value)
        }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        orientation = VERTICAL
        // The typed array must stay open until every attribute is read; it is recycled at the end
        // of init.
        val a = context.obtainStyledAttributes(attrs, R.styleable.LabeledText)
        updateIcon(a.getDrawable(R.styleable.LabeledText_labelTextIcon))
        binding.label.apply {
            text = a.getString(R.styleable.LabeledText_label)
            // getDimensionPixelSize already returns pixels, so the size is applied in PX units;
            // the default is 15sp converted to pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.LabeledText_labelTextSize, 15f.spToPxInt()).toFloat())
        }
        val text = a.getString(R.styleable.LabeledText_text)
        binding.text.apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.LabeledText_textSize, 16f.spToPxInt()).toFloat())
        }
        val additionalInfo = a.getString(R.styleable.LabeledText_additionalInfo)
        binding.additionalInfo.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.LabeledText_textSize - 2, 14f.spToPxInt()).toFloat())
            setText(additionalInfo)
        }

        // In the layout editor preview, when there is no text attribute, the text falls back to
        // the tools:text value.
        if (isInEditMode && text == null) {
            attrs.getAttributeValue("http://schemas.android.com/tools", "text")?.let {
                binding.text.setText(it)
            }
        }

        val gravity = when (a.getInt(R.styleable.LabeledText_align, 0)) {
            0 -> Gravity.START
            else ->Gravity.END
        }

        // Only align value 1 moves the label and text to the end; 0 leaves their layout gravity
        // unchanged.
        if (a.getInt(R.styleable.LabeledText_align, 0) == 1) {
            (binding.label.layoutParams as LinearLayout.LayoutParams).gravity = gravity
            (binding.text.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        }
        a.recycle()
    }

    fun updateIcon(icon: Drawable?) {
        // The inflated layout must contain this container, or the non-null assertion throws.
        val layout: LinearLayout = findViewById<LinearLayout>(R.id.labeled_text_linear_layout)!!
        val iconView: ImageView? = findViewById(R.id.labeled_text_icon)
        // Removing any earlier icon means repeated calls keep at most one icon, and a null icon
        // just clears it.
        if (iconView != null) layout.removeView(iconView)
        if (icon != null) {
            // A 20dp square with a 4dp right margin, added at index 0 so it sits before the other
            // children.
            val size = 20.dpToPxInt()
            val params = MarginLayoutParams(size, size)
            params.setMargins(
                0,
                0,
                4.dpToPxInt(),
                0
            )
            val img = ImageView(context).apply {
                layoutParams = params
                id = R.id.labeled_text_icon
                setImageDrawable(icon)
            }
            layout.addView(img, 0)
        }
    }

    fun setLabel(text: String) {
        if (binding.label.text == text) {
            // nothing to do
            return
        }

        binding.label.text = text
    }

    fun update(text: CharSequence?) {
        // A null or empty text hides this entire view, not only the text line.
        if (text == null || text == "") {
            binding.text.text = null
            visibility = GONE
        } else {
            binding.text.text = text
            visibility = VISIBLE
        }
    }

    fun updateInfo(text: String?, isAlert: Boolean) {
        if (text == null || text == "") {
            binding.additionalInfo.text = null
            binding.additionalInfo.visibility = GONE
        } else {
            binding.additionalInfo.text = text
            // Alert messages use the error color; all other messages use nordicBlue900.
            val textColor = if(isAlert) R.color.error900 else R.color.nordicBlue900
            binding.additionalInfo.setTextColor(ContextCompat.getColor(context, textColor))
            binding.additionalInfo.visibility = VISIBLE
        }
    }

    fun setContectIsSelectable(isSelectable: Boolean) {
        binding.text.setTextIsSelectable(isSelectable)
    }

}
