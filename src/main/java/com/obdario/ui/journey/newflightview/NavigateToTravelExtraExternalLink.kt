/*
 * Emits a non-null travel extras link as a consumable event; null is ignored.
 */
package com.obdario.ui.journey.newflightview

import com.obdario.ktx.ui.livedata.toConsumable

private suspend fun BoundViewModel.navigateToTravelExtraExternalLink(url: String?){
    url?.let { _travelExtrasExternalLink.emit(url.toConsumable()) }
}
