/*
 * Describes one link in the extra-services block: its target, label text and a required icon.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource

data class IncludedServicesExtraLinkUiModel(
    val href: String,
    val text: StringResource,
    val icon: ImageResource
)
