/*
 * Sends one message through a conversation client and checks what was stored. The single entry
 * read back must carry the sent identifier, Sent status, a local sender and the same text. The
 * conversation's last activity must point at that entry.
 */
package com.salesforce.android.smi.core

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalConversationTest {

    @Test
    fun sentMessageIsStoredAndComesBackWithItsStatus() = runBlocking {
        val configuration = CoreConfiguration(URL("https://localhost"), "org", "dev")
        // A random UUID gives each run its own conversation id.
        val client = CoreClient.factory.create(RuntimeEnvironment.getApplication(), configuration)
            .conversationClient(UUID.randomUUID())

        // The cast fails the test with a ClassCastException if sending does not give
        // Result.Success.
        val sent = client.sendMessage("Hello") as Result.Success

        // single() also requires exactly one stored entry among the first 5 read, so a duplicate
        // write would fail here.
        val stored = client.conversationEntries(5).getData()!!.single()
        assertEquals(sent.data.identifier, stored.identifier)
        assertEquals(ConversationEntryStatus.Sent, stored.status)
        assertTrue(stored.sender.isLocal)
        val text = (stored.payload as EntryPayload.MessagePayload).content as StaticContentFormat.TextFormat
        assertEquals("Hello", text.text)
        assertEquals(sent.data.identifier, client.conversation.first().getData()!!.lastActivity!!.identifier)
    }
}
