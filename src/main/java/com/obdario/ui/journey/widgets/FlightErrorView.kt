/*
 * Inflates a two-text error layout into this ConstraintLayout and shows a heading and an
 * instruction. Each text view is hidden (GONE) when its text is null. Text comes either from XML
 * attributes through init or from the programmatic constructor. Both paths create the binding
 * first and then assign through the property setters, so visibility always follows the text.
 */
package com.obdario.ui.journey.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.FlightErrorViewBinding

internal class FlightErrorView : ConstraintLayout {
    var instructionText: CharSequence?
        get() = binding.flightViewErrorInstruction.text
        set(text) {
            binding.flightViewErrorInstruction.text = text
            // Only null hides the view and frees its layout space; an empty string keeps it
            // visible.
            binding.flightViewErrorInstruction.visibility = if (text != null) View.VISIBLE else View.GONE
        }

    var headerText: CharSequence?
        get() = binding.flightViewErrorHeading.text
        set(text) {
            binding.flightViewErrorHeading.text = text
            binding.flightViewErrorHeading.visibility = if (text != null) View.VISIBLE else View.GONE
        }

    private val binding: FlightErrorViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The binding must be set before init runs, because the setters that init calls write
        // through it.
        binding = FlightErrorViewBinding.inflate(LayoutInflater.from(context), this)
        init(attrs)
    }

    constructor(ctx: Context, headerText: CharSequence?, instructionText: CharSequence?) : super(ctx) {
        binding = FlightErrorViewBinding.inflate(LayoutInflater.from(context), this)
        this.headerText = headerText
        this.instructionText = instructionText
    }

    private fun init(attrs: AttributeSet) {
        val context = context
        val array = context.obtainStyledAttributes(attrs, R.styleable.FlightErrorView)
        // getString yields null when the attribute is absent, which hides the heading.
        headerText = array.getString(R.styleable.FlightErrorView_errorHeader)
        instructionText = array.getString(R.styleable.FlightErrorView_errorInstruction)
        // The TypedArray is returned to the system here, so both values must be read before this
        // call.
        array.recycle()
    }
}
