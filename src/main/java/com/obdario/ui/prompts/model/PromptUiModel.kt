/*
 * Converts a PromptItem and an already resolved image URL into the display model. Header and title
 * become static string resources, and the detail text gets an HTML handler. The CMS action maps to
 * a PromptAction, and the priority decides whether the prompt blocks. A null URL leaves the image
 * null.
 */
package com.obdario.ui.prompts.model

import com.obdario.R
import com.obdario.data.prompts.model.CmsAction
import com.obdario.data.prompts.model.PromptItem
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.obdarioImageRequestBuilder

data class PromptUiModel(
    val promptType: StringResource,
    val promptTitle: StringResource,
    val promptDescription: StringResource,
    val image: ImageResource?,
    val action: PromptAction,
    val gaTeaserTitle: String,
    val contentId: Int,
    val isBlocking: Boolean
) {
    companion object {
        fun from(prompt: PromptItem, imageUrl: String?): PromptUiModel {
            val promptType = StaticStringResource(prompt.localSettings.header)
            val promptTitle = StaticStringResource(prompt.teaserTitle)
            val promptDescription = StaticStringResource(prompt.detailText, HtmlStringHandler())
            // No image resource is built when imageUrl is null, so the model's image stays null.
            val image = imageUrl?.let { NetworkImageResource(imageUrl, obdarioImageRequestBuilder) }
            // Every branch labels the button with callToActionCustomText; only OPEN_URL also uses
            // actionPayload as the link, with an external-link icon.
            val action = when (prompt.localSettings.action) {
                CmsAction.SKIP -> PromptAction.Skip(prompt.localSettings.callToActionCustomText)
                CmsAction.UPDATE -> PromptAction.Update(prompt.localSettings.callToActionCustomText)
                CmsAction.OPEN_URL -> PromptAction.OpenUrl(
                    url = prompt.localSettings.actionPayload,
                    iconRes = R.drawable.ic_external_link_white,
                    buttonText = prompt.localSettings.callToActionCustomText
                )
                CmsAction.UNKNOWN -> PromptAction.Default(prompt.localSettings.callToActionCustomText)
            }

            return PromptUiModel(
                promptType = promptType,
                promptTitle = promptTitle,
                promptDescription = promptDescription,
                image = image,
                action = action,
                gaTeaserTitle = prompt.teaserTitle,
                contentId = prompt.contentId,
                // Priority 0 marks a blocking prompt
                isBlocking = prompt.localSettings.priority == 0
            )
        }
    }
}
