/*
 * Picks the fixed header, body text, image and image description for the permissions screen
 * according to the user type. Each branch of from() builds its model from Android string and
 * drawable resource ids rather than resolved text. Two of the three branches share the privacy
 * header and image.
 */
package com.obdario.ui.permissions.model

import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.permissions.UserType

/**
 * isImageCircular is true for both privacy-image layouts and false only for the guest welcome
 * layout.
 */
data class PermissionsLayoutUiModel(
    val header: StringResource,
    val body: StringResource,
    val imageContentDescription: StringResource,
    val image: ImageResource,
    val isImageCircular: Boolean
) {
    companion object {
        /**
         * A when expression, so every UserType must be matched here for it to compile.
         */
        fun from(userType: UserType): PermissionsLayoutUiModel = when (userType) {
            // Guests get the welcome header with the plane-wing image, not shown circular.
            UserType.GUEST_USER -> PermissionsLayoutUiModel(
                header = AndroidStringResource(R.string.welcome_onboard),
                body = AndroidStringResource(R.string.welcome_onboard_description_guest),
                imageContentDescription = AndroidStringResource(R.string.wing_of_a_obdario_plane),
                image = AndroidImageResource(R.drawable.welcome_onboard),
                isImageCircular = false
            )
            // New users share the privacy header, image and description with logged-in users but
            // get the join body text.
            UserType.NEW_USER -> PermissionsLayoutUiModel(
                header = AndroidStringResource(R.string.permissions_we_care_about_your_privacy),
                body = AndroidStringResource(R.string.welcome_onboard_description_join),
                imageContentDescription = AndroidStringResource(R.string.image_desc_permission_view_logged_in),
                image = AndroidImageResource(R.drawable.privacy_image),
                isImageCircular = true
            )
            // Logged-in users reuse the guest body text while keeping the privacy header and
            // circular image.
            UserType.LOGGED_IN_USER -> PermissionsLayoutUiModel(
                header = AndroidStringResource(R.string.permissions_we_care_about_your_privacy),
                body = AndroidStringResource(R.string.welcome_onboard_description_guest),
                imageContentDescription = AndroidStringResource(R.string.image_desc_permission_view_logged_in),
                image = AndroidImageResource(R.drawable.privacy_image),
                isImageCircular = true
            )
        }
    }
}
