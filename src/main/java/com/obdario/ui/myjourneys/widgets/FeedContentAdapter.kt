/*
 * Shows the content cards of one feed section through a single delegate, and the list differ
 * compares old and new lists off the main thread.
 */
package com.obdario.ui.myjourneys.widgets

import com.obdario.data.cms.myjourneys_feed.model.FeedSectionContent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class FeedContentAdapter : AsyncListDifferDelegationAdapter<FeedSectionContent>(FeedContentDiffCallback()) {
    init {
        delegatesManager.addDelegate(getFeedContentDelegate())
    }

    // The item id is derived from the content title
    override fun getItemId(position: Int) = items[position].title.hashCode().toLong()
}
