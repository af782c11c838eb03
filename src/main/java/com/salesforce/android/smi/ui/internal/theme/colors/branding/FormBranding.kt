package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Form-specific branding.
 */
data class FormBranding(
    /**
     * Color of the Submit button on the form.
     */
    val formSubmitButton: Color,
    /**
     * Color of the text within the Submit button.
     */
    val formSubmitButtonText: Color,
    /**
     * Color of the Next button on the form.
     */
    val formNextButton: Color,
    /**
     * Color of the text within the Next button.
     */
    val formNextButtonText: Color,
    /**
     * Color of the Back button on the form.
     */
    val formBackButton: Color,
    /**
     * Color of the text within the Back button.
     */
    val formBackButtonText: Color,

    /**
     * Background color of the form.
     */
    val formBackground: Color,

    /**
     * Color of the title text on the form.
     */
    val formTitleText: Color,
    /**
     * Color of the sub title text on the form.
     */
    val formSubTitleText: Color,

    /**
     * Color of the text in the option cell.
     */
    private val formOptionTitle: Color,
    /**
     * Color of the option button background.
     */
    val formOptionButtonBackground: Color,
    /**
     * Color of the text within the option button.
     */
    val formOptionButtonText: Color,
    /**
     * Color of the border on the option button.
     */
    val formOptionButtonBorder: Color,
    /**
     * Color of the border on the option button when selected.
     */
    val formOptionButtonBorderSelected: Color,
    /**
     * Color of the border on the option button when the cell is required.
     */
    private val formOptionButtonBorderRequired: Color,
    /**
     * Color of the error text on the option button.
     */
    val formOptionTextError: Color,

    /**
     * Color of the label within the footer.
     */
    val formInputFooterLabel: Color,
    /**
     * Color of the border on the input.
     */
    val formInputBorder: Color,
    /**
     * Color of the border on the input when active.
     */
    val formInputBorderActive: Color,
    /**
     * Color of the border on the input when an error occurs.
     */
    val formInputBorderError: Color,
    /**
     * Color of the title text within input cells.
     */
    val formInputTitleText: Color,
    /**
     * Color of the text within the input.
     */
    val formInputText: Color,
    /**
     * Color of the input background.
     */
    val formInputBackground: Color,

    /**
     * Color of the Leave button on the confirmation dialog.
     */
    val formConfirmationButtonLeave: Color,
    /**
     * Color of the text within the Leave button.
     */
    val formConfirmationButtonLeaveText: Color,
    /**
     * Color of the Cancel button on the confirmation dialog.
     */
    val formConfirmationButtonCancel: Color,
    /**
     * Color of the text within the Cancel button.
     */
    val formConfirmationButtonCancelText: Color,
    /**
     * Color of the border on the Cancel button.
     */
    val formConfirmationButtonCancelBorder: Color,

    /**
     * Foreground color of the form progress bar.
     */
    val formProgressBarForeground: Color,

    /**
     * Background color of the icons within cells when the cell is disabled (not available).
     */
    val formCellIconBackgroundDisabled: Color,
    /**
     * Color of the icons within cells when the cell is disabled (not available).
     */
    val formCellIconDisabled: Color,

    /**
     * Color of the icons within the option button.
     */
    val formOptionButtonIcon: Color,

    /**
     * Color of the icon within the date picker.
     */
    val formDatePickerIcon: Color
) {

    /**
     * Arguments are positional and every parameter is a Color, so adding, removing or reordering a
     * property still compiles but silently shifts each later color onto the wrong role. Keep this
     * list in the same order as the primary constructor, which takes 33 values. For example, the
     * seventh value, background, becomes formBackground, and the tenth, onPrimary, fills the
     * private formOptionTitle. Private properties still take a slot here even though callers
     * cannot read them. The Back button deliberately inverts the Submit and Next pairing: its fill
     * is onSecondary and its text is secondary. The confirmation Cancel button uses surface,
     * onSurface and onSurface for its fill, text and border. Required and error option states, and
     * the input error border, all resolve to the same error token, so they cannot be told apart by
     * color when built from tokens.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        colorTokens.secondary,
        colorTokens.onSecondary,
        colorTokens.secondary,
        colorTokens.onSecondary,
        colorTokens.onSecondary,
        colorTokens.secondary,
        colorTokens.background,
        colorTokens.onPrimary,
        colorTokens.onPrimary,
        colorTokens.onPrimary,
        colorTokens.primary,
        colorTokens.onPrimary,
        colorTokens.onPrimary,
        colorTokens.secondary,
        colorTokens.error,
        colorTokens.error,
        colorTokens.onPrimary,
        colorTokens.onPrimary,
        colorTokens.secondary,
        colorTokens.error,
        colorTokens.onPrimary,
        colorTokens.onPrimary,
        colorTokens.background,
        colorTokens.secondary,
        colorTokens.onSecondary,
        colorTokens.surface,
        colorTokens.onSurface,
        colorTokens.onSurface,
        colorTokens.secondary,
        colorTokens.surfaceHighlight,
        colorTokens.primary,
        colorTokens.secondary,
        colorTokens.secondary
    )

    companion object {
        // This must be called from inside a composition because colorResource reads the current
        // Compose resources. The colors therefore follow the active configuration, such as
        // night-mode resource qualifiers, and are resolved again when that configuration changes.
        // Arguments are positional, in the same order as the primary constructor, and the blank
        // lines only group related roles. A resource placed one line off still compiles but paints
        // the wrong element.
        @Composable
        fun defaultFormBranding(): FormBranding = FormBranding(
            colorResource(R.color.smi_form_submit_button),
            colorResource(R.color.smi_form_submit_button_text),

            colorResource(R.color.smi_form_next_button),
            colorResource(R.color.smi_form_next_button_text),

            colorResource(R.color.smi_form_back_button),
            colorResource(R.color.smi_form_back_button_text),

            colorResource(R.color.smi_form_background),

            colorResource(R.color.smi_form_title_text),
            colorResource(R.color.smi_form_sub_title_text),

            colorResource(R.color.smi_form_option_title),
            colorResource(R.color.smi_form_option_button_background),
            colorResource(R.color.smi_form_option_button_text),
            colorResource(R.color.smi_form_option_button_border),
            colorResource(R.color.smi_form_option_button_border_selected),
            colorResource(R.color.smi_form_option_button_border_required),
            colorResource(R.color.smi_form_option_text_error),

            colorResource(R.color.smi_form_input_footer_label),
            colorResource(R.color.smi_form_input_border),
            colorResource(R.color.smi_form_input_border_active),
            colorResource(R.color.smi_form_input_border_error),
            colorResource(R.color.smi_form_input_title_text),
            colorResource(R.color.smi_form_input_text),
            colorResource(R.color.smi_form_input_background),

            colorResource(R.color.smi_form_confirmation_button_leave),
            colorResource(R.color.smi_form_confirmation_button_leave_text),
            colorResource(R.color.smi_form_confirmation_button_cancel),
            colorResource(R.color.smi_form_confirmation_button_cancel_text),
            colorResource(R.color.smi_form_confirmation_button_cancel_border),

            colorResource(R.color.smi_form_proress_bar_foreground),

            colorResource(R.color.smi_form_cell_icon_background_disabled),
            colorResource(R.color.smi_form_cell_icon_disabled),

            colorResource(R.color.smi_form_option_button_icon),
            colorResource(R.color.smi_form_date_picker_icon)
        )
    }
}
