/*
 * Checks that BoardingPassFieldsUiModel.from counts a frequent-flyer card as the airline's own
 * programme only for company code AY, and turns secondary security screening into the SSSS text.
 */
package com.obdario.ui.journey.boarding

import com.obdario.data.order.model.ObdarioBoardingPassRawData
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.ui.journey.boarding.model.BoardingPassFieldsUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class BoardingPassFieldsUiModelTest {

    /**
     * Builds a pass with one card whose company code varies and with screening always selected.
     */
    private fun pass(companyCode: String) = ObdarioBoardingPass(
        rawData = ObdarioBoardingPassRawData(
            frequentFlyerCards = listOf(FrequentFlyerCard(cardNumber = "600123", companyCode = companyCode)),
            secondarySecurityScreeningSelection = true,
        )
    )

    @Test
    fun onlyTheAirlinesOwnCardCountsAsItsProgrammeAndScreeningAddsSsss() {
        val own = BoardingPassFieldsUiModel.from(pass("AY"))!!
        assertEquals(true, own.isAYFrequentFlyerProgramID)
        assertEquals("SSSS", own.ssssAndSsr)
        // The same card number under BA is not counted as the airline's own.
        assertEquals(false, BoardingPassFieldsUiModel.from(pass("BA"))!!.isAYFrequentFlyerProgramID)
    }
}
