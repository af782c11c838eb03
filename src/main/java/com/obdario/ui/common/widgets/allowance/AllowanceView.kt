package com.obdario.ui.common.widgets.allowance

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.databinding.ViewAllowanceBinding
import com.obdario.ui.common.widgets.setDebounceClickListener

class AllowanceView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = ViewAllowanceBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setUiModel(uiModel: AllowanceUiModel) {
        with(binding) {
            // Views are never reset here, so a view reused for another model keeps the title
            // hidden and the centred gravity from the earlier model.
            if (uiModel.showDescriptionOnly) {
                titleTextView.visibility = GONE
                descriptionTextView.gravity = Gravity.CENTER
            } else {
                titleTextView.text = uiModel.title
            }
            descriptionTextView.text = uiModel.description?.getMessage(context)
            // The button is shown only when the CTA title resolves to non-empty text; a null or
            // blank title hides the button and drops its click listener.
            if (uiModel.ctaLinkTitle?.getMessage(context)?.isNotEmpty() == true) {
                ctaButton.visibility = VISIBLE
                ctaButton.text = uiModel.ctaLinkTitle?.getMessage(ctaButton.context)
                // The action is read when the click happens, so it follows the model's CTA state
                // at that moment.
                ctaButton.setDebounceClickListener {
                    uiModel.ctaLinkAction?.invoke()
                }
                ctaButton.contentDescription = uiModel.accessibilityDescription
                ctaButton.icon = uiModel.ctaButtonIcon?.getDrawable(ctaButton.context)
            } else {
                ctaButton.visibility = GONE
                ctaButton.setOnClickListener(null)
            }
        }
    }
}
