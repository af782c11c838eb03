/*
 * Checks that TerminalMapInfoUiModel.from titles the page with the airport's name upper-cased
 * after the terminal maps label.
 */
package com.obdario.ui.journey.terminalmap

import com.obdario.model.Airport
import com.obdario.ui.journey.terminalmap.all.model.TerminalMapInfoUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TerminalMapInfoUiModelTest {

    @Test
    fun mapPageIsTitledWithTheAirportNameInCapitals() {
        val uiModel = TerminalMapInfoUiModel.from("hel_t2.png", Airport(name = "Helsinki", code = "HEL"))

        // The title is a resource, so it is resolved against Robolectric's application to get its
        // text.
        val title = uiModel.title.getMessage(RuntimeEnvironment.getApplication()).toString()

        assertEquals("TERMINAL MAPS: HELSINKI", title)
    }
}
