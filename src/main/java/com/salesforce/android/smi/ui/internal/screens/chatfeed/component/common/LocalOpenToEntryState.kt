/*
 * Shares the entry focus state through the composition; readers with no provider above them get
 * EntryFocusState(null).
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val LocalEntryFocusState: ProvidableCompositionLocal<EntryFocusState> = compositionLocalOf {
    EntryFocusState(null)
}
