/*
 * Supplies the composable lambdas used by the composed entry container: one renders the localized,
 * padded copy-action label, and four render previews of ComposedEntryContainer. The previews use
 * two data sources, an inbound message entry and the shared preview entry, and either leave
 * isLastInGroup as the model built it or force it to false. Every preview passes five callbacks
 * from rememberNoOp. That function stores a do-nothing lambda in the composer's remembered slots
 * on the first composition and returns the same instance afterwards. Each body runs only when
 * shouldExecute allows it; otherwise the composer skips to the end of its group.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/** Composable singletons used for ComposedEntryContainer. */
internal object `ComposableSingletons$ComposedEntryContainerKt` {
    /** Label of the copy action. */
    private val lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        126849417,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(126849417, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ComposedEntryContainerKt.lambda\$126849417.<anonymous> (ComposedEntryContainer.kt:422)")
            }
            // The label is read from string resources, so it follows the app's locale, and its
            // horizontal padding comes from SMIDimens.
            Text(
                text = stringResource(R.string.smi_action_copy),
                modifier = Modifier.padding(
                    horizontal = SMIDimens.Padding.dp4,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached when shouldExecute returns false. With changed = 2, 2 and 3 = 2, so the
            // first argument is false and the group is skipped; with changed = 3 the result is 3
            // and the body runs.
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        700463610,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(700463610, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ComposedEntryContainerKt.lambda\$700463610.<anonymous> (ComposedEntryContainer.kt:517)")
            }
            // The five rememberNoOp calls read successive remembered slots. Their number and order
            // must stay the same on every recomposition, or a call would receive a value stored by
            // another.
            ComposedEntryContainer(
                chatFeedEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.messageEntry(isInbound = true)),
                configuration = AttachmentConfiguration(),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                composer,
                1797504,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        2020639980,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2020639980, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ComposedEntryContainerKt.lambda\$2020639980.<anonymous> (ComposedEntryContainer.kt:534)")
            }
            ComposedEntryContainer(
                chatFeedEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.messageEntry(isInbound = true)).also {
                    // The flag is set on the new model before it is passed in, so this preview
                    // differs from the one above only in isLastInGroup.
                    it.isLastInGroup = false
                },
                configuration = AttachmentConfiguration(),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                composer,
                1797504,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda4: Function2<Composer, Int, Any?> = composableLambdaInstance(
        89518935,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(89518935, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ComposedEntryContainerKt.lambda\$89518935.<anonymous> (ComposedEntryContainer.kt:551)")
            }
            // Uses the shared PreviewTestData.entry instead of an inbound message entry, with
            // isLastInGroup left as the model sets it.
            ComposedEntryContainer(
                chatFeedEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entry),
                configuration = AttachmentConfiguration(),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                composer,
                1797504,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Component Preview */
    private val lambda5: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -780797713,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-780797713, changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposableSingletons\$ComposedEntryContainerKt.lambda\$-780797713.<anonymous> (ComposedEntryContainer.kt:568)")
            }
            ComposedEntryContainer(
                chatFeedEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entry).also {
                    // Applies the same isLastInGroup override as the second preview, this time to
                    // the shared entry.
                    it.isLastInGroup = false
                },
                configuration = AttachmentConfiguration(),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                rememberNoOp(composer),
                composer,
                1797504,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /** Returns a remembered callback that ignores its argument. */
    private fun rememberNoOp(composer: Composer): (Any?) -> Unit {
        // Reads the composer's next remembered slot; on the first composition that slot holds
        // Composer.Empty.
        var callback = composer.rememberedValue()
        // Only the first composition creates and stores the lambda. Later compositions get the
        // same instance, so the container sees callbacks that have not changed.
        if (callback == Composer.Empty) {
            callback = { _: Any? -> }
            composer.updateRememberedValue(callback)
        }
        // rememberedValue returns Any?, so the value is cast back to the callback type that was
        // stored above.
        @Suppress("UNCHECKED_CAST")
        return callback as (Any?) -> Unit
    }

    /**
     * The JVM name is fixed by the annotation; Kotlin callers still use getLambda1 to reach the
     * copy-label lambda.
     */
    @JvmName("getLambda\$126849417\$ui_release")
    fun getLambda1(): Function2<Composer, Int, Any?> {
        return lambda1
    }
}
