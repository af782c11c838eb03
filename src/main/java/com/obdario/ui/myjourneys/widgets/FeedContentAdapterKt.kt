/*
 * Builds the delegate that draws one feed content card: an optional image, a title, text passed
 * through removePredefinedHtmlTags, and an optional button that opens the action URL in a browser.
 * The click listener is set once when the holder is created and reads the current item on each
 * click, while bind refreshes every view for each new item. Both helpers set visibility in each
 * branch because a recycled holder still shows whatever the previous item left.
 */
package com.obdario.ui.myjourneys.widgets

import android.view.View
import com.obdario.data.cms.myjourneys_feed.model.FeedSectionContent
import com.obdario.databinding.ViewFeedContentBinding
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.resources.R
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.BrowserUtil
import com.obdario.util.obdarioImageRequestBuilder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun getFeedContentDelegate(): AdapterDelegate<List<FeedSectionContent>> =
    adapterDelegateViewBinding<FeedSectionContent, FeedSectionContent, ViewFeedContentBinding>(
    viewBinding = { layoutInflater, root -> ViewFeedContentBinding.inflate(layoutInflater, root, false) },
    block = {
        binding.button.setDebounceClickListener {
            // A click does nothing when there is no action or no URL.
            item.action?.url?.let { url ->
                BrowserUtil.openURLInBrowser(binding.root.context, url, "my-journeys")
            }
        }

        bind {
            bindImage()
            bindActionButton()
            binding.title.text = item.title
            binding.text.text = item.text.removePredefinedHtmlTags()
        }
    }
)

private fun AdapterDelegateViewBindingViewHolder<FeedSectionContent, ViewFeedContentBinding>.bindImage() {
    with(binding) {
        if (item.imageUrl != null) {
            // While the image loads, the emblem drawable is shown as a placeholder.
            NetworkImageResource(
                url = item.imageUrl,
                imageRequestBuilder = {
                    obdarioImageRequestBuilder(this)
                    placeholder(R.drawable.ic_obdario_emblem)
                }
            ).loadTo(image)
            image.visibility = View.VISIBLE
        } else {
            // Hiding the image instead of leaving it empty stops a recycled holder from showing
            // the previous item's picture.
            image.visibility = View.GONE
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<FeedSectionContent, ViewFeedContentBinding>.bindActionButton() {
    with(binding) {
        // The button appears only when the item has an action, and its label comes from that
        // action's text.
        if (item.action != null) {
            button.text = item.action!!.text
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }
}
