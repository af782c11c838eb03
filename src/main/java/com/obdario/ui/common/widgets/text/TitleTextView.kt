/*
 * A horizontal, vertically centred row showing a title text and a line. Its text, text color and
 * line color come from the TitleText attributes.
 */
package com.obdario.ui.common.widgets.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.ViewTitleTextBinding

class TitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Inflated before the init block runs, because init needs it.
     */
    private val binding = ViewTitleTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        init(context, attrs)
    }

    var text: CharSequence?
        get() = binding.text.text
        set(value) {
            binding.text.text = value
        }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without attributes, as when the view is built from code, the layout's own defaults stay
        // in place.
        attrs ?: return

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleText, 0, 0)

        text = attributes.getText(R.styleable.TitleText_titleText)
        // Falls back to nordicBlue900 for the text and nordicBlue50 for the line when those
        // attributes are absent.
        val textColor = attributes.getColor(R.styleable.TitleText_textColor,ContextCompat.getColor(context, R.color.nordicBlue900))
        binding.text.setTextColor(textColor)
        val lineColor = attributes.getColor(R.styleable.TitleText_lineColor, ContextCompat.getColor(context, R.color.nordicBlue50))
        binding.line.setBackgroundColor(lineColor)

        attributes.recycle()
    }
}
