/*
 * Holds the colors the pre-chat screen draws with, and offers two ways to fill them. The secondary
 * constructor derives every color from one SMIColorTokens palette, so several roles share a token:
 * border and text both take onPrimary, while active text and the button both take secondary. The
 * companion factory instead reads one dedicated color resource per role. Because it is a data
 * class, copy can override single roles after either path.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Defines the pre-chat-specific color properties.
 *
 */
data class PreChatBranding(
  val prechatBackground: Color,
  val prechatBorder: Color,
  val prechatText: Color,
  val prechatTextActive: Color,
  val prechatButton: Color,
  private val prechatButtonActive: Color,
  val prechatButtonText: Color,
  val prechatInputBackground: Color,
  val prechatError: Color,
  val prechatDisabled: Color,
  ) {
  /**
   * Color constructor with colorTokens.
   */
  constructor(colorTokens: SMIColorTokens) : this(
    prechatBackground = colorTokens.background,
    prechatBorder = colorTokens.onPrimary,
    prechatText = colorTokens.onPrimary,
    prechatTextActive = colorTokens.secondary,
    prechatButton = colorTokens.secondary,
    prechatButtonActive = colorTokens.secondaryActive,
    prechatButtonText = colorTokens.onSecondary,
    prechatInputBackground = colorTokens.surface,
    prechatError = colorTokens.error,
    prechatDisabled = colorTokens.surfaceSecondary,
  )

  companion object {
    /** Builds the branding from the color resources. */
    @Composable
    fun defaultPreChatBranding() = PreChatBranding(
      prechatBackground = colorResource(id = R.color.smi_prechat_background),
      prechatBorder = colorResource(id = R.color.smi_prechat_border),
      prechatText = colorResource(id = R.color.smi_prechat_text),
      prechatTextActive = colorResource(id = R.color.smi_prechat_text_active),
      prechatButton = colorResource(id = R.color.smi_prechat_button),
      prechatButtonActive = colorResource(id = R.color.smi_prechat_button_active),
      prechatButtonText = colorResource(id = R.color.smi_prechat_button_text),
      prechatInputBackground = colorResource(id = R.color.smi_prechat_input_background),
      prechatError = colorResource(id = R.color.smi_prechat_error),
      prechatDisabled = colorResource(id = R.color.smi_prechat_disabled),
    )
  }
}
