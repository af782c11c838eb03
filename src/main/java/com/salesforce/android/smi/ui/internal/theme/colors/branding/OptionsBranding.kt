/*
 * Bundles the colors for the participant client menu, its buttons and the end-chat confirmation
 * dialog, plus a nested message search branding, into one value object. There are two ways to
 * build one: the composable default reads each color from Android color resources, while the
 * secondary constructor derives every slot from a shared SMIColorTokens palette, so several slots
 * end up on the same token. The equals, hashCode and toString overrides all walk the same nineteen
 * properties, the two private ones included, so instances compare and print by content rather than
 * by identity.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Holds Options branding attributes
 */
public class OptionsBranding(
    public val messageSearch: MessageSearchBranding,
    public val participantClientMenuBackground: Color,
    public val participantClientMenuItemText: Color,
    public val participantClientMenuItemBackground: Color,
    public val participantClientMenuItemIcon: Color,
    private val participantClientMenuSearchIcon: Color,
    public val participantClientMenuItemFocusBackground: Color,
    public val participantClientMenuButton: Color,
    public val participantClientMenuButtonBorder: Color,
    public val participantClientMenuButtonText: Color,
    public val participantClientMenuButtonSelected: Color,
    public val endChatConfirmationBackground: Color,
    private val endChatConfirmationText: Color,
    public val endChatConfirmationButtonBackground: Color,
    public val endChatConfirmationButtonText: Color,
    public val endChatConfirmationButtonBorder: Color,
    public val endChatConfirmationButtonCancelBackground: Color,
    public val endChatConfirmationButtonCancelText: Color,
    public val endChatConfirmationButtonCancelBorder: Color,
) {

    public companion object {
        /**
         * Must run inside composition because colorResource is composable; each color is resolved
         * against the current context's resources, so resource qualifiers such as night mode
         * decide the returned values at call time.
         */
        @Composable
        public fun defaultOptionsBranding(): OptionsBranding = OptionsBranding(
            messageSearch = MessageSearchBranding.defaultMessageSearchBranding(),
            participantClientMenuBackground = colorResource(R.color.smi_participant_client_menu_background),
            participantClientMenuItemText = colorResource(R.color.smi_participant_client_menu_item_text),
            participantClientMenuItemBackground = colorResource(R.color.smi_participant_client_menu_item_background),
            participantClientMenuItemIcon = colorResource(R.color.smi_participant_client_menu_item_icon),
            participantClientMenuSearchIcon = colorResource(R.color.smi_participant_client_menu_search_icon),
            participantClientMenuItemFocusBackground = colorResource(R.color.smi_participant_client_menu_item_focus_background),
            participantClientMenuButton = colorResource(R.color.smi_participant_client_menu_button),
            participantClientMenuButtonBorder = colorResource(R.color.smi_participant_client_menu_button_border),
            participantClientMenuButtonText = colorResource(R.color.smi_participant_client_menu_button_text),
            participantClientMenuButtonSelected = colorResource(R.color.smi_participant_client_menu_button_selected),
            endChatConfirmationBackground = colorResource(R.color.smi_end_chat_confirmation_background),
            endChatConfirmationText = colorResource(R.color.smi_end_chat_confirmation_text),
            endChatConfirmationButtonBackground = colorResource(R.color.smi_end_chat_confirmation_button_background),
            endChatConfirmationButtonText = colorResource(R.color.smi_end_chat_confirmation_button_text),
            endChatConfirmationButtonBorder = colorResource(R.color.smi_end_chat_confirmation_button_border),
            endChatConfirmationButtonCancelBackground = colorResource(R.color.smi_end_chat_confirmation_button_cancel_background),
            endChatConfirmationButtonCancelText = colorResource(R.color.smi_end_chat_confirmation_button_cancel_text),
            endChatConfirmationButtonCancelBorder = colorResource(R.color.smi_end_chat_confirmation_button_cancel_border),
        )
    }

    /**
     * Arguments are positional and every slot after the first is a Color, so reordering the
     * primary constructor's parameters would silently shift colors into the wrong slots instead of
     * failing to compile. Several slots share a token: the fifth and sixth arguments (menu item
     * icon and search icon) are both secondary, and the last two (cancel text and cancel border)
     * are both onSurface.
     */
    public constructor(colorTokens: SMIColorTokens) : this(
        MessageSearchBranding(colorTokens),
        colorTokens.background,
        colorTokens.onSurface,
        colorTokens.surface,
        colorTokens.secondary,
        colorTokens.secondary,
        colorTokens.onSurfaceVariant,
        colorTokens.surface,
        colorTokens.surfaceVariant,
        colorTokens.onSurface,
        colorTokens.onSurfaceVariant,
        colorTokens.background,
        colorTokens.onSurface,
        colorTokens.secondary,
        colorTokens.onSecondary,
        colorTokens.secondary,
        colorTokens.surface,
        colorTokens.onSurface,
        colorTokens.onSurface,
    )

    /**
     * Checks every property in declaration order and returns false at the first mismatch, so
     * equality means all nineteen values match.
     */
    override fun equals(other: Any?): Boolean {
        // An identity check that skips the nineteen comparisons when both references point to the
        // same instance.
        if (this === other) return true
        // The class is not open, so passing this check means other has exactly the same set of
        // properties to compare.
        if (other !is OptionsBranding) return false

        // Uses MessageSearchBranding's own equals, so how deep this comparison goes depends on
        // that class.
        if (messageSearch != other.messageSearch) return false
        if (participantClientMenuBackground != other.participantClientMenuBackground) return false
        if (participantClientMenuItemText != other.participantClientMenuItemText) return false
        if (participantClientMenuItemBackground != other.participantClientMenuItemBackground) return false
        if (participantClientMenuItemIcon != other.participantClientMenuItemIcon) return false
        // This property is private, yet it still takes part in equality: two instances that differ
        // only in the search icon are unequal, even though callers cannot read that field.
        if (participantClientMenuSearchIcon != other.participantClientMenuSearchIcon) return false
        if (participantClientMenuItemFocusBackground != other.participantClientMenuItemFocusBackground) return false
        if (participantClientMenuButton != other.participantClientMenuButton) return false
        if (participantClientMenuButtonBorder != other.participantClientMenuButtonBorder) return false
        if (participantClientMenuButtonText != other.participantClientMenuButtonText) return false
        if (participantClientMenuButtonSelected != other.participantClientMenuButtonSelected) return false
        if (endChatConfirmationBackground != other.endChatConfirmationBackground) return false
        // The other private property, endChatConfirmationText, is compared here as well, which
        // keeps equals consistent with hashCode.
        if (endChatConfirmationText != other.endChatConfirmationText) return false
        if (endChatConfirmationButtonBackground != other.endChatConfirmationButtonBackground) return false
        if (endChatConfirmationButtonText != other.endChatConfirmationButtonText) return false
        if (endChatConfirmationButtonBorder != other.endChatConfirmationButtonBorder) return false
        if (endChatConfirmationButtonCancelBackground != other.endChatConfirmationButtonCancelBackground) return false
        if (endChatConfirmationButtonCancelText != other.endChatConfirmationButtonCancelText) return false
        if (endChatConfirmationButtonCancelBorder != other.endChatConfirmationButtonCancelBorder) return false

        // Reached only after all nineteen comparisons pass.
        return true
    }

    /**
     * Folds the same nineteen properties that equals compares, so equal objects always produce
     * equal hashes; adding a property to one method without the other would break that contract.
     */
    override fun hashCode(): Int {
        // Seeds the accumulator with the nested branding's hash; each later step computes 31 *
        // result + next, so with two fields a and b the result is 31a + b, which keeps field order
        // significant.
        var result = messageSearch.hashCode()
        // Int arithmetic here can overflow and wrap silently; that is harmless for hashing because
        // only consistency between equal objects matters.
        result = 31 * result + participantClientMenuBackground.hashCode()
        result = 31 * result + participantClientMenuItemText.hashCode()
        result = 31 * result + participantClientMenuItemBackground.hashCode()
        result = 31 * result + participantClientMenuItemIcon.hashCode()
        // Includes the private search icon to mirror the comparison in equals.
        result = 31 * result + participantClientMenuSearchIcon.hashCode()
        result = 31 * result + participantClientMenuItemFocusBackground.hashCode()
        result = 31 * result + participantClientMenuButton.hashCode()
        result = 31 * result + participantClientMenuButtonBorder.hashCode()
        result = 31 * result + participantClientMenuButtonText.hashCode()
        result = 31 * result + participantClientMenuButtonSelected.hashCode()
        result = 31 * result + endChatConfirmationBackground.hashCode()
        // Includes the private confirmation text to mirror the comparison in equals.
        result = 31 * result + endChatConfirmationText.hashCode()
        result = 31 * result + endChatConfirmationButtonBackground.hashCode()
        result = 31 * result + endChatConfirmationButtonText.hashCode()
        result = 31 * result + endChatConfirmationButtonBorder.hashCode()
        result = 31 * result + endChatConfirmationButtonCancelBackground.hashCode()
        result = 31 * result + endChatConfirmationButtonCancelText.hashCode()
        result = 31 * result + endChatConfirmationButtonCancelBorder.hashCode()
        // The final value depends on every color, so changing any single slot will almost always
        // change the hash.
        return result
    }

    /**
     * Prints all properties, the private ones included, in the same order equals uses, and ends
     * with the last name=value pair without a trailing separator.
     */
    override fun toString(): String {
        // Each Color appears through its own toString, and messageSearch appears through
        // MessageSearchBranding's toString.
        return "OptionsBranding(" +
                "messageSearch=$messageSearch, " +
                "participantClientMenuBackground=$participantClientMenuBackground, " +
                "participantClientMenuItemText=$participantClientMenuItemText, " +
                "participantClientMenuItemBackground=$participantClientMenuItemBackground, " +
                "participantClientMenuItemIcon=$participantClientMenuItemIcon, " +
                "participantClientMenuSearchIcon=$participantClientMenuSearchIcon, " +
                "participantClientMenuItemFocusBackground=$participantClientMenuItemFocusBackground, " +
                "participantClientMenuButton=$participantClientMenuButton, " +
                "participantClientMenuButtonBorder=$participantClientMenuButtonBorder, " +
                "participantClientMenuButtonText=$participantClientMenuButtonText, " +
                "participantClientMenuButtonSelected=$participantClientMenuButtonSelected, " +
                "endChatConfirmationBackground=$endChatConfirmationBackground, " +
                "endChatConfirmationText=$endChatConfirmationText, " +
                "endChatConfirmationButtonBackground=$endChatConfirmationButtonBackground, " +
                "endChatConfirmationButtonText=$endChatConfirmationButtonText, " +
                "endChatConfirmationButtonBorder=$endChatConfirmationButtonBorder, " +
                "endChatConfirmationButtonCancelBackground=$endChatConfirmationButtonCancelBackground, " +
                "endChatConfirmationButtonCancelText=$endChatConfirmationButtonCancelText, " +
                "endChatConfirmationButtonCancelBorder=$endChatConfirmationButtonCancelBorder" +
                ")"
    }
}
