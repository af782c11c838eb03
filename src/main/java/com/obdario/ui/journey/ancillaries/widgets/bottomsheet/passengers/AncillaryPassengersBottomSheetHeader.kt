/*
 * A dark header view for the passenger bottom sheet that shows a title and an optional subtitle,
 * both resolved from string resources against this view's context.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.ViewBottomSheetAncillaryHeaderBinding
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.resources.StringResource

class AncillaryPassengersBottomSheetHeader(context: Context) : ConstraintLayout(context) {

    private val binding: ViewBottomSheetAncillaryHeaderBinding =
        ViewBottomSheetAncillaryHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

    init {
        initPaddings()
        initBackground()
    }

    private fun initPaddings() {
        // Adds 16 dp of bottom padding, converted to pixels, below the header content.
        setPadding(0, 0, 0, dpToPxInt(16))
    }

    private fun initBackground() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.nordicBlue900))
    }

    /**
     * The title view's visibility is never changed here, only its text.
     */
    fun setTitle(title: StringResource) {
        binding.tvTitle.text = title.getMessage(context)
    }

    fun setSubTitle(subTitle: StringResource?) {
        // A null subtitle hides the subtitle view instead of leaving old text visible.
        subTitle
            ?.let {
                binding.tvSubtitle.text = it.getMessage(context)
                binding.tvSubtitle.visibility = View.VISIBLE
            }
            ?: run { binding.tvSubtitle.visibility = View.GONE }
    }

}
