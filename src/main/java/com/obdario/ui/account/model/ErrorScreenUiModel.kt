/*
 * Carries the text, button labels and icon of an account error screen, each defaulting to generic
 * error resources so callers override only what differs.
 */
package com.obdario.ui.account.model

import androidx.annotation.DrawableRes
import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource

/**
 * As a data-class constructor property, the private errorCode still counts in equals, hashCode and
 * toString.
 */
data class ErrorScreenUiModel(
    private val errorCode: String? = null,
    val accessibilityIconDescription: String = "",
    val title: StringResource = AndroidStringResource(R.string.generic_error_meessage_title),
    val description: StringResource = AndroidStringResource(R.string.generic_error_message_profile_description),
    val genericErrorButtonLabel: StringResource = AndroidStringResource(R.string.generic_error_button),
    val logoutButtonLabel: StringResource = AndroidStringResource(R.string.settings_logout_btn),
    @param:DrawableRes val icon: Int = R.drawable.ic_alert
)
