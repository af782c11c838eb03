/*
 * Inflates the boarding-pass-button layout, with its label and icon, into this RelativeLayout and
 * sets the label from text or a resource and the icon from a drawable.
 */
package com.obdario.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdario.databinding.ActionAreaBoardingPassButtonBinding

class ActionAreaButton(context: Context) : RelativeLayout(context) {

    /**
     * Public, so callers can reach the icon directly, as ActionArea does for its description and
     * click listener.
     */
    val binding = ActionAreaBoardingPassButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setLabelText(text: String) {
        binding.actionAreaButtonLabel.text = text
    }

    fun setLabelTextResource(@StringRes resId: Int) {
        binding.actionAreaButtonLabel.setText(resId)
    }

    fun setButtonImageResource(@DrawableRes resId: Int) {
        binding.actionAreaButtonIcon.setImageResource(resId)
    }
}
