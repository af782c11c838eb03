/*
 * Provides the icon-and-label button used by ActionArea for boarding pass and check-in. The
 * binding layout is inflated with this RelativeLayout as its root, so its views become this view's
 * children when it is constructed. The two setters pass string and drawable resource ids to the
 * label and icon. Callers attach click handling directly to binding.actionAreaButtonIcon.
 */
package com.obdario.ui.journey.widgets.action_area

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdario.databinding.ActionAreaBoardingPassButtonBinding

class ActionAreaButton(context: Context) : RelativeLayout(context) {
    val binding: ActionAreaBoardingPassButtonBinding =
        ActionAreaBoardingPassButtonBinding.inflate(LayoutInflater.from(context), this)
    fun setLabelTextResource(@StringRes resource: Int) {
        binding.actionAreaButtonLabel.setText(resource)
    }

    fun setButtonImageResource(@DrawableRes resource: Int) {
        binding.actionAreaButtonIcon.setImageResource(resource)
    }
}
