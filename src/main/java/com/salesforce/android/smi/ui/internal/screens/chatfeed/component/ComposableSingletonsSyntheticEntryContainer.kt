/*
 * Supplies the composable lambdas for the synthetic entry container. One renders
 * PreChatBubbleEntry and is exposed through a getter. Two preview SyntheticEntryContainer, one
 * with a date break and one with a pre-chat receipt, each stamped with the current time. The
 * previews keep a do-nothing chatFeedAction in the composer's remembered slot, so the same
 * instance is passed on every recomposition. Each body runs only when shouldExecute allows it and
 * otherwise skips to the end of its group.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry

import java.util.Date

/** Composable singletons used for SyntheticEntryContainer. */
internal object `ComposableSingletons$SyntheticEntryContainerKt` {
    /** Renders a [PreChatBubbleEntry]. */
    private val lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1868151500,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1868151500, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$SyntheticEntryContainerKt.lambda\$1868151500.<anonymous> (SyntheticEntryContainer.kt:58)")
            }
            // PreChatBubbleEntry takes no arguments here besides the composer, so this lambda
            // renders the same bubble every time it runs.
            PreChatBubbleEntry(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda2: Function2<Composer, Int, Any?> = composableLambdaInstance(1329227285, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1329227285, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$SyntheticEntryContainerKt.lambda\$1329227285.<anonymous> (SyntheticEntryContainer.kt:83)")
            }
            // Date().time is the current time in epoch milliseconds, so the date break reflects
            // the moment the preview is composed and changes from run to run.
            val entry = ChatFeedEntry.DateBreakModel(Date().time)
            var chatFeedAction = composer.rememberedValue()
            // The composer returns Composer.Empty on the first composition. Only then is the no-op
            // lambda created and stored, so later passes reuse it and the container sees an
            // unchanged action.
            if (chatFeedAction == Composer.Empty) {
                chatFeedAction = { _: Any? -> }
                composer.updateRememberedValue(chatFeedAction)
            }
            // rememberedValue returns Any?, so the value is cast back to the action type that was
            // stored above.
            @Suppress("UNCHECKED_CAST")
            SyntheticEntryContainer(entry = entry, chatFeedAction = chatFeedAction as (Any?) -> Unit, composer, 48)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda3: Function2<Composer, Int, Any?> = composableLambdaInstance(-2096084117, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2096084117, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$SyntheticEntryContainerKt.lambda\$-2096084117.<anonymous> (SyntheticEntryContainer.kt:92)")
            }
            // Follows the same pattern as the date-break preview, with a pre-chat receipt stamped
            // at the current time.
            val entry = ChatFeedEntry.PreChatReceiptModel(Date().time)
            var chatFeedAction = composer.rememberedValue()
            // Same remember-once rule as above: a new no-op action is created only when the slot
            // is still empty.
            if (chatFeedAction == Composer.Empty) {
                chatFeedAction = { _: Any? -> }
                composer.updateRememberedValue(chatFeedAction)
            }
            @Suppress("UNCHECKED_CAST")
            SyntheticEntryContainer(entry = entry, chatFeedAction = chatFeedAction as (Any?) -> Unit, composer, 48)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The JVM name is fixed by the annotation, while Kotlin callers use getLambda1 to get the
     * PreChatBubbleEntry lambda.
     */
    @JvmName("getLambda\$1868151500\$ui_release")
    fun getLambda1(): Function2<Composer, Int, Any?> {
        return lambda1
    }
}
