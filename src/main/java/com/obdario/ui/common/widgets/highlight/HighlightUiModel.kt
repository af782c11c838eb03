/*
 * Holds the content and look of one highlight box as a parcelable value: optional title,
 * description and call-to-action text, the link target with its UTM content and anchor, two icons
 * and a color theme. HighlightView reads one instance on each setUiModel call, and the companion
 * builds one from an InfoBox.
 */
package com.obdario.ui.common.widgets.highlight

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.obdario.data.common.model.InfoBox
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.resources.R
import kotlinx.parcelize.Parcelize

@Deprecated("Deprecated")
@Parcelize
data class HighlightUiModel(
    val title: StringResource?,
    val description: StringResource?,
    val ctaLinkTitle: StringResource?,
    val ctaLinkUrl: String? = null,
    val ctaLinkUtmContent: String? = null,
    val ctaLinkAnchor: String? = null,
    val hasLinkInDescription: Boolean = false,
    val highlightIcon: ImageResource = AndroidImageResource(R.drawable.ic_info_blue),
    val ctaButtonIcon: ImageResource = AndroidImageResource(R.drawable.ic_external_link),
    val theme: Theme = Theme.DEFAULT,
) : Parcelable {

    /**
     * Each theme pairs a background color with a tint color. Entries that pass fewer arguments
     * fall back to the nordicBlue defaults, so HEATHER keeps the nordicBlue900 tint.
     */
    enum class Theme(
        @ColorRes val backgroundColor: Int = com.obdario.R.color.nordicBlue50,
        @ColorRes val tintColor: Int = com.obdario.R.color.nordicBlue900,
    ) {
        DEFAULT,
        ERROR_DARK(com.obdario.R.color.error900, com.obdario.R.color.white),
        HEATHER_DARK(com.obdario.R.color.heather700, com.obdario.R.color.white),
        HEATHER(com.obdario.R.color.heather50opacity30),
    }

    companion object {
        /**
         * Only the title, the description and the link's text and URL are filled. With no
         * externalLink, both CTA fields are null, which hides the link in HighlightView, and
         * hasLinkInDescription stays false.
         */
        fun from(infoBox: InfoBox) = HighlightUiModel(
            title = StaticStringResource(infoBox.title),
            description = StaticStringResource(infoBox.description),
            ctaLinkTitle = infoBox.externalLink?.let { StaticStringResource(it.text) },
            ctaLinkUrl = infoBox.externalLink?.url,
        )
    }
}
