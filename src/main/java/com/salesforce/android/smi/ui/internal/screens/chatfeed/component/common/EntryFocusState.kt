/*
 * Records whether the entry named by entryId has already been focused, scrolled to or animated.
 * Each of the three flags latches once it is set to true. The remembered derived states stay true
 * only for the matching id until the related flag is set. Equality and hashing depend on entryId
 * alone.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Track the current focus state for #[Entry] item display.
 */
internal class EntryFocusState(val entryId: String?) {

    /**
     * The setter latches: an assignment is applied only while the field is false, so once it is
     * true it stays true.
     */
    var isFocused: Boolean = false
        set(value) {
            if (!field) {
                field = value
            }
        }

    var isScrolled: Boolean = false
        set(value) {
            if (!field) {
                field = value
            }
        }

    var isAnimated: Boolean = false
        set(value) {
            if (!field) {
                field = value
            }
        }

    @Composable
    fun rememberFocusedState(id: String): State<Boolean> {
        // Gives true only while focus has not happened yet and the id matches entryId. remember
        // has no keys, so the id from the first composition is the one kept.
        return remember { derivedStateOf { !isFocused && entryId == id } }
    }

    @Composable
    fun rememberAnimatedState(id: String): State<Boolean> {
        return remember { derivedStateOf { !isAnimated && entryId == id } }
    }

    /**
     * Only entryId is compared. Two states for the same entry are equal even when their flags
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryFocusState) return false

        if (entryId != other.entryId) return false

        return true
    }

    override fun hashCode(): Int {
        return entryId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EntryFocusState(entryId=$entryId)"
    }
}
