/*
 * Wraps a RemoteConfiguration in a RemoteConfigurationResponse and checks the result. The
 * timestamp must be kept. The field objects themselves must be changed: the hidden form field is
 * marked hidden and the choice-list field gets the choice list it names.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteConfigurationResponseTest {

    @Test
    fun hiddenFieldsAreMarkedHiddenAndChoiceListsFilledIn() {
        val choiceList = ChoiceList("topics", listOf(ChoiceListValue(0, "baggage", "v1", true, "Baggage")))
        // Its last argument, topics, equals the ChoiceList's first argument above; the test
        // expects this field to be given that list.
        val topic = InternalChoiceListField("Topic", 1, PreChatLabels("Topic"), PreChatFieldType.ChoiceList, true, 20, "topics")
        val booking = InternalPreChatField("Booking", 2, PreChatLabels("Booking"), PreChatFieldType.Text, false, 6)
        val configuration = RemoteConfiguration(
            forms = listOf(PreChatConfiguration(formFields = listOf(topic), hiddenFormFields = listOf(booking))),
            choiceListConfiguration = ChoiceListConfiguration(listOf(choiceList), emptyList()),
        )

        // The assertions read the original field objects, so the constructor is expected to change
        // them in place.
        val response = RemoteConfigurationResponse(configuration, timestamp = 42L)

        assertEquals(42L, response.embeddedServiceConfig.timestamp)
        assertTrue(booking.isHidden)
        // A field listed in formFields stays visible; only those in hiddenFormFields are marked.
        assertFalse(topic.isHidden)
        assertEquals(choiceList, topic.choiceList)
    }
}
