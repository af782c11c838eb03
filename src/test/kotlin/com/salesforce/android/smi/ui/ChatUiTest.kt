/*
 * Small checks on chat resources and helpers. The call-to-action button colour must resolve to the
 * secondary colour, and the two-typers string must format both names. Pre-chat modes convert to
 * and from strings, and initials and 12-hour times are formatted. followingSafe returns DONE past
 * the text's end.
 */
package com.salesforce.android.smi.ui

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.followingSafe
import com.salesforce.android.smi.ui.internal.common.domain.extensions.initials
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMIDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.BreakIterator
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ChatUiTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun brandingColorsAndTextsResolveFromTheChatResources() {
        assertEquals(context.getColor(R.color.smi_color_secondary), context.getColor(R.color.smi_cta_buttons))
        assertEquals("Ann and Bo are typing…", context.getString(R.string.smi_progress_indicator_two_participants, "Ann", "Bo"))
    }

    @Test
    fun preChatDestinationCarriesTheModeByName() {
        assertEquals("SessionStart", SMIDestination.PreChat(PreChatMode.SessionStart).mode)
        assertEquals(PreChatMode.SubmissionReceipt, PreChatMode.fromString("7"))
    }

    @Test
    fun avatarInitialsAndTimesAreFormatted() {
        // Spaces around and between words are ignored and each word's first letter is capitalised:
        // "  joe   lane " gives JL.
        assertEquals("JL", "  joe   lane ".initials)
        // Locale and time zone are fixed so the expected string holds on any machine; 13 h 23 min
        // after the epoch in UTC is 1:23 PM.
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals("01:23 PM", DateUtils.timestampToTimeFormat(13 * 3_600_000L + 23 * 60_000L))
    }

    @Test
    fun streamingWordBreaksStopAtTheEndOfTheText() {
        val words = BreakIterator.getWordInstance().apply { setText("Hi there") }
        // From offset 0, the next word boundary in "Hi there" is 2, the end of "Hi".
        assertEquals(2, words.followingSafe(0))
        // An offset past the text's 8 characters gives DONE rather than the
        // IllegalArgumentException that BreakIterator.following throws for an offset out of range.
        assertEquals(BreakIterator.DONE, words.followingSafe(42))
    }
}
