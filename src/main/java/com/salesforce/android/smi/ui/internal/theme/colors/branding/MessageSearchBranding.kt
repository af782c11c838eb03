/*
 * Groups the sixteen colors that the message search screen uses for its input bar, highlight
 * borders, search history, results, empty state, avatar icon and link text. The primary
 * constructor is private, so callers get an instance in one of two ways. The secondary constructor
 * derives every color from a shared SMIColorTokens palette. The companion's composable factory
 * reads each color from its own Android color resource instead.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Message search branding/theming.
 */
data class MessageSearchBranding private constructor(
    val inputBar: Color,
    val inputBackground: Color,
    val inputPlaceholder: Color,
    val highlightBorderAgent: Color,
    val highlightBorderUser: Color,
    val historyHeader: Color,
    val historyText: Color,
    val historyDismiss: Color,
    val resultText: Color,
    val resultTimestamp: Color,
    val emptyIcon: Color,
    val emptyHeader: Color,
    val emptyText: Color,
    val avatarIconForeground: Color,
    val avatarIconBackground: Color,
    val urlText: Color,
) {

    /**
     * Message search branding using theme colors
     */
    constructor(colorTokens: SMIColorTokens) : this(
        inputBar = colorTokens.onBackgroundSemiTransparent,
        inputBackground = colorTokens.surface,
        inputPlaceholder = colorTokens.onBackground,
        highlightBorderAgent = colorTokens.highlight,
        highlightBorderUser = colorTokens.highlight,
        historyHeader = colorTokens.onSurface,
        historyText = colorTokens.onSurface,
        historyDismiss = colorTokens.onSurface,
        resultText = colorTokens.onSurface,
        resultTimestamp = colorTokens.onBackground,
        emptyIcon = colorTokens.onSurface,
        emptyHeader = colorTokens.onSurface,
        emptyText = colorTokens.onSurface,
        avatarIconForeground = colorTokens.onSurface,
        avatarIconBackground = colorTokens.surface,
        urlText = colorTokens.secondary,
    )

    companion object {
        /**
         * Map default message search branding.
         */
        @Composable
        fun defaultMessageSearchBranding(): MessageSearchBranding {
            // Each colorResource call resolves its id against the current composition's context
            // and configuration, so a resource that has a night-mode variant changes the result.
            // Unlike the token constructor, which gives both highlight borders the same highlight
            // token and reuses onSurface for nine roles, this path gives every field its own
            // resource and lets agent and user borders differ.
            return MessageSearchBranding(
                inputBar = colorResource(id = R.color.smi_message_search_input_bar),
                inputBackground = colorResource(id = R.color.smi_message_search_input_background),
                inputPlaceholder = colorResource(id = R.color.smi_message_search_input_placeholder),
                highlightBorderAgent = colorResource(id = R.color.smi_message_search_highlight_border_agent),
                highlightBorderUser = colorResource(id = R.color.smi_message_search_highlight_border_user),
                historyHeader = colorResource(id = R.color.smi_message_search_history_header),
                historyText = colorResource(id = R.color.smi_message_search_history_text),
                historyDismiss = colorResource(id = R.color.smi_message_search_history_dismiss),
                resultText = colorResource(id = R.color.smi_message_search_result_text),
                resultTimestamp = colorResource(id = R.color.smi_message_search_result_timestamp),
                emptyIcon = colorResource(id = R.color.smi_message_search_empty_icon),
                emptyHeader = colorResource(id = R.color.smi_message_search_empty_header),
                emptyText = colorResource(id = R.color.smi_message_search_empty_text),
                avatarIconForeground = colorResource(id = R.color.smi_message_search_avatar_icon_foreground),
                avatarIconBackground = colorResource(id = R.color.smi_message_search_avatar_icon_background),
                urlText = colorResource(id = R.color.smi_message_search_url_text),
            )
        }
    }
}
