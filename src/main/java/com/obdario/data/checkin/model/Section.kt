/*
 * Describes one check-in section: a title, its style name, its items and its icon strings, with
 * the first icon exposed as a network image.
 */
package com.obdario.data.checkin.model

import androidx.annotation.Keep
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.util.NordicBlueBlueSvgImageLoader
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Section(
    val icons: List<String>,
    val items: List<Item>,
    val title: String,
    val titleStyle: String
) {
    // Computed on each access; not part of the serialized form
    val imageResource: NetworkImageResource
        get() = NetworkImageResource(icons.firstOrNull(), NordicBlueBlueSvgImageLoader)
}
