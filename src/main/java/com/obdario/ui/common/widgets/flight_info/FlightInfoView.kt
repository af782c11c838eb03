/*
 * Custom LinearLayout that inflates its flight-info layout into itself and renders a
 * FlightInfoUiModel: update resolves the left and right strings against the view's context and,
 * when accessibility is on, sets a spoken description on the stripe container.
 */
package com.obdario.ui.common.widgets.flight_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.ViewFlightInfoBinding
import com.obdario.ktx.ui.context.isAccessibilityOn

class FlightInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = ViewFlightInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(flightInfoUiModel: FlightInfoUiModel) {
        with(binding) {
            leftContent.text = flightInfoUiModel.leftContent.getMessage(context)
            rightContent.text = flightInfoUiModel.rightContent.getMessage(context)

            // Skipped when accessibility is off or the view is not VISIBLE, which keeps any
            // earlier description; the traversal setting makes screen readers reach the stripe
            // after the top bar.
            if (context.isAccessibilityOn() && visibility == VISIBLE) {
                flightStripeContainer.contentDescription =
                    flightInfoUiModel.contentDescription.getMessage(context)
                flightStripeContainer.accessibilityTraversalAfter = R.id.topBar
            }
        }
    }

}
