/*
 * Loads Helsinki's terminal maps through TerminalMapViewModel with the real airport repository. It
 * then checks the number of maps, the title, and that each pager page gets a drawable from the
 * app's assets.
 */
package com.obdario.ui.journey.terminalmap

import android.widget.FrameLayout
import android.widget.ImageView
import com.obdario.base.ui.asResult
import com.obdario.data.airports.AirportsLocal
import com.obdario.data.airports.AirportsRepository
import com.obdario.ui.journey.terminalmap.all.TerminalMapViewModel
import com.obdario.ui.journey.terminalmap.all.widgets.TerminalMapPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TerminalMapsTest {

    @Test
    fun helsinkisOverviewAndTerminalMapsOpenFromTheAppsAssets() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = TerminalMapViewModel(app, AirportsRepository(app, AirportsLocal(app)))

        // The result is read right after this call, with no looper pumping.
        viewModel.loadTerminalMaps("HEL")

        val maps = viewModel.terminalMaps.value.asResult()!!.data!!
        assertEquals(3, maps.size)
        // The name here comes from the airport data, hence HELSINKI AIRPORT.
        assertEquals("TERMINAL MAPS: HELSINKI AIRPORT", viewModel.getTitle(app).toString())
        val adapter = TerminalMapPagerAdapter(maps)
        // Each page builds an ImageView whose drawable must have loaded.
        maps.indices.forEach { page ->
            assertNotNull((adapter.instantiateItem(FrameLayout(app), page) as ImageView).drawable)
        }
    }
}
