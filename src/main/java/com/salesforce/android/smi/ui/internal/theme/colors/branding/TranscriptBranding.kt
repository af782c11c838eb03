package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Defines the transcript-specific color properties.
 *
 */
data class TranscriptBranding(
  /**
   * The background color of the transcript screen.
   */
  val background: Color,

  /**
   * The primary text color in the transcript screen.
   */
  val text: Color,

  /**
   * The color of the background of the Leave button.
   */
  val buttonLeave: Color,

  /**
   * The color of the text of the Leave button.
   */
  val buttonLeaveText: Color,

  /**
   * The color of the border of the Leave button.
   */
  val buttonLeaveBorder: Color,

  /**
   * The color of the background of the Cancel button.
   */
  val buttonCancel: Color,

  /**
   * The color of the text of the Cancel button.
   */
  val buttonCancelText: Color,

  /**
   * The color of the border of the Cancel button.
   */
  val buttonCancelBorder: Color,

  /**
   * The color of the foreground of the progress indicator.
   */
  val progressIndicator: Color,

  /**
   * The color of the background of the progress indicator.
   */
  val progressIndicatorBackground: Color,

  /**
   * The colors of the save and share icons.
   */
  val saveIcon: Color,
  val shareIcon: Color,
  ) {

  /**
   * Color constructor with colorTokens.
   */
  constructor(colorTokens: SMIColorTokens) : this(
    background = colorTokens.background,
    text = colorTokens.onSurface,
    buttonLeave = colorTokens.secondary,
    buttonLeaveText = colorTokens.onSecondary,
    buttonLeaveBorder = colorTokens.onSecondary,
    buttonCancel = colorTokens.surface,
    buttonCancelText = colorTokens.onSurface,
    buttonCancelBorder = colorTokens.surfaceVariant,
    progressIndicator = colorTokens.onSecondary,
    progressIndicatorBackground = colorTokens.secondary,
    saveIcon = colorTokens.secondary,
    shareIcon = colorTokens.secondary,
  )

  /**
   * This reads ten separate color resources, while the token constructor collapses several roles
   * onto one token. There, buttonLeaveText, buttonLeaveBorder and progressIndicator all take
   * onSecondary. buttonLeave and progressIndicatorBackground both take secondary, and text and
   * buttonCancelText share onSurface. Here each of these can be set on its own. Because
   * colorResource reads the current context's resources, this may only be called from a composable
   * and gives values for the active configuration, such as night mode. A configuration change
   * therefore yields a new instance with possibly different colors.
   */
  companion object {
    /** Builds the branding from the color resources. */
    @Composable
    fun defaultTranscriptBranding() = TranscriptBranding(
      background = colorResource(id = R.color.smi_transcript_background),
      text = colorResource(id = R.color.smi_transcript_text),
      buttonLeave = colorResource(id = R.color.smi_transcript_button_leave),
      buttonLeaveText = colorResource(id = R.color.smi_transcript_button_leave_text),
      buttonLeaveBorder = colorResource(id = R.color.smi_transcript_button_leave_border),
      buttonCancel = colorResource(id = R.color.smi_transcript_button_cancel),
      buttonCancelText = colorResource(id = R.color.smi_transcript_button_cancel_text),
      buttonCancelBorder = colorResource(id = R.color.smi_transcript_button_cancel_border),
      progressIndicator = colorResource(id = R.color.smi_transcript_progress_indicator),
      progressIndicatorBackground = colorResource(id = R.color.smi_transcript_progress_indicator_background),
      saveIcon = colorResource(id = R.color.smi_transcript_save_icon),
      shareIcon = colorResource(id = R.color.smi_transcript_share_icon),
    )
  }
}
