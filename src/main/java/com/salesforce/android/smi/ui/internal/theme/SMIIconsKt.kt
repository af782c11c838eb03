package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.runtime.compositionLocalOf

/**
 * An object implementing SMIIcons with no overrides, so every icon comes from the interface's own
 * defaults.
 */
val defaultIcons = object : SMIIcons() {}

/**
 * Local for passing down [SMIIcons] through the composition tree. This should be provided
 * with an implementation of [SMIIcons] via [CompositionLocalProvider].
 */
val LocalIcons = compositionLocalOf<SMIIcons> { defaultIcons }
