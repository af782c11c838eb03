/*
 * Plays the chat reply notification's step file through StartRunner and checks three of the
 * screens it printed, each a pair of a step's line and the screen text shown after that step. The
 * first screen after a step that begins with "push " must show the posted notification, and the
 * first screen after a step that begins with "notification " must be the reopened conversation.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// A chat reply's notification, through the start command's runner and its step file
// stubs/backend/steps/job48-chat-reply-notification.steps: with the app in the background, the messaging service's push
// for the guest's conversation posts the notification; tapping it reopens that conversation.
class ChatReplyNotificationJobTest : JobTest() {

    @Test
    fun theChatPushIsNotifiedAndItsTapReopensTheConversation() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job48-chat-reply-notification.steps"))
        // first takes the earliest matching step and throws NoSuchElementException when none
        // matches, which fails the test.
        val pushed = screens.first { it.first.startsWith("push ") }.second
        assertTrue(pushed, pushed.contains("NOTIFICATION: Obdario customer service / You have a new message in the chat"))
        val chat = screens.first { it.first.startsWith("notification ") }.second
        assertTrue(chat, chat.contains("ACTIVITY MessagingInappActivity") && chat.contains("You said: Is my flight on time?"))
        // A second push posted before the first tap keeps its own tap, which reopens the conversation too.
        val again = screens.last().second
        assertTrue(again, again.contains("ACTIVITY MessagingInappActivity") && again.contains("You said: Is my flight on time?"))
    }
}
