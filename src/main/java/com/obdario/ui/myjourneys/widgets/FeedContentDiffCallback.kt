/*
 * Lets DiffUtil match rows by title and then compare them with equals. A row whose title changes
 * counts as one removal and one insertion, and any other change counts as an update.
 */
package com.obdario.ui.myjourneys.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.data.cms.myjourneys_feed.model.FeedSectionContent

/**
 * A feed row is the same item when its title is, as the adapter's item ids are; its contents are
 * the same when every field is.
 */
internal class FeedContentDiffCallback : DiffUtil.ItemCallback<FeedSectionContent>() {
    override fun areItemsTheSame(oldItem: FeedSectionContent, newItem: FeedSectionContent): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: FeedSectionContent, newItem: FeedSectionContent): Boolean =
        oldItem == newItem
}
