/*
 * Holds the whole travel extras screen state: Avios balance, card groups and info boxes.
 */
package com.obdario.ui.journey.newflightview.extras.models

import com.obdario.data.order.remote.model.TravelExtras
import kotlinx.collections.immutable.ImmutableList

data class TravelExtrasUiModel(
    val aviosBalance: Int,
    val groups: ImmutableList<AncillaryGroupUiModel>,
    val infoBoxes: List<TravelExtras.InfoBox>,
    val bottomInfoBox: TravelExtras.InfoBox?
) {
    /**
     * True only if there are no groups, no info boxes and no bottom box; the Avios balance is
     * ignored.
     */
    val isEmpty: Boolean
        get() = groups.isEmpty() && infoBoxes.isEmpty() && bottomInfoBox == null
}
