/*
 * Content-type lookup for each index of a lazy list, which reports null for every field.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

class IndexedItemContentTypeFunction(
    private val items: List<PreChatField>,
) : Function1<Int, Any?> {
    // Items carry no content type.
    override operator fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
