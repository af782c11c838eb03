/*
 * Maps one transaction item to its UI model and checks the subtitle and the accessibility text.
 * The expected accessibility string spells the amount as separate digits with the thousands comma
 * dropped, so "1,250" becomes "1 2 5 0". It is joined to the title and date by a double space.
 */
package com.obdario.ui.account.bdui

import com.obdario.domain.account.model.TransactionItemModel
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import com.obdario.util.TierAppearanceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountPresentationBDUIMapperTest {

    @Test
    fun aTransactionRowReadsItsAmountDigitByDigit() {
        // The cast fails the test if the mapper returns a different UI model type for a
        // transaction item.
        val uiModel = AccountPresentationBDUIMapper(TierAppearanceManager())
            .mapItemToUIModel(TransactionItemModel("Flight", "12.3.2026", "1,250", "points"))
            as AccountUIComponentModel.TransactionItemUiModel

        assertEquals("12.3.2026", uiModel.subtitle)
        assertEquals(
            "Flight 12.3.2026  1 2 5 0 points",
            uiModel.accessibility!!.getMessage(RuntimeEnvironment.getApplication()).toString()
        )
    }
}
