package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.text.BreakIterator
import kotlin.ranges.coerceIn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Empty string constant
 */
internal val String.Companion.EMPTY_STRING: String
    get() = ""

/**
 * Space string constant
 */
internal val String.Companion.SPACE: String
    get() = " "

/**
 * Retrieve the initials for this [String]. If the String consists of multiple words
 * then the output will be comprised of the first letters of the first and last words. If a single
 * word is inputted the output will result in a single character output.
 *
 * Example:
 * "Joe" ==> J
 * "Joe Lane" ==> JL
 */
internal val String.initials: String
    get() {
        // Repeated spaces leave empty pieces after splitting; filtering them keeps first() from
        // throwing. Example: "  joe   lane " gives "JL", and a blank string gives an empty result.
        val nameComponents = trim().split(" ").filter { it.isNotEmpty() }
        val firstCharacter = nameComponents.takeIf { it.isNotEmpty() }?.first()?.first()?.uppercase() ?: String.EMPTY_STRING
        // Middle words are skipped: "Mary Ann Lee" gives "ML".
        val secondCharacter = if (nameComponents.size > 1) nameComponents.last().first().uppercase() else String.EMPTY_STRING
        return firstCharacter + secondCharacter
    }

/**
 * Create a MutableStateFlow and collect all values of this flow into it within [scope].
 */
internal fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> =
    MutableStateFlow(initialValue).also {
        scope.launch {
            // Collection lasts until the scope is cancelled, and until the source emits, the state
            // holds initialValue.
            this@mutableStateIn.collect(it)
        }
    }

/**
 * Suspend function which takes in the time that this operation should take. This should result in a
 * minimum amount of delay before returning. If the [block] passed to this function takes longer than
 * the specified [interval] its result is returned right away. If it finishes prior to the specified
 * [interval] then we wait the time remaining.
 */
internal suspend fun <T> minimumWait(interval: Long, block: suspend () -> T): T {
    val start = InternalDate.currentTime()
    val blockFinish = block()
    // Example: an interval of 500 with a block taking 200 waits 300. A block taking 700 gives
    // -200, clamped to 0. The upper bound caps the wait at the interval.
    val delay = (interval - (InternalDate.currentTime() - start)).coerceIn(0, interval)

    delay(delay)
    return blockFinish
}

/**
 * Extension to allow for a default value if the source Int is negative.
 */
internal fun Int.ifNegative(defaultValue: Int): Int {
    if (this < 0) return defaultValue
    return this
}

/**
 * [BreakIterator.following], or [BreakIterator.DONE] for an offset outside the text, where
 * following throws.
 */
internal fun BreakIterator.followingSafe(offset: Int): Int =
    if (offset in text.beginIndex..text.endIndex) following(offset) else BreakIterator.DONE
