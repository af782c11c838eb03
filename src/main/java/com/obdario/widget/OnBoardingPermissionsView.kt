/*
 * Onboarding page that explains permissions and forwards its continue button to the supplied
 * listener. The flow passed at construction picks the header, the introduction text and the image
 * once, and nothing updates them later.
 */
package com.obdario.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.PermissionsActivity
import com.obdario.R
import com.obdario.databinding.PermissionsViewBinding

class OnBoardingPermissionsView(
    context: Context,
    buttonListener: PermissionsViewButtonsListener,
    flow: PermissionsActivity.PermissionsFlow
) :
    ConstraintLayout(context) {
    val binding = PermissionsViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The click is only forwarded; the listener decides what continuing means.
        binding.permissionsContinueButton.onClick {
            buttonListener.onContinueClicked()
        }
        when (flow) {
            // Guest users keep the image from the layout and only get a new content description
            // for it.
            PermissionsActivity.PermissionsFlow.GUEST_USER -> {
                binding.headerPermissionsText.text = context.getString(R.string.welcome_onboard)
                binding.introductionText.text = context.getString(R.string.welcome_onboard_description_guest)
                binding.globeImage.contentDescription = context.getString(R.string.wing_of_a_obdario_plane)
            }
            // The join and logged-in flows share the privacy header, image and image description,
            // and differ only in the introduction text.
            PermissionsActivity.PermissionsFlow.JOIN_USER -> {
                binding.headerPermissionsText.text = context.getString(R.string.permissions_we_care_about_your_privacy)
                binding.introductionText.text = context.getString(R.string.welcome_onboard_description_join)
                binding.globeImage.setImageResource(R.drawable.privacy_image)
                binding.globeImage.contentDescription =
                    context.getString(R.string.image_desc_permission_view_logged_in)
            }
            PermissionsActivity.PermissionsFlow.LOGGED_IN_USER -> {
                binding.headerPermissionsText.text = context.getString(R.string.permissions_we_care_about_your_privacy)
                binding.introductionText.text = context.getString(R.string.welcome_onboard_description_loggedIn)
                binding.globeImage.setImageResource(R.drawable.privacy_image)
                binding.globeImage.contentDescription =
                    context.getString(R.string.image_desc_permission_view_logged_in)
            }
        }
    }

    /**
     * Callback the host implements to learn that the continue button was pressed.
     */
    interface PermissionsViewButtonsListener {
        fun onContinueClicked()
    }
}
