/*
 * Key lookup for each index of a lazy list, resolving the field at that index for the supplied key
 * function.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

class IndexedItemKeyFunction(
    private val items: List<PreChatField>,
    private val key: (index: Int, item: PreChatField) -> Any,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        // An out-of-range index throws before key runs.
        return key(index, items[index])
    }
}
