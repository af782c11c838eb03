/*
 * Supplies sample InfoBox inputs for Compose previews, each pairing a ui model with a style. The
 * five entries cover a titled box with a CTA link, a multi-line description without CTA or icon,
 * and a box without a title. The last two are closable boxes with a CTA, one in the ErrorDark
 * style and one in Heather.
 */
package com.obdario.base.ui.compose.patternlib.info

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Compose tooling renders one preview for each element of values.
 */
class InfoBoxPreview : PreviewParameterProvider<InfoBoxPreviewModel> {
    /**
     * The closable and CTA entries show a close icon or button only where the preview also passes
     * onClose or onCtaClick to InfoBox, because InfoBox hides both when the callback is null. The
     * second description uses trimIndent, which drops the blank first and last lines and the
     * shared leading indent, leaving three lines joined by newlines.
     */
    override val values: Sequence<InfoBoxPreviewModel> = sequenceOf(
            InfoBoxPreviewModel(
                uiModel = InfoBoxUiModel(
                    title = "Super light baggage allowance",
                    description = AnnotatedString("Note that super light ticket doesn’t include carry-on bag"),
                    ctaLink = CtaLinkUiModel(
                        text = AnnotatedString("Read more"),
                        url = "https://foo.com"
                    )
                ),
                style = InfoBoxStyle.Default()
            ),
            InfoBoxPreviewModel(
                uiModel = InfoBoxUiModel(
                    title = "Included for all passengers",
                    description = AnnotatedString(
                        """
            Two meal services: A set main meal with a glass of wine or beer and a snack or light meal
            Alcoholic beverages available for purchase on board
            Non-alcoholic beverages throughout the flight
                    """.trimIndent()
                    ),
                    ctaLink = null,
                    startIcon = null
                ),
                style = InfoBoxStyle.Default()
            ),
            InfoBoxPreviewModel(
                uiModel = InfoBoxUiModel(
                    title = null,
                    description = AnnotatedString("Note that super light ticket doesn’t include carry-on bag"),
                    ctaLink = null
                ),
                style = InfoBoxStyle.Default()
            ),
            InfoBoxPreviewModel(
                uiModel = InfoBoxUiModel(
                    title = "Super light baggage allowance",
                    description = AnnotatedString("Note that super light ticket doesn’t include carry-on bag"),
                    ctaLink = CtaLinkUiModel(
                        text = AnnotatedString("Read more"),
                        url = "https://foo.com"
                    ),
                    isClosable = true
                ),
                style = InfoBoxStyle.ErrorDark()
            ),
            InfoBoxPreviewModel(
                uiModel = InfoBoxUiModel(
                    title = "Super light baggage allowance",
                    description = AnnotatedString("Note that super light ticket doesn’t include carry-on bag"),
                    ctaLink = CtaLinkUiModel(
                        text = AnnotatedString("Read more"),
                        url = "https://foo.com"
                    ),
                    isClosable = true
                ),
                style = InfoBoxStyle.Heather()
            )
        )
}
