/*
 * Converts a domain ancillary section into its UI form. The title is wrapped as a static string
 * and the section type passes through unchanged. Descriptions are reordered by their ordinal and
 * each becomes an AdditionalSectionDescriptionUiModel, so the resulting immutable list follows
 * ordinal order rather than source order.
 */
package com.obdario.ui.journey.ancillaries.model

import coil.decode.SvgDecoder
import com.obdario.data.offers.model.AncillaryAdditionalSection
import com.obdario.data.offers.model.AncillaryAdditionalSectionType
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.resources.R
import com.obdario.util.obdarioImageRequestBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class AncillaryAdditionalSectionUiModel(
    val title: StringResource,
    val type: AncillaryAdditionalSectionType,
    val descriptions: ImmutableList<AdditionalSectionDescriptionUiModel>
) {
    companion object {
        fun from(ancillaryAdditionalSection: AncillaryAdditionalSection): AncillaryAdditionalSectionUiModel = AncillaryAdditionalSectionUiModel(
            title = StaticStringResource(ancillaryAdditionalSection.title),
            type = ancillaryAdditionalSection.type,
            descriptions = ancillaryAdditionalSection.descriptions.sortedBy {
                // sortedBy is stable, so descriptions that share an ordinal keep their source
                // order; for ordinals 2, 1, 1 the result is both 1s in input order, then the 2.
                it.ordinal
            }.map {
                // An icon is built only when the domain icon URL is non-null. It loads through the
                // shared request builder with an SVG decoder and shows the emblem drawable until
                // the image arrives.
                AdditionalSectionDescriptionUiModel(
                    text = StaticStringResource(it.label),
                    icon = it.icon?.let { icon ->
                        NetworkImageResource(
                            url = icon,
                            imageRequestBuilder = {
                                obdarioImageRequestBuilder()
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                placeholder(R.drawable.ic_obdario_emblem)
                            }
                        )
                    },
                    link = it.href
                )
            }.toImmutableList()
        )
    }
}
