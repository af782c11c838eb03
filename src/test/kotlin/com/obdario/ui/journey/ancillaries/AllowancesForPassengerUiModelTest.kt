/*
 * Checks how a passenger's allowance lines become the sheet's text: one entry per line, or the
 * not-included string when there are none.
 */
package com.obdario.ui.journey.ancillaries

import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.AllowancesForPassengerUiModel
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class AllowancesForPassengerUiModelTest {

    @Test
    fun allowancesAreOneLineEachAndNoneReadsNotIncluded() {
        // Two entries are joined with a single newline.
        assertEquals(
            StaticStringResource("1 cabin bag\n1 checked bag"),
            AllowancesForPassengerUiModel("Ann", persistentListOf("1 cabin bag", "1 checked bag")).allowanceText,
        )
        // An empty list gives an Android string resource, not an empty static text.
        assertEquals(
            AndroidStringResource(R.string.not_included),
            AllowancesForPassengerUiModel("Ann", persistentListOf()).allowanceText,
        )
    }
}
