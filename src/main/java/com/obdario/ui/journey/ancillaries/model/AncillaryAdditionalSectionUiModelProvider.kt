/*
 * Supplies Compose previews with one sample AncillaryAdditionalSectionsUiModel that holds five
 * sections. Together they cover each layout type the UI distinguishes: an icon list with local
 * drawables, two plain text lists, a normal text block with an empty title, and an icon link list.
 * The link list uses network SVG icons built the same way as in
 * AncillaryAdditionalSectionUiModel.from, so previews go through the same decoder and placeholder
 * setup as real data. Two R classes are in play: the app one for the sample drawables and the
 * resources module one, written out in full, for the emblem placeholder.
 */
package com.obdario.ui.journey.ancillaries.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import coil.decode.SvgDecoder
import com.obdario.R
import com.obdario.data.offers.model.AncillaryAdditionalSectionType
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.util.obdarioImageRequestBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Works as a PreviewParameterProvider, so a preview function annotated with it receives each
 * element of values as its parameter and is rendered once per element.
 */
class AncillaryAdditionalSectionUiModelProvider :
    PreviewParameterProvider<AncillaryAdditionalSectionsUiModel> {
    /**
     * Each access builds a new one-element sequence that wraps freshly generated data, so the
     * preview renders a single instance showing all sample sections together rather than one
     * preview per section.
     */
    override val values: Sequence<AncillaryAdditionalSectionsUiModel>
        get() = sequenceOf(
            AncillaryAdditionalSectionsUiModel(generateData())
        )

    /**
     * Returns a new persistent list on every call, with no cached state. The order of the entries
     * is the order in which the sections appear in the preview.
     */
    private fun generateData(): ImmutableList<AncillaryAdditionalSectionUiModel> {
        // The two untitled sections show how the UI handles an empty title string. The two link
        // entries share the same icon and target and differ only in their text, which shows
        // repeated rows in the link layout.
        return persistentListOf(
            AncillaryAdditionalSectionUiModel(
                title = StaticStringResource("Obdario Business Lounge"),
                type = AncillaryAdditionalSectionType.ICON_TEXT_LIST,
                descriptions = persistentListOf(
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Access to Obdario Business Lounge"),
                        icon = AndroidImageResource(R.drawable.ic_lounge)
                    ),
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Free internet access"),
                        icon = AndroidImageResource(R.drawable.ic_wifi_nordicblue900_transparent_bg)
                    ),
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("An open buffet with a selection of hot meals, salads, soup, snacks, and drinks"),
                        icon = AndroidImageResource(R.drawable.meal_white)
                    )
                )
            ),
            AncillaryAdditionalSectionUiModel(
                title = StaticStringResource("Disclaimer"),
                type = AncillaryAdditionalSectionType.TEXT_LIST,
                descriptions = persistentListOf(
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Access to Obdario Business Lounge")
                    )
                )
            ),
            AncillaryAdditionalSectionUiModel(
                title = StaticStringResource("Details"),
                type = AncillaryAdditionalSectionType.TEXT_LIST,
                descriptions = persistentListOf(
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Located near gate 52 in the non-Schengen area")
                    ),
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Access up to 3 hours before your flight's scheduled departure time")
                    ),
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Customers under age 18 can visit the lounge accompanied by an adult. The lounge is free of charge for infants under 2 years old.")
                    )
                )
            ),
            AncillaryAdditionalSectionUiModel(
                title = StaticStringResource(""),
                type = AncillaryAdditionalSectionType.TEXT_NORMAL,
                descriptions = persistentListOf(
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Obdario app is a Finnish retail shop. The Finnish Act on Payment Services applies to purchases from this app.")
                    )
                )
            ),
            AncillaryAdditionalSectionUiModel(
                title = StaticStringResource(""),
                type = AncillaryAdditionalSectionType.ICON_TEXT_LINK,
                descriptions = persistentListOf(
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Read more details"),
                        icon = NetworkImageResource(
                            url = "https://cdn.airline.example/ui-styles/prod/icons/svg-library/external-tab.svg",
                            imageRequestBuilder = {
                                obdarioImageRequestBuilder()
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                placeholder(com.obdario.resources.R.drawable.ic_obdario_emblem)
                            }
                        ),
                        link = "https://www.airline.example/en/smooth-travelling-at-helsinki-airport/security-check"
                    ),
                    AdditionalSectionDescriptionUiModel(
                        text = StaticStringResource("Read more details 2"),
                        icon = NetworkImageResource(
                            url = "https://cdn.airline.example/ui-styles/prod/icons/svg-library/external-tab.svg",
                            imageRequestBuilder = {
                                obdarioImageRequestBuilder()
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                placeholder(com.obdario.resources.R.drawable.ic_obdario_emblem)
                            }
                        ),
                        link = "https://www.airline.example/en/smooth-travelling-at-helsinki-airport/security-check"
                    )
                )
            )
        )
    }
}
