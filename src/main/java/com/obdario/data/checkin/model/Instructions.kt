package com.obdario.data.checkin.model

import androidx.annotation.Keep
import com.obdario.data.common.model.InfoBox
import kotlinx.serialization.Serializable

/**
 * The restricted items instructions of check-in: a header, an optional info banner and the
 * sections of items.
 */
@Keep
@Serializable
data class Instructions(
    val header: Header,
    val infoBanner: InfoBox? = null,
    val sections: List<Section> = emptyList(),
) {
    /** The title and description above the sections, and the texts of the accept button. */
    @Keep
    @Serializable
    data class Header(
        val title: String? = null,
        val description: String? = null,
        val buttonAccept: String? = null,
        val buttonAccepted: String? = null,
    )
}
