/*
 * Groups the branding color sets for every screen area into one value. It can be built in two
 * ways: from a single SMIColorTokens, where all nine groups are derived from the same tokens, or
 * from each group's own default factory during composition. The primary constructor is internal,
 * so code outside the module must use the token-based constructor or the default factory.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.theme.colors.branding.CarouselBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.CommonBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FallbackBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FormBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.LoadingBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.OptionsBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.PreChatBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.TranscriptBranding
import org.jetbrains.annotations.ApiStatus

/**
 * Being a data class, equals, hashCode and copy cover all nine groups, so two instances with equal
 * groups compare equal.
 */
@ApiStatus.Experimental
data class SMIBrandingTokens internal constructor(
    val common : CommonBranding,
    val loading : LoadingBranding,
    val fallback : FallbackBranding,
    val preChat: PreChatBranding,
    val chatFeed: ChatFeedBranding,
    val options : OptionsBranding,
    val form: FormBranding,
    val carousel : CarouselBranding,
    val transcript : TranscriptBranding,
) {

    /**
     * Builds every branding group from the same color tokens.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        CommonBranding(colorTokens),
        LoadingBranding(colorTokens),
        FallbackBranding(colorTokens),
        PreChatBranding(colorTokens),
        ChatFeedBranding(colorTokens),
        OptionsBranding(colorTokens),
        FormBranding(colorTokens),
        CarouselBranding(colorTokens),
        TranscriptBranding(colorTokens)
    )

    companion object {
        // Takes each group from its own default factory instead of deriving all of them from one
        // SMIColorTokens, so the groups are not tied to shared tokens. Being @Composable, it can
        // only be called during composition. The arguments are named, so listing fallback before
        // loading here does not change the result.
        @Composable
        fun defaultBrandingTokens(): SMIBrandingTokens = SMIBrandingTokens(
            common = CommonBranding.defaultCommonBranding(),
            fallback = FallbackBranding.defaultFallbackBranding(),
            loading = LoadingBranding.defaultLoadingBranding(),
            preChat = PreChatBranding.defaultPreChatBranding(),
            chatFeed = ChatFeedBranding.defaultChatFeedBranding(),
            options = OptionsBranding.defaultOptionsBranding(),
            form = FormBranding.defaultFormBranding(),
            carousel = CarouselBranding.defaultCarouselBranding(),
            transcript = TranscriptBranding.defaultTranscriptBranding()
        )
    }
}
