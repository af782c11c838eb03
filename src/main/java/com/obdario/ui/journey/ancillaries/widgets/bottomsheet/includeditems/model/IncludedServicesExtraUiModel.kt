/*
 * Turns the offers-layer IncludedServicesExtra into a UI model that holds only a Wi-Fi link row,
 * with its text, its href and an icon loaded over the network.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

import coil.decode.SvgDecoder
import com.obdario.R
import com.obdario.data.offers.model.IncludedServicesExtra
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.util.obdarioImageRequestBuilder

data class IncludedServicesExtraUiModel(
    val wifi: IncludedServicesExtraLinkUiModel?
) {
    companion object {
        fun from(includedServicesExtra: IncludedServicesExtra): IncludedServicesExtraUiModel? {
            // If there is no Wi-Fi entry, or it has no link, the result is null for the whole
            // model rather than a model with a null wifi field.
            val linkWithWifi = includedServicesExtra.wifi?.link ?: return null
            return IncludedServicesExtraUiModel(
                wifi = safeLet(linkWithWifi, linkWithWifi.href) { wifiLinkNonnull, href ->
                    IncludedServicesExtraLinkUiModel(
                        href = href,
                        text = StaticStringResource(wifiLinkNonnull.text.orEmpty()),
                        icon = NetworkImageResource(wifiLinkNonnull.icon.orEmpty()) {
                            // Icons are decoded with the SVG decoder, and the external-link
                            // drawable is the placeholder while the icon loads.
                            obdarioImageRequestBuilder()
                            decoderFactory { result, options, _ ->
                                SvgDecoder(result.source, options)
                            }
                            placeholder(R.drawable.ic_external_link_white)
                        }
                    )
                }
            )
        }
    }

}
