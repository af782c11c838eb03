/*
 * Maps an offer's extra-section item into display resources: its two icons load from the network
 * through the shared image request builder, while title and description become static strings
 * passed through an HTML handler.
 */
package com.obdario.ui.journey.model

import com.obdario.data.offers.model.ExtraSectionItem
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.util.obdarioImageRequestBuilder

data class ExtraSectionItemUiModel(
    val link: String,
    val leftIcon: ImageResource,
    val headerTextResource: StaticStringResource,
    val bodyTextResource: StaticStringResource,
    val rightIconResource: ImageResource
) {

    companion object {
        /**
         * Each call creates new HtmlStringHandler instances; the link is copied unchanged.
         */
        fun from(item: ExtraSectionItem): ExtraSectionItemUiModel {
            return ExtraSectionItemUiModel(
                link = item.link,
                leftIcon = NetworkImageResource(item.icon, obdarioImageRequestBuilder),
                headerTextResource = StaticStringResource(msg = item.title, htmlStringHandler = HtmlStringHandler()),
                bodyTextResource = StaticStringResource(msg = item.description.joinToString(separator = " "), htmlStringHandler = HtmlStringHandler()),
                rightIconResource = NetworkImageResource(item.rightIcon, obdarioImageRequestBuilder)
            )
        }
    }
}
