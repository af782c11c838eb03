/*
 * Holds an info box's title, description, icon URL and optional external link, and turns them into
 * a HighlightUiModel for display.
 */
package com.obdario.data.common.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.util.obdarioImageRequestBuilder
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only externalLink has a default, so serialized data must supply the other three fields.
 */
@Keep
@Parcelize
@Serializable
@SuppressLint("ParcelCreator")
data class InfoBox(
    val description: String,
    val externalLink: ExternalLink? = null,
    val icon: String,
    val title: String
) : Parcelable{
    /**
     * A null externalLink leaves both the link title and URL null; otherwise its text and url fill
     * them. The icon string is loaded as a network image.
     */
    fun toHighlight(): HighlightUiModel {
        return HighlightUiModel(
            title = StaticStringResource(title),
            description = StaticStringResource(description),
            ctaLinkTitle = externalLink?.let { StaticStringResource(it.text) },
            ctaLinkUrl = externalLink?.url,
            highlightIcon = NetworkImageResource(
                url = icon,
                imageRequestBuilder = obdarioImageRequestBuilder
            )
        )
    }
}
