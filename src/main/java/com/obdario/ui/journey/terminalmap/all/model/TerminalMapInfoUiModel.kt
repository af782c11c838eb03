/*
 * Builds the data for one terminal map page. The title is a localized string resource that takes
 * the airport's name as its argument. The map's asset file name is wrapped as a static string
 * resource.
 */
package com.obdario.ui.journey.terminalmap.all.model

import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.model.Airport

class TerminalMapInfoUiModel(
    val title: StringResource,
    val mapFileName: StringResource
) {
    companion object {
        /**
         * The file name is passed through unchanged, so an empty name still produces a model.
         */
        fun from(mapFileName: String, airport: Airport) =
            TerminalMapInfoUiModel(
                title = AndroidStringResource(
                    id = R.string.terminal_maps_overview,
                    listOf(airport.name),
                    true
                ),
                mapFileName = StaticStringResource(msg = mapFileName)
            )
    }
}
