/*
 * Plays the contact us job and checks the screen after each contact item's tap. The phone item
 * must send a dial intent to the dialer, and the web item must send a view intent for the help
 * page to the browser. The last screen must be LiveChatFragment, whose start button is shown
 * disabled while the form is empty.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Contact us, through the start command's runner and its step file stubs/backend/steps/job44-contact-us.steps:
// the stand-in's CONTACT_US screen, whose phone item starts the dialer, web item the browser and chat item the live
// chat's pre-chat form.
class ContactUsJobTest : JobTest() {

    @Test
    fun theContactItemsLeadToTheDialerTheBrowserAndTheLiveChat() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job44-contact-us.steps"))
        // Exact match on the step line, so these two taps must be spelled in the step file just as
        // here.
        val call = screens.first { it.first == "tap +358 600 140 140" }.second
        assertTrue(call, call.contains("OUTSIDE: DIAL tel:+358 600 140 140 -> com.android.dialer"))
        val web = screens.first { it.first == "tap Help and contact forms" }.second
        assertTrue(web, web.contains("OUTSIDE: VIEW https://www.airline.example/help") && web.contains("-> com.android.chrome"))
        val chat = screens.last().second
        assertTrue(chat, chat.contains("FRAGMENT LiveChatFragment") && chat.contains("Start chatting [disabled]"))
    }
}
