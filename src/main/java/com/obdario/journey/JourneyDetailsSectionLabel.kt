/*
 * Compound view that inflates its own layout into itself and styles the inner text from XML
 * attributes. Setup runs from the init block at construction: it reads the IconLabel styleable for
 * text size, text (optionally uppercased) and color, then recycles the attribute array. Callers
 * can later replace the text by string resource or by plain string.
 */
package com.obdario.journey

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdario.R
import com.obdario.databinding.JourneyDetailsSectionLabelBinding
import java.util.Locale

class JourneyDetailsSectionLabel(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private lateinit var binding: JourneyDetailsSectionLabelBinding

    init {
        init(attrs)
    }

    fun setTextRef(textRef: Int) {
        // Skips the update when no view with this id is found, unlike setText, which casts
        // directly.
        findViewById<View?>(R.id.journey_details_section_label)?.let {
            (it as TextView).text = resources.getString(textRef)
        }
    }

    fun setText(text: String) {
        (findViewById<View>(R.id.journey_details_section_label) as TextView).text = text
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun init(attrs: AttributeSet) {
        binding = JourneyDetailsSectionLabelBinding.inflate(LayoutInflater.from(context), this)
        // Attributes are read by raw index into the IconLabel styleable, with 14f, no caps and
        // darkGray as the fallbacks.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconLabel)
        val size = array.getFloat(12, 14f)
        val allCaps = array.getBoolean(10, false)
        binding.journeyDetailsSectionLabel.textSize = size
        binding.journeyDetailsSectionLabel.text =
            if (allCaps) array.getString(8)?.uppercase(Locale.getDefault()) else array.getString(8)
        binding.journeyDetailsSectionLabel.setTextColor(array.getColor(11, resources.getColor(R.color.darkGray)))
        array.recycle()
    }
}
