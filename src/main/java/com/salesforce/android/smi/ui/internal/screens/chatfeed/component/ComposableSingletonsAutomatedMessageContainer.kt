/*
 * Holds three shared composable lambdas for the automated message container: one runs a content
 * lambda it is given, one renders UnknownEntry, and one previews AutomatedEntryContainer. Each
 * lambda is created once by composableLambdaInstance with a fixed key and reused on every
 * composition. Each body first asks the composer through shouldExecute whether it must run, and
 * otherwise skips to the end of its group. When it does run, it emits trace start and end events
 * only while a trace is in progress. The first two are exposed through getters whose JVM names are
 * fixed by @JvmName.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry

/** Composable singletons used for AutomatedMessageContainer. */
internal object `ComposableSingletons$AutomatedMessageContainerKt` {
    /** Invokes the content lambda it receives. */
    private val lambda1: Function3<Function2<Composer, Int, Unit>, Composer, Int, Any?> = composableLambdaInstance(
        157796360,
        false,
    ) { content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int ->
        var dirty = changed
        // Records whether the content lambda instance changed since the last composition
        if (changed and 6 == 0) {
            // When the caller left both bits of mask 6 unset, the code works them out here: it
            // sets 4 if the content lambda is a different instance from last time and 2 if it is
            // the same, so the skip test below can tell the two cases apart.
            dirty = dirty or (if (composer.changedInstance(content)) 4 else 2)
        }
        // With changed = 16 and the same content, dirty = 18, and 18 and 19 = 18, so the first
        // argument is false and the composer may skip. With a new content instance, dirty = 20 and
        // 20 and 19 = 16, so the body runs.
        if (composer.shouldExecute(dirty and 19 != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(157796360, dirty, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$AutomatedMessageContainerKt.lambda\$157796360.<anonymous> (AutomatedMessageContainer.kt:84)")
            }
            // Only the bits of dirty in mask 14 are passed on, so content gets the change bits
            // computed for it and not the outer flags (dirty 20 gives 4).
            content.invoke(composer, dirty and 14)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken when shouldExecute returns false, so the output already in the group is kept
            // and the content is not invoked.
            composer.skipToGroupEnd()
        }
    }

    /** Renders an [UnknownEntry]. */
    private val lambda2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1966359555,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1966359555, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$AutomatedMessageContainerKt.lambda\$1966359555.<anonymous> (AutomatedMessageContainer.kt:113)")
            }
            UnknownEntry(false, composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        931268340,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(931268340, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$AutomatedMessageContainerKt.lambda\$931268340.<anonymous> (AutomatedMessageContainer.kt:146)")
            }
            // The preview model wraps an inbound message entry, so this preview only ever shows
            // the inbound case.
            val viewModel = InternalChatFeedEntry.AutomatedEntryModel(PreviewTestData.messageEntry(isInbound = true))
            AutomatedEntryContainer(viewModel, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The JVM name differs from the Kotlin name: Java and reflective callers must use the
     * annotated name, while Kotlin callers still call getLambda1.
     */
    @JvmName("getLambda\$157796360\$ui_release")
    fun getLambda1(): Function3<Function2<Composer, Int, Unit>, Composer, Int, Any?> {
        return lambda1
    }

    /**
     * Same JVM naming rule as getLambda1, for the UnknownEntry lambda.
     */
    @JvmName("getLambda\$1966359555\$ui_release")
    fun getLambda2(): Function2<Composer, Int, Any?> {
        return lambda2
    }
}
