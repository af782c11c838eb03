/*
 * Builds the page list for the terminal map screen from the airports repository and keeps which
 * page is selected. State starts as Loading and becomes a Result once loadTerminalMaps finishes,
 * synchronously on the calling thread. The title and selected-page accessors work only against
 * that Result.
 */
package com.obdario.ui.journey.terminalmap.all

import android.app.Application
import android.content.Context
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.airports.AirportsRepository
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.terminalmap.all.model.TerminalMapInfoUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TerminalMapViewModel(
    appContext: Application,
    private val airportsRepository: AirportsRepository,
) : BaseViewModel(appContext) {

    private val _terminalMaps = MutableStateFlow<UiViewState<List<TerminalMapInfoUiModel>>>(UiViewState.loading())
    val terminalMaps: StateFlow<UiViewState<List<TerminalMapInfoUiModel>>>
        get() = _terminalMaps

    private var selectedPage: Int = 0

    fun loadTerminalMaps(airportCode: String?) {
        // With a null code the state stays Loading, so the screen keeps showing nothing.
        airportCode ?: return
        val airportTransferInfo = loadAirportTransferInfo(airportCode)
        val maps = getMaps(airportTransferInfo)
        _terminalMaps.value = UiViewState.result(maps)
    }

    private fun loadAirportTransferInfo(airportCode: String): AirportTransferInfo? {
        // Loads terminal data first, and only then looks up the transfer info for this airport.
        airportsRepository.loadAirportTerminalInfo()
        return airportsRepository.getTransferInfoForAirport(airportCode)
    }

    /**
     * Page order is the airport overview first, then each terminal that has a map. Example: an
     * overview plus three terminals, one without a map, gives three pages.
     */
    private fun getMaps(airportTransferInfo: AirportTransferInfo?): List<TerminalMapInfoUiModel> {
        airportTransferInfo ?: return emptyList()
        val maps = mutableListOf<TerminalMapInfoUiModel>()
        val airport = airportsRepository.getAirport(airportTransferInfo.code)
        airportTransferInfo.overview?.let {
            maps.add(with(TerminalMapInfoUiModel) { from(it, airport) })
        }
        airportTransferInfo.terminals?.forEach { terminal ->
            if (terminal.map != null) {
                maps.add(with(TerminalMapInfoUiModel) { from(terminal.map, airport) })
            }
        }
        return maps
    }

    fun getTitle(context: Context): CharSequence {
        // Falls back to an empty string when there is no Result, no data, or selectedPage is
        // outside the list.
        return _terminalMaps.value.asResult()?.data?.let { maps ->
            selectedPage.takeIf { it in 0..maps.lastIndex }?.let {
                maps[selectedPage].title.getMessage(context)
            }
        } ?: ""
    }

    fun setSelectedPage(position: Int): Boolean {
        _terminalMaps.value.asResult()?.data?.let { maps ->
            if (position != selectedPage && position < maps.size) {
                selectedPage = position
                return true
            }
        }
        return false
    }

    fun getSelectedPage() = selectedPage
}
