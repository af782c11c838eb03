/*
 * Plays the live chat job and checks the pre-chat form and the chat. With an e-mail address
 * lacking a domain ending, the form must show the error and a disabled start button; with a full
 * address the button becomes tappable. Sending opens the chat with the message marked sent, and
 * the last screen, reopened from the chat item, must still show the message.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The live chat, through the start command's runner and its step file stubs/backend/steps/job45-live-chat.steps:
// the pre-chat form's send stays off until the names and a valid e-mail address are in; sent, the chat opens on the
// conversation, a typed message shows as sent, and the chat item opens it again with the message.
class LiveChatJobTest : JobTest() {

    @Test
    fun theFilledFormOpensTheChatWhereAMessageIsSentAndKept() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job45-live-chat.steps"))
        // Exact step lines tell the incomplete address from the full one typed after it.
        val invalid = screens.first { it.first == "type E-mail address = ada@example" }.second
        assertTrue(invalid, invalid.contains("Enter a valid e-mail address") && invalid.contains("Start chatting [disabled]"))
        val valid = screens.first { it.first == "type E-mail address = ada@example.com" }.second
        assertTrue(valid, valid.contains("Start chatting [tap]"))
        val sent = screens.first { it.first == "tap Send" }.second
        assertTrue(sent, sent.contains("ACTIVITY MessagingInappActivity") && sent.contains("Can I bring my bike on board?") && sent.contains("Sent"))
        val reopened = screens.last().second
        assertTrue(reopened, reopened.contains("ACTIVITY MessagingInappActivity") && reopened.contains("You said: Can I bring my bike on board?"))
    }
}
