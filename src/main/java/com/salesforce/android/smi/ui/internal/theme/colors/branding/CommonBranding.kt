package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Custom colors that are not handled by the Material color system.
 *
 * @param warning represents the color to be used when notifying the user of a warning
 * @param success represents the color to be used when notifying the user of an operation success
 * @param tertiary represents the base tertiary color
 * @param highlight represents the color to be used to highlight something to the user
 * @param ctaButtons represents the call-to-action buttons
 * @param ctaButtonsText represents the color of the call-to-action buttons text
 * @param urlText represents the color of a url/hyper-link text
 * @param cardBackground represents the card background color
 * @param cardBorder represents the card border color
 * @param cardHeadlineText represents the color of the card headline text
 * @param cardSubheaderText represents the color of the card subheader text
 * @param iconForeground represents the conversation pane avatar icons
 * @param iconBackground represents the background of the conversation pane avatar icons
 * @param iconBackgroundSecondary represents the secondary background of the conversation pane avatar icons
 * @param iconDisabled represents the disabled conversation pane avatar icons
 * @param iconError represents the conversation pane avatar error icons
 * @param buttonText represents the button text color
 * @param buttonBackground represents the button background color
 * @param buttonBorder represents the button border color
 * @param buttonFocusText represents the button focus text color
 * @param buttonFocusBackground represents the button focus background color
 * @param buttonDisabledText represents the disabled button text color
 * @param buttonDisabledBackground represents the disabled button background color
 * @param buttonDisabledSelectedText represents the disabled selected button text color
 * @param buttonDisabledSelectedBackground represents the disabled selected button background color
 * @param cancelButtonActive represents the cancel button active text color
 * @param cancelButtonBgActive represents the cancel button active background color
 * @param cancelButtonPressed represents the cancel button pressed text color
 * @param cancelButtonBgPressed represents the cancel button pressed background color
 * @param inputBackground represents the input background
 * @param inputBorder represents the input border color
 * @param inputText represents the input text color
 * @param inputPlaceholder represents the input placeholder color
 * @param navigationBackground represents the navigation background
 * @param navigationText represents the navigation text color
 * @param navigationIcon represents the navigation icon color
 * @param imageViewerBackground represents the image viewer background color
 */
class CommonBranding(
    private val warning: Color,
    val success: Color,
    private val tertiary: Color,
    private val highlight: Color,
    val ctaButtons: Color,
    val ctaButtonsText: Color,
    val urlText: Color,
    val cardBackground: Color,
    private val cardBorder: Color,
    val cardHeadlineText: Color,
    val cardSubheaderText: Color,
    val iconForeground: Color,
    val iconBackground: Color,
    val iconBackgroundSecondary: Color,
    val iconDisabled: Color,
    val iconError: Color,
    val buttonText: Color,
    val buttonBackground: Color,
    private val buttonBorder: Color,
    private val buttonFocusText: Color,
    val buttonFocusBackground: Color,
    val buttonDisabledText: Color,
    val buttonDisabledBackground: Color,
    val buttonDisabledSelectedText: Color,
    val buttonDisabledSelectedBackground: Color,
    val cancelButtonActive: Color,
    val cancelButtonBgActive: Color,
    private val cancelButtonPressed: Color,
    private val cancelButtonBgPressed: Color,
    val inputBackground: Color,
    val inputBorder: Color,
    val inputText: Color,
    val inputPlaceholder: Color,
    val navigationBackground: Color,
    val navigationText: Color,
    val navigationIcon: Color,
    private val imageViewerBackground: Color,
) {

    /**
     * Maps each semantic slot onto a shared token, so many slots take the same token and cannot be
     * told apart here: ctaButtons, ctaButtonsText, urlText and iconBackground all take secondary,
     * and ctaButtons and ctaButtonsText come out identical, so button text on a call-to-action
     * button has no contrast unless the colors are set another way. Changing one token changes
     * every slot that reads it.
     */
    internal constructor(
        colorTokens: SMIColorTokens,
    ) : this(
        warning = colorTokens.warning,
        success = colorTokens.success,
        tertiary = colorTokens.tertiary,
        highlight = colorTokens.highlight,
        ctaButtons = colorTokens.secondary,
        ctaButtonsText = colorTokens.secondary,
        urlText = colorTokens.secondary,
        cardBackground = colorTokens.primary,
        cardBorder = colorTokens.primaryVariant,
        cardHeadlineText = colorTokens.onPrimary,
        cardSubheaderText = colorTokens.primaryVariant,
        iconForeground = colorTokens.onSecondary,
        iconBackground = colorTokens.secondary,
        iconBackgroundSecondary = colorTokens.onBackground,
        iconDisabled = colorTokens.onBackground,
        iconError = colorTokens.onSecondary,
        buttonText = colorTokens.onSurfaceVariant,
        buttonBackground = colorTokens.surface,
        buttonBorder = colorTokens.surfaceVariant,
        buttonFocusText = colorTokens.surface,
        buttonFocusBackground = colorTokens.onSurfaceVariant,
        buttonDisabledText = colorTokens.onBackground,
        buttonDisabledBackground = colorTokens.surface,
        buttonDisabledSelectedText = colorTokens.background,
        buttonDisabledSelectedBackground = colorTokens.onBackground,
        cancelButtonActive = colorTokens.onSecondary,
        cancelButtonBgActive = colorTokens.onBackground,
        cancelButtonPressed = colorTokens.onSecondary,
        cancelButtonBgPressed = colorTokens.secondaryActive,
        inputBackground = colorTokens.surface,
        inputBorder = colorTokens.surfaceVariant,
        inputText = colorTokens.onSurface,
        inputPlaceholder = colorTokens.onBackground,
        navigationBackground = colorTokens.primary,
        navigationText = colorTokens.onPrimary,
        navigationIcon = colorTokens.onPrimary,
        imageViewerBackground = colorTokens.tertiary,
    )

    /**
     * Hand-written equality over all properties, private ones included, standing in for the
     * generated equals of a data class. Two instances are equal only when every one of the color
     * slots matches; a property left out here would let brandings that differ in that color
     * compare equal, for instance when deciding whether a theme changed.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance short-cut; it saves walking every property when a branding is compared
        // with itself.
        if (this === other) return true
        // Rejects null and any other type, so equals never throws on foreign input.
        if (other !is CommonBranding) return false

        // Compared in constructor order; the first mismatch returns early.
        if (warning != other.warning) return false
        if (success != other.success) return false
        if (tertiary != other.tertiary) return false
        if (highlight != other.highlight) return false
        if (ctaButtons != other.ctaButtons) return false
        if (ctaButtonsText != other.ctaButtonsText) return false
        if (urlText != other.urlText) return false
        if (cardBackground != other.cardBackground) return false
        if (cardBorder != other.cardBorder) return false
        if (cardHeadlineText != other.cardHeadlineText) return false
        if (cardSubheaderText != other.cardSubheaderText) return false
        if (iconForeground != other.iconForeground) return false
        if (iconBackground != other.iconBackground) return false
        if (iconBackgroundSecondary != other.iconBackgroundSecondary) return false
        if (iconDisabled != other.iconDisabled) return false
        if (iconError != other.iconError) return false
        if (buttonText != other.buttonText) return false
        if (buttonBackground != other.buttonBackground) return false
        if (buttonBorder != other.buttonBorder) return false
        if (buttonFocusText != other.buttonFocusText) return false
        if (buttonFocusBackground != other.buttonFocusBackground) return false
        if (buttonDisabledText != other.buttonDisabledText) return false
        if (buttonDisabledBackground != other.buttonDisabledBackground) return false
        if (buttonDisabledSelectedText != other.buttonDisabledSelectedText) return false
        if (buttonDisabledSelectedBackground != other.buttonDisabledSelectedBackground) return false
        if (cancelButtonActive != other.cancelButtonActive) return false
        if (cancelButtonBgActive != other.cancelButtonBgActive) return false
        if (cancelButtonPressed != other.cancelButtonPressed) return false
        if (cancelButtonBgPressed != other.cancelButtonBgPressed) return false
        if (inputBackground != other.inputBackground) return false
        if (inputBorder != other.inputBorder) return false
        if (inputText != other.inputText) return false
        if (inputPlaceholder != other.inputPlaceholder) return false
        if (navigationBackground != other.navigationBackground) return false
        if (navigationText != other.navigationText) return false
        if (navigationIcon != other.navigationIcon) return false
        if (imageViewerBackground != other.imageViewerBackground) return false

        return true
    }

    /**
     * Must stay consistent with equals: every property compared there is folded in here, so equal
     * brandings always give equal hashes. The fold follows constructor order, multiplying the
     * running value by 31 before adding the next hash, and Int overflow simply wraps. Reordering
     * lines changes the hash values but not their consistency with equals.
     */
    override fun hashCode(): Int {
        var result = warning.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + highlight.hashCode()
        result = 31 * result + ctaButtons.hashCode()
        result = 31 * result + ctaButtonsText.hashCode()
        result = 31 * result + urlText.hashCode()
        result = 31 * result + cardBackground.hashCode()
        result = 31 * result + cardBorder.hashCode()
        result = 31 * result + cardHeadlineText.hashCode()
        result = 31 * result + cardSubheaderText.hashCode()
        result = 31 * result + iconForeground.hashCode()
        result = 31 * result + iconBackground.hashCode()
        result = 31 * result + iconBackgroundSecondary.hashCode()
        result = 31 * result + iconDisabled.hashCode()
        result = 31 * result + iconError.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonBackground.hashCode()
        result = 31 * result + buttonBorder.hashCode()
        result = 31 * result + buttonFocusText.hashCode()
        result = 31 * result + buttonFocusBackground.hashCode()
        result = 31 * result + buttonDisabledText.hashCode()
        result = 31 * result + buttonDisabledBackground.hashCode()
        result = 31 * result + buttonDisabledSelectedText.hashCode()
        result = 31 * result + buttonDisabledSelectedBackground.hashCode()
        result = 31 * result + cancelButtonActive.hashCode()
        result = 31 * result + cancelButtonBgActive.hashCode()
        result = 31 * result + cancelButtonPressed.hashCode()
        result = 31 * result + cancelButtonBgPressed.hashCode()
        result = 31 * result + inputBackground.hashCode()
        result = 31 * result + inputBorder.hashCode()
        result = 31 * result + inputText.hashCode()
        result = 31 * result + inputPlaceholder.hashCode()
        result = 31 * result + navigationBackground.hashCode()
        result = 31 * result + navigationText.hashCode()
        result = 31 * result + navigationIcon.hashCode()
        result = 31 * result + imageViewerBackground.hashCode()
        return result
    }

    /**
     * Lists every property, private ones included, in constructor order. A property added to the
     * class has to be added here by hand, as with equals and hashCode, or it will be missing from
     * the printed form.
     */
    override fun toString(): String {
        return "CommonBranding(warning=$warning, " +
            "success=$success, " +
            "tertiary=$tertiary, " +
            "highlight=$highlight, " +
            "ctaButtons=$ctaButtons, " +
            "ctaButtonsText=$ctaButtonsText, " +
            "urlText=$urlText, " +
            "cardBackground=$cardBackground, " +
            "cardBorder=$cardBorder, " +
            "cardHeadlineText=$cardHeadlineText, " +
            "cardSubheaderText=$cardSubheaderText, " +
            "iconForeground=$iconForeground, " +
            "iconBackground=$iconBackground, " +
            "iconBackgroundSecondary=$iconBackgroundSecondary, " +
            "iconDisabled=$iconDisabled, " +
            "iconError=$iconError, " +
            "buttonText=$buttonText, " +
            "buttonBackground=$buttonBackground, " +
            "buttonBorder=$buttonBorder, " +
            "buttonFocusText=$buttonFocusText, " +
            "buttonFocusBackground=$buttonFocusBackground, " +
            "buttonDisabledText=$buttonDisabledText, " +
            "buttonDisabledBackground=$buttonDisabledBackground, " +
            "buttonDisabledSelectedText=$buttonDisabledSelectedText, " +
            "buttonDisabledSelectedBackground=$buttonDisabledSelectedBackground, " +
            "cancelButtonActive=$cancelButtonActive, " +
            "cancelButtonBgActive=$cancelButtonBgActive, " +
            "cancelButtonPressed=$cancelButtonPressed, " +
            "cancelButtonBgPressed=$cancelButtonBgPressed, " +
            "inputBackground=$inputBackground, " +
            "inputBorder=$inputBorder, " +
            "inputText=$inputText, " +
            "inputPlaceholder=$inputPlaceholder, " +
            "navigationBackground=$navigationBackground, " +
            "navigationText=$navigationText, " +
            "navigationIcon=$navigationIcon, " +
            "imageViewerBackground=$imageViewerBackground)"
    }

    /**
     * Holds the default factory so callers can build a branding from the app's color resources
     * without a token set.
     */
    companion object {
        /**
         * Builds a default CommonBranding from the SDK color resources
         *
         * @return default [CommonBranding].
         */
        @Composable
        fun defaultCommonBranding(): CommonBranding {
            // Named arguments are used throughout, so the order here need not follow the
            // constructor (cardBackground comes before urlText). That only holds while every
            // argument stays named; dropping a name would bind by position and could silently swap
            // two colors of the same type.
            return CommonBranding(
                warning = colorResource(id = R.color.smi_color_warning),
                success = colorResource(id = R.color.smi_color_success),
                tertiary = colorResource(id = R.color.smi_color_tertiary),
                highlight = colorResource(id = R.color.smi_color_highlight),
                ctaButtons = colorResource(id = R.color.smi_cta_buttons),
                ctaButtonsText = colorResource(id = R.color.smi_cta_buttons_text),
                cardBackground = colorResource(id = R.color.smi_card_background),
                urlText = colorResource(id = R.color.smi_url_text),
                cardBorder = colorResource(id = R.color.smi_card_border),
                cardHeadlineText = colorResource(id = R.color.smi_card_headline_text),
                cardSubheaderText = colorResource(id = R.color.smi_card_subheader_text),
                iconForeground = colorResource(id = R.color.smi_icon_foreground),
                iconBackground = colorResource(id = R.color.smi_icon_background),
                iconBackgroundSecondary = colorResource(id = R.color.smi_icon_background_secondary),
                iconDisabled = colorResource(id = R.color.smi_icon_disabled),
                iconError = colorResource(id = R.color.smi_icon_error),
                buttonText = colorResource(id = R.color.smi_button_text),
                buttonBackground = colorResource(id = R.color.smi_button_background),
                buttonBorder = colorResource(id = R.color.smi_button_border),
                buttonFocusText = colorResource(id = R.color.smi_button_focus_text),
                buttonFocusBackground = colorResource(id = R.color.smi_button_focus_background),
                buttonDisabledText = colorResource(id = R.color.smi_button_disabled_text),
                buttonDisabledBackground = colorResource(
                    id = R.color.smi_button_disabled_background
                ),
                buttonDisabledSelectedText = colorResource(
                    id = R.color.smi_button_disabled_selected_text
                ),
                buttonDisabledSelectedBackground = colorResource(
                    id = R.color.smi_button_disabled_selected_background
                ),
                cancelButtonActive = colorResource(id = R.color.smi_cancel_button_active),
                cancelButtonBgActive = colorResource(id = R.color.smi_cancel_button_bg_active),
                cancelButtonPressed = colorResource(id = R.color.smi_cancel_button_pressed),
                cancelButtonBgPressed = colorResource(id = R.color.smi_cancel_button_bg_pressed),
                inputBackground = colorResource(id = R.color.smi_input_background),
                inputBorder = colorResource(id = R.color.smi_input_border),
                inputText = colorResource(id = R.color.smi_input_text),
                inputPlaceholder = colorResource(id = R.color.smi_input_placeholder),
                navigationBackground = colorResource(id = R.color.smi_navigation_background),
                navigationText = colorResource(id = R.color.smi_navigation_text),
                navigationIcon = colorResource(id = R.color.smi_navigation_icon),
                imageViewerBackground = colorResource(id = R.color.smi_image_viewer_background)
            )
        }
    }
}
