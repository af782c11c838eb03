/*
 * Checks that HiddenPreChat fills pre-chat fields by name from PreChatData and puts a placeholder
 * text where the traveller's value is null.
 */
package com.obdario.ui.more.livechat

import com.obdario.ui.more.livechat.SmiConstants.FIELD_EMAIL
import com.obdario.ui.more.livechat.SmiConstants.FIELD_FIRST_NAME
import com.obdario.ui.more.livechat.SmiConstants.FIELD_MEMBER_TIER
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopulatePreChatTest {

    /**
     * Builds a text field whose name and label are both the given field name.
     */
    private fun field(name: String) = InternalPreChatField(name, 0, PreChatLabels(name), PreChatFieldType.Text, false, 80)

    @Test
    fun hiddenPreChatFillsFieldsFromTheTravellersDataWithPlaceholdersForGaps() {
        // Only the first name, the tier and the last value are given; the rest are null.
        val data = PreChatData("Ann", null, null, null, null, "Gold", "fi")
        // setValues suspends, so runBlocking waits for the filled fields.
        val fields = runBlocking {
            HiddenPreChat(data).setValues(listOf(field(FIELD_FIRST_NAME), field(FIELD_EMAIL), field(FIELD_MEMBER_TIER)))
        }
        // The name and tier are copied, and the missing email becomes the text Email.
        assertEquals(listOf("Ann", "Email", "Gold"), fields.map { it.userInput })
    }
}
