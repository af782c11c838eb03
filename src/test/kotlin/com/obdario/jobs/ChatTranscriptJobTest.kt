/*
 * Plays the chat transcript job and checks only the screen printed after the last step that begins
 * with "tap Download". That screen must show a view intent sent outside the app for a content URI
 * under the provider's cache path, typed as PDF. It must also show the viewer's text, which holds
 * the user's message and the system line that ended the chat.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The chat transcript, through the start command's runner and its step file
// stubs/backend/steps/job46-chat-transcript.steps: after a chat that ended, the pre-chat screen's download of the
// previous conversation hands a PDF of it through the app's FileProvider to a viewer.
class ChatTranscriptJobTest : JobTest() {

    @Test
    fun thePreviousConversationsTranscriptOpensAsAPdf() {
        val download = StartRunner.screens(StartRunner.runStepFile("job46-chat-transcript.steps")).last { it.first.startsWith("tap Download") }.second
        assertTrue(download, download.contains("OUTSIDE: VIEW content://com.obdario.provider/cache/") && download.contains("type=application/pdf"))
        assertTrue(download, download.contains("PDF VIEWER: %PDF-1.4") && download.contains("You: Can I bring my bike on board?"))
        assertTrue(download, download.contains("System: The conversation has been ended"))
    }
}
