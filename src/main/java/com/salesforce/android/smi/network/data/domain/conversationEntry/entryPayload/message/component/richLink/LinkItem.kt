/*
 * Pairs a link's url with its title and derives a Uri from that url when the object is built.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import android.net.Uri
import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * Class to store the Link.
 */
data class LinkItem(
    val url: String,
    val titleItem: TitleItem.TitleLinkItem,
) {
    /**
     * Declared outside the constructor, so data-class equals and copy ignore it.
     */
    @Transient
    val uri: Uri? = URLUtils.getToUriOrNull(url)
}
