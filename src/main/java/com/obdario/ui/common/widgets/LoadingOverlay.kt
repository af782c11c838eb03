/*
 * An overlay that shows a spinner over a tinted background and consumes touches while visible. It
 * starts hidden, and show and hide set its own visibility and the spinner's together. The tint
 * comes from the backgroundColor attribute, or from the semi-transparent white colour when that
 * attribute or the whole attribute set is absent.
 */
package com.obdario.ui.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.LoadingOverlayBinding

class LoadingOverlay
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    // Inflating with this as root puts the layout's views, the spinner among them, directly inside
    // the overlay.
    val binding = LoadingOverlayBinding.inflate(LayoutInflater.from(context), this)

    init {
        init(attrs)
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

    @SuppressLint("ClickableViewAccessibility")
    private fun init(attrs: AttributeSet?) {
        // Prevents the screen from receiving the touches while this overlay is visible.
        isClickable = true

        // Starts GONE so the overlay appears only after show is called.
        hide()

        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.LoadingOverlay)
            setBackgroundColor(
                styledAttributes.getColor(
                    R.styleable.LoadingOverlay_backgroundColor,
                    ContextCompat.getColor(context, R.color.opacity70White))
            )
            styledAttributes.recycle()
        }
            ?: setBackgroundColor(ContextCompat.getColor(context, R.color.opacity70White))
    }
}
