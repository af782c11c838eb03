/*
 * Semi-transparent overlay with a spinner that covers content while work runs. It starts hidden,
 * and show and hide switch the overlay and its spinner together.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obdario.R
import com.obdario.databinding.LoadingOverlayBinding
import org.jetbrains.anko.setBackgroundColorResource

class LoadingOverlay : FrameLayout {

    /**
     * Property initializers run before either constructor body, so the binding is already inflated
     * into this view when init calls hide.
     */
    val binding = LoadingOverlayBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun show() {
        changeVisibility(View.VISIBLE)
    }

    fun hide() {
        changeVisibility(View.GONE)
    }

    private fun changeVisibility(visibility: Int) {
        this.visibility = visibility
        binding.spinner.visibility = this.visibility
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        setBackgroundColorResource(R.color.opacity70White)

        // Being clickable makes the overlay consume touches, so the views underneath do not
        // receive them while it is shown.
        isClickable = true
        hide()

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LoadingOverlay,
                0, 0
            )

            // Index 0 of the LoadingOverlay styleable can override the background color; without
            // it the opacity70White resource stays.
            setBackgroundColorResource(typedArray.getResourceId(0, R.color.opacity70White))
        }
    }
}
