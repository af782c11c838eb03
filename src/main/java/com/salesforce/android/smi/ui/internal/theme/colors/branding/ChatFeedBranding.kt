/*
 * ChatFeedBranding holds the fixed set of Compose colors used to paint the conversation feed:
 * bubbles, markdown, avatar, banners, badges, file-type icons, citations and the
 * closed-conversation state. An instance can be built in two ways. The public constructor maps a
 * SMIColorTokens set onto each property and takes the file-icon colors from the fixed
 * DefaultLightTokenPalette. The composable defaultChatFeedBranding reads one Android color
 * resource per property. Once built, an instance never changes, and its equals, hashCode and
 * toString are written by hand over the same property list, private ones included. Adding a
 * property therefore means touching both constructors, the companion factory and all three of
 * those methods.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.DefaultLightTokenPalette
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Represents the UI branding of the Conversation Messages as it appears on the conversation surface.
 */
class ChatFeedBranding private constructor(
    val chatBackground: Color,
    val sentBubbleBackground: Color,
    val sentBubbleText: Color,
    val receivedBubbleBackground: Color,
    val receivedBubbleBorder: Color,
    val receivedBubbleText: Color,
    val receivedMarkdownLinkText: Color,
    val receivedMarkdownCodeBackground: Color,
    val receivedMarkdownCodeText: Color,
    val receivedMarkdownHorizontalRule: Color,
    val avatarBackground: Color,
    val avatarForeground: Color,
    val timestamp: Color,
    val chatSeparator: Color,
    val unknownEntryErrorIconBackground: Color,
    val typingIndicatorText: Color,
    val bannerText: Color,
    val bannerBackground: Color,
    private val listPickerTitleText: Color,
    val listPickerTitleBackground: Color,
    private val cameraButtonActive: Color,
    private val cameraButtonBgActive: Color,
    private val cameraButtonFocused: Color,
    private val cameraButtonBgFocused: Color,
    private val cameraButtonPressed: Color,
    private val cameraButtonBgPressed: Color,
    val placeholderBackground: Color,
    val progressIndicatorText: Color,
    val progressIndicatorIconInner: Color,
    val progressIndicatorIconOuter: Color,
    val notificationBadgeBackground: Color,
    val notificationBadgeOutline: Color,
    val notificationBadgeIcon: Color,
    val notificationBadgeCounterBackground: Color,
    val notificationBadgeCounterText: Color,
    val fileIconCsv: Color,
    val fileIconXml: Color,
    val fileIconWord: Color,
    val fileIconTxt: Color,
    val fileIconXls: Color,
    val fileAudio: Color,
    val fileVideo: Color,
    val fileOther: Color,
    val citationButtonText: Color,
    val citationButtonBackground: Color,
    val closedConversationBackground: Color,
    val closedConversationText: Color
) {
    // Constructors

    constructor(colorTokens: SMIColorTokens) : this(
        colorTokens.background, // chatBackground
        colorTokens.secondary, // sentBubbleBackground
        colorTokens.onSecondary, // sentBubbleText
        colorTokens.surface, // receivedBubbleBackground
        colorTokens.surfaceVariant, // receivedBubbleBorder
        colorTokens.onSurface, // receivedBubbleText
        colorTokens.onSecondary, // receivedMarkdownLinkText
        colorTokens.onBackgroundSemiTransparent, // receivedMarkdownCodeBackground
        colorTokens.onPrimary, // receivedMarkdownCodeText
        colorTokens.background, // receivedMarkdownHorizontalRule
        colorTokens.secondary, // avatarBackground
        colorTokens.onSecondary, // avatarForeground
        colorTokens.onBackground, // timestamp
        colorTokens.onBackgroundSemiTransparent, // chatSeparator
        colorTokens.error, // unknownEntryErrorIconBackground
        colorTokens.onBackground, // typingIndicatorText
        colorTokens.background, // bannerText
        colorTokens.onBackground, // bannerBackground
        colorTokens.onSurface, // listPickerTitleText
        colorTokens.surface, // listPickerTitleBackground
        colorTokens.onSecondary, // cameraButtonActive
        colorTokens.onSecondaryTransparent, // cameraButtonBgActive
        colorTokens.secondary, // cameraButtonFocused
        colorTokens.onSecondarySemiTransparent, // cameraButtonBgFocused
        colorTokens.secondary, // cameraButtonPressed
        colorTokens.onSecondary, // cameraButtonBgPressed
        colorTokens.background, // placeholderBackground
        colorTokens.onSurface, // progressIndicatorText
        colorTokens.onSurface, // progressIndicatorIconInner
        colorTokens.onSurface, // progressIndicatorIconOuter
        colorTokens.surface, // notificationBadgeBackground
        colorTokens.surfaceVariant, // notificationBadgeOutline
        colorTokens.onSurface, // notificationBadgeIcon
        colorTokens.error, // notificationBadgeCounterBackground
        colorTokens.surface, // notificationBadgeCounterText
        DefaultLightTokenPalette.green60, // fileIconCsv
        DefaultLightTokenPalette.orange40,  // fileIconXml
        DefaultLightTokenPalette.blue40, // fileIconWord
        DefaultLightTokenPalette.yellow60, // fileIconTxt
        DefaultLightTokenPalette.green60, // fileIconXls
        DefaultLightTokenPalette.orange40, // fileAudio
        DefaultLightTokenPalette.green20, // fileVideo
        DefaultLightTokenPalette.purple20, // fileOther
        colorTokens.onSurface, // citationButtonText
        colorTokens.surfaceSecondaryVariant, // citationButtonBackground
        colorTokens.primary, // closedConversationBackground
        colorTokens.secondary, // closedConversationText
    )

    // Equals & Hashcode

    override fun equals(other: Any?): Boolean {
        // Reference identity is the cheapest case, so it returns before any color is compared.
        if (this === other) return true
        // The class is final (Kotlin's default), so this check admits only ChatFeedBranding
        // itself. The smart cast it gives lets each line below read other's private properties.
        if (other !is ChatFeedBranding) return false

        // Properties are compared in primary-constructor order, and the first mismatch returns
        // false. Compose Color equality compares the packed value, which also encodes the color
        // space. Example: two brandings built from token sets that differ only in error first
        // diverge at unknownEntryErrorIconBackground, so the method returns false there without
        // reaching notificationBadgeCounterBackground.
        if (chatBackground != other.chatBackground) return false
        if (sentBubbleBackground != other.sentBubbleBackground) return false
        if (sentBubbleText != other.sentBubbleText) return false
        if (receivedBubbleBackground != other.receivedBubbleBackground) return false
        if (receivedBubbleBorder != other.receivedBubbleBorder) return false
        if (receivedBubbleText != other.receivedBubbleText) return false
        // When both sides come from the token constructor, receivedMarkdownLinkText and
        // sentBubbleText both hold onSecondary, yet each is still checked on its own, since a
        // resource-built branding may set them apart.
        if (receivedMarkdownLinkText != other.receivedMarkdownLinkText) return false
        if (receivedMarkdownCodeBackground != other.receivedMarkdownCodeBackground) return false
        if (receivedMarkdownCodeText != other.receivedMarkdownCodeText) return false
        if (receivedMarkdownHorizontalRule != other.receivedMarkdownHorizontalRule) return false
        if (avatarBackground != other.avatarBackground) return false
        if (avatarForeground != other.avatarForeground) return false
        if (timestamp != other.timestamp) return false
        if (chatSeparator != other.chatSeparator) return false
        if (unknownEntryErrorIconBackground != other.unknownEntryErrorIconBackground) return false
        if (typingIndicatorText != other.typingIndicatorText) return false
        if (bannerText != other.bannerText) return false
        if (bannerBackground != other.bannerBackground) return false
        // listPickerTitleText and the six camera-button colors below are private, but they still
        // decide equality. Two brandings that look the same through their public properties can
        // therefore be unequal.
        if (listPickerTitleText != other.listPickerTitleText) return false
        if (listPickerTitleBackground != other.listPickerTitleBackground) return false
        // The camera button has three interaction states, each with its own foreground and
        // background color. Every one of the six is compared, so a branding that changes only one
        // pressed or focused shade is not equal.
        if (cameraButtonActive != other.cameraButtonActive) return false
        if (cameraButtonBgActive != other.cameraButtonBgActive) return false
        if (cameraButtonFocused != other.cameraButtonFocused) return false
        if (cameraButtonBgFocused != other.cameraButtonBgFocused) return false
        if (cameraButtonPressed != other.cameraButtonPressed) return false
        if (cameraButtonBgPressed != other.cameraButtonBgPressed) return false
        if (placeholderBackground != other.placeholderBackground) return false
        if (progressIndicatorText != other.progressIndicatorText) return false
        if (progressIndicatorIconInner != other.progressIndicatorIconInner) return false
        if (progressIndicatorIconOuter != other.progressIndicatorIconOuter) return false
        if (notificationBadgeBackground != other.notificationBadgeBackground) return false
        if (notificationBadgeOutline != other.notificationBadgeOutline) return false
        if (notificationBadgeIcon != other.notificationBadgeIcon) return false
        if (notificationBadgeCounterBackground != other.notificationBadgeCounterBackground) return false
        if (notificationBadgeCounterText != other.notificationBadgeCounterText) return false
        // With the token constructor, the file-type colors come from DefaultLightTokenPalette and
        // not from the tokens. Two token-built brandings are always equal from here through
        // fileOther, and any difference must lie elsewhere.
        if (fileIconCsv != other.fileIconCsv) return false
        if (fileIconXml != other.fileIconXml) return false
        if (fileIconWord != other.fileIconWord) return false
        if (fileIconTxt != other.fileIconTxt) return false
        if (fileIconXls != other.fileIconXls) return false
        if (fileAudio != other.fileAudio) return false
        if (fileVideo != other.fileVideo) return false
        if (fileOther != other.fileOther) return false
        // The citation and closed-conversation colors are the last fields in constructor order.
        // New properties appended to the constructor belong after this point so equals, hashCode
        // and toString keep one matching order.
        if (citationButtonText != other.citationButtonText) return false
        if (citationButtonBackground != other.citationButtonBackground) return false
        if (closedConversationBackground != other.closedConversationBackground) return false
        if (closedConversationText != other.closedConversationText) return false

        // Reached only when every property matched, which is what makes this equals agree with
        // hashCode: both read exactly the same properties.
        return true
    }

    // The hash is built with the usual multiply-by-31-and-add fold over the same properties that
    // equals compares. Equal brandings therefore always hash alike, and the position of each
    // property affects the result.
    override fun hashCode(): Int {
        // The seed is chatBackground's own hash, not 0 or 1, so the first term does not get
        // multiplied by 31 an extra time.
        var result = chatBackground.hashCode()
        // Example: if chatBackground hashes to 2 and sentBubbleBackground to 5, result becomes 31
        // * 2 + 5 = 67. The next step gives 31 * 67 plus sentBubbleText's hash. Int arithmetic
        // wraps silently on overflow, which is harmless for a hash.
        result = 31 * result + sentBubbleBackground.hashCode()
        result = 31 * result + sentBubbleText.hashCode()
        result = 31 * result + receivedBubbleBackground.hashCode()
        result = 31 * result + receivedBubbleBorder.hashCode()
        result = 31 * result + receivedBubbleText.hashCode()
        result = 31 * result + receivedMarkdownLinkText.hashCode()
        result = 31 * result + receivedMarkdownCodeBackground.hashCode()
        result = 31 * result + receivedMarkdownCodeText.hashCode()
        result = 31 * result + receivedMarkdownHorizontalRule.hashCode()
        result = 31 * result + avatarBackground.hashCode()
        result = 31 * result + avatarForeground.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + chatSeparator.hashCode()
        result = 31 * result + unknownEntryErrorIconBackground.hashCode()
        result = 31 * result + typingIndicatorText.hashCode()
        result = 31 * result + bannerText.hashCode()
        result = 31 * result + bannerBackground.hashCode()
        // Private properties join the hash just as they join equals. Dropping one here while
        // keeping it in equals would still be consistent, but would let more unequal brandings
        // collide.
        result = 31 * result + listPickerTitleText.hashCode()
        result = 31 * result + listPickerTitleBackground.hashCode()
        result = 31 * result + cameraButtonActive.hashCode()
        result = 31 * result + cameraButtonBgActive.hashCode()
        result = 31 * result + cameraButtonFocused.hashCode()
        result = 31 * result + cameraButtonBgFocused.hashCode()
        result = 31 * result + cameraButtonPressed.hashCode()
        result = 31 * result + cameraButtonBgPressed.hashCode()
        result = 31 * result + placeholderBackground.hashCode()
        result = 31 * result + progressIndicatorText.hashCode()
        result = 31 * result + progressIndicatorIconInner.hashCode()
        result = 31 * result + progressIndicatorIconOuter.hashCode()
        result = 31 * result + notificationBadgeBackground.hashCode()
        result = 31 * result + notificationBadgeOutline.hashCode()
        result = 31 * result + notificationBadgeIcon.hashCode()
        result = 31 * result + notificationBadgeCounterBackground.hashCode()
        result = 31 * result + notificationBadgeCounterText.hashCode()
        // For token-built brandings these file-icon terms are the same constants every time, so
        // they shift every hash alike but never separate two such brandings.
        result = 31 * result + fileIconCsv.hashCode()
        result = 31 * result + fileIconXml.hashCode()
        result = 31 * result + fileIconWord.hashCode()
        result = 31 * result + fileIconTxt.hashCode()
        result = 31 * result + fileIconXls.hashCode()
        result = 31 * result + fileAudio.hashCode()
        result = 31 * result + fileVideo.hashCode()
        result = 31 * result + fileOther.hashCode()
        result = 31 * result + citationButtonText.hashCode()
        result = 31 * result + citationButtonBackground.hashCode()
        result = 31 * result + closedConversationBackground.hashCode()
        // The last term must stay the last property compared in equals. A property added to the
        // constructor but left out here still yields a correct hash, only a weaker one, whereas
        // leaving it out of equals breaks equality.
        result = 31 * result + closedConversationText.hashCode()
        // The result is recomputed on every call. Nothing caches it, which stays correct because
        // no property can change after construction.
        return result
    }

    // The string names every property, private ones included, in constructor order, and relies on
    // Color's own toString for each value. Adding a property to the constructor without adding it
    // here leaves the output silently incomplete.
    override fun toString(): String =
        "ChatFeedBranding(chatBackground=$chatBackground, sentBubbleBackground=$sentBubbleBackground, " +
            "sentBubbleText=$sentBubbleText, receivedBubbleBackground=$receivedBubbleBackground, " +
            "receivedBubbleBorder=$receivedBubbleBorder, receivedBubbleText=$receivedBubbleText, " +
            "receivedMarkdownLinkText=$receivedMarkdownLinkText, " +
            "receivedMarkdownCodeBackground=$receivedMarkdownCodeBackground, " +
            "receivedMarkdownCodeText=$receivedMarkdownCodeText, " +
            "receivedMarkdownHorizontalRule=$receivedMarkdownHorizontalRule, avatarBackground=$avatarBackground, " +
            "avatarForeground=$avatarForeground, timestamp=$timestamp, chatSeparator=$chatSeparator, " +
            "unknownEntryErrorIconBackground=$unknownEntryErrorIconBackground, " +
            "typingIndicatorText=$typingIndicatorText, bannerText=$bannerText, bannerBackground=$bannerBackground, " +
            "listPickerTitleText=$listPickerTitleText, listPickerTitleBackground=$listPickerTitleBackground, " +
            "cameraButtonActive=$cameraButtonActive, cameraButtonBgActive=$cameraButtonBgActive, " +
            "cameraButtonFocused=$cameraButtonFocused, cameraButtonBgFocused=$cameraButtonBgFocused, " +
            "cameraButtonPressed=$cameraButtonPressed, cameraButtonBgPressed=$cameraButtonBgPressed, " +
            "placeholderBackground=$placeholderBackground, progressIndicatorText=$progressIndicatorText, " +
            "progressIndicatorIconInner=$progressIndicatorIconInner, " +
            "progressIndicatorIconOuter=$progressIndicatorIconOuter, " +
            "notificationBadgeBackground=$notificationBadgeBackground, " +
            "notificationBadgeOutline=$notificationBadgeOutline, notificationBadgeIcon=$notificationBadgeIcon, " +
            "notificationBadgeCounterBackground=$notificationBadgeCounterBackground, " +
            "notificationBadgeCounterText=$notificationBadgeCounterText, fileIconCsv=$fileIconCsv, " +
            "fileIconXml=$fileIconXml, fileIconWord=$fileIconWord, fileIconTxt=$fileIconTxt, " +
            "fileIconXls=$fileIconXls, fileAudio=$fileAudio, fileVideo=$fileVideo, fileOther=$fileOther, " +
            "citationButtonText=$citationButtonText, citationButtonBackground=$citationButtonBackground, " +
            "closedConversationBackground=$closedConversationBackground, " +
            "closedConversationText=$closedConversationText)"

    // defaultChatFeedBranding calls the private primary constructor with positional arguments, all
    // typed Color. The compiler cannot catch two swapped lines, so each resource lands in
    // whichever property has the same position: the 27th, smi_icon_background_secondary, becomes
    // placeholderBackground. Because colorResource is composable, the factory can only run inside
    // composition. It resolves each id against the current Android resources, so it follows
    // whichever resource qualifiers the active configuration selects. Each call builds a fresh
    // instance; callers that want to skip rebuilds must keep the result themselves.
    companion object {
        // Companion methods

        /**
         * Gathers information about SDK chat branding.
         *
         * @return The default [ChatFeedBranding] built from the SDK color resources.
         */
        @Composable
        fun defaultChatFeedBranding() = ChatFeedBranding(
            colorResource(id = R.color.smi_chat_background),
            colorResource(id = R.color.smi_sent_bubble_background),
            colorResource(id = R.color.smi_sent_bubble_text),
            colorResource(id = R.color.smi_received_bubble_background),
            colorResource(id = R.color.smi_received_bubble_border),
            colorResource(id = R.color.smi_received_bubble_text),
            colorResource(id = R.color.smi_received_markdown_link_text),
            colorResource(id = R.color.smi_received_markdown_code_background),
            colorResource(id = R.color.smi_received_markdown_code_text),
            colorResource(id = R.color.smi_received_markdown_horizontal_rule),
            colorResource(id = R.color.smi_avatar_background),
            colorResource(id = R.color.smi_avatar_foreground),
            colorResource(id = R.color.smi_timestamp),
            colorResource(id = R.color.smi_chat_separator),
            colorResource(id = R.color.smi_unknown_entry_error_icon_background),
            colorResource(id = R.color.smi_typing_indicator_text),
            colorResource(id = R.color.smi_banner_text),
            colorResource(id = R.color.smi_banner_background),
            colorResource(id = R.color.smi_list_picker_title_text),
            colorResource(id = R.color.smi_list_picker_title_background),
            colorResource(id = R.color.smi_camera_button_active),
            colorResource(id = R.color.smi_camera_button_bg_active),
            colorResource(id = R.color.smi_camera_button_focused),
            colorResource(id = R.color.smi_camera_button_bg_focused),
            colorResource(id = R.color.smi_camera_button_pressed),
            colorResource(id = R.color.smi_camera_button_bg_pressed),
            colorResource(id = R.color.smi_icon_background_secondary),
            colorResource(id = R.color.smi_progress_indicator_text),
            colorResource(id = R.color.smi_progress_indicator_icon_inner),
            colorResource(id = R.color.smi_progress_indicator_icon_outer),
            colorResource(id = R.color.smi_notification_badge_background),
            colorResource(id = R.color.smi_notification_badge_outline),
            colorResource(id = R.color.smi_notification_badge_icon),
            colorResource(id = R.color.smi_notification_badge_counter_background),
            colorResource(id = R.color.smi_notification_badge_counter_text),
            colorResource(id = R.color.smi_color_file_icon_csv),
            colorResource(id = R.color.smi_color_file_icon_xml),
            colorResource(id = R.color.smi_color_file_icon_word),
            colorResource(id = R.color.smi_color_file_icon_txt),
            colorResource(id = R.color.smi_color_file_icon_excel),
            colorResource(id = R.color.smi_color_file_icon_audio),
            colorResource(id = R.color.smi_color_file_icon_video),
            colorResource(id = R.color.smi_color_file_icon_catch_all),
            colorResource(id = R.color.smi_citations_source_button_text),
            colorResource(id = R.color.smi_citations_source_button_background),
            colorResource(id = R.color.smi_closed_conversation_background),
            colorResource(id = R.color.smi_closed_conversation_text),
        )
    }
}
