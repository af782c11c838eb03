/*
 * Builds a leaf content model from display data: each text line is wrapped by its list style, href
 * becomes uri, and an icon URL becomes a network image loaded as SVG with the emblem as
 * placeholder.
 */
package com.obdario.ui.journey.model

import coil.decode.SvgDecoder
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionContent
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.resources.R
import com.obdario.util.obdarioImageRequestBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class AllowanceAdditionalSectionContentUiModel(
    private val ordinal: Int,
    val title: String?,
    val text: ImmutableList<InternalContentType>?,
    val uri: String?,
    val icon: ImageResource?,
) : IAdditionalSectionUiModel {
    /**
     * Computed once at construction; an item counts as a link only when title, uri and icon are
     * all present.
     */
    val isLinkType: Boolean = title != null && uri != null && icon != null

    companion object {
        fun from(sectionContent: DisplayItemAdditionalSectionContent): AllowanceAdditionalSectionContentUiModel = AllowanceAdditionalSectionContentUiModel(
            ordinal = sectionContent.ordinal,
            title = sectionContent.title,
            text = sectionContent.text
                ?.mapIndexed { i, text ->
                    when {
                        // Numbered takes priority when both flags are set; numbers start at 1, so
                        // lines a, b, c become 1, 2, 3, and null text stays null rather than an
                        // empty list.
                        sectionContent.isNumberedList -> InternalContentType.NumberedListItem(i + 1, text)
                        sectionContent.isBuletList -> InternalContentType.BulletListItem(null, text)
                        else -> InternalContentType.Text(text)
                    }
                }
                ?.toImmutableList(),
            uri = sectionContent.href,
            icon = sectionContent.icon?.let {
                NetworkImageResource(it) {
                    obdarioImageRequestBuilder()
                    // Every icon request uses the SVG decoder, applied after the shared settings
                    // from obdarioImageRequestBuilder.
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                    placeholder(R.drawable.ic_obdario_emblem)
                }
            },
        )
    }
}
