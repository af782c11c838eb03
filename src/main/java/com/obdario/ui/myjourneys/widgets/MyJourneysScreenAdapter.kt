/*
 * Drives the My Journeys list, which mixes an upcoming journeys section with horizontal feed
 * sections, each drawn by its own delegate. Every feed section holder owns its own
 * FeedContentAdapter, and all of them share one recycled view pool. Horizontal scroll positions
 * live in a map keyed by viewId: a position is saved when a holder is recycled and restored the
 * next time the same viewId is bound. The upcoming journeys section shows a loader, nothing, or
 * the journey list with an expand or collapse button, depending on its model.
 */
package com.obdario.ui.myjourneys.widgets

import com.obdario.data.order.model.OrderFlightKey
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.obdario.ui.myjourneys.model.MyJourneysUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obdario.R
import com.obdario.databinding.ViewFeedSectionBinding
import com.obdario.databinding.ViewUpcomingJourneysSectionBinding
import com.obdario.ui.common.widgets.recyclerview.LinearSpacingItemDecoration
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.myjourneys.model.FeedUiModel
import com.obdario.ui.myjourneys.model.JourneyUiModel
import com.obdario.ui.myjourneys.model.UpcomingJourneysUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class MyJourneysScreenAdapter(
    onJourneyClicked: (OrderFlightKey) -> Unit,
    onExpandButtonClicked: () -> Unit
) : AsyncListDifferDelegationAdapter<MyJourneysUiModel>(MyJourneysDiffCallback()) {

    /**
     * Shared by all feed section recyclers, so content card views can move between sections
     * instead of being inflated again for each one.
     */
    private val feedContentSharedViewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds the last saved layout state for each feed section viewId. A stored null restores the
     * same way as a missing entry.
     */
    private val feedContentScrollStates = mutableMapOf<String, Parcelable?>()

    init {
        delegatesManager
            .addDelegate(getUpcomingJourneysDelegate(onJourneyClicked, onExpandButtonClicked))
            .addDelegate(
                getFeedDelegate(
                    feedContentSharedViewPool,
                    saveFeedRecyclerState = { viewId, scrollState -> feedContentScrollStates[viewId] = scrollState },
                    getFeedRecyclerState = { viewId -> feedContentScrollStates[viewId] },
                )
            )
    }

    /**
     * Ids come from the hash of viewId, so models with the same viewId get the same id.
     */
    override fun getItemId(position: Int) = items[position].viewId.hashCode().toLong()
}

internal fun getFeedDelegate(
    feedContentSharedViewPool: RecyclerView.RecycledViewPool,
    saveFeedRecyclerState: (viewId: String, state: Parcelable?) -> Unit,
    getFeedRecyclerState: (viewId: String) -> Parcelable?,
): AdapterDelegate<List<MyJourneysUiModel>> = adapterDelegateViewBinding<FeedUiModel, MyJourneysUiModel, ViewFeedSectionBinding>(
    { layoutInflater, root -> ViewFeedSectionBinding.inflate(layoutInflater, root, false) }
) {
    // Each holder creates its own content adapter and sets up its nested recycler only once, in
    // this block. Each bind then swaps the content and the scroll state.
    val feedContentAdapter = FeedContentAdapter()
        .apply {
            // Stable ids come from the title hash in FeedContentAdapter.getItemId.
            setHasStableIds(true)
        }
    binding.contentRecycler.apply {
        addItemDecoration(LinearSpacingItemDecoration(context, R.dimen.padding_xx_small))
        setRecycledViewPool(feedContentSharedViewPool)
        adapter = feedContentAdapter
        (layoutManager as? LinearLayoutManager)?.let {
            // Sets how many items the nested horizontal list prefetches when the section comes
            // into view. This step is skipped if the layout manager is not a LinearLayoutManager.
            it.initialPrefetchItemCount = 4
        }
    }
    bind {
        binding.title.text = item.title
        binding.root.contentDescription = item.title
        showFeedContent(feedContentAdapter, this)
        // This runs on every bind, so a holder reused for another section either takes that
        // section's saved position or goes back to the start.
        restoreHorizontalScrollState(getFeedRecyclerState, this)
    }
    onViewRecycled {
        // At recycle time holder.item is still the section the holder last showed, so the state is
        // filed under the right viewId.
        saveFeedRecyclerStateOnRecycle(saveFeedRecyclerState, this)
    }
}

/**
 * The journey click callback reaches the shared adapter. The expand button only calls
 * onExpandButtonClicked, and the new model with its isExpanded value comes back through a later
 * bind.
 */
internal fun getUpcomingJourneysDelegate(
    onJourneyClicked: (OrderFlightKey) -> Unit,
    onExpandButtonClicked: () -> Unit,
): AdapterDelegate<List<MyJourneysUiModel>> {
    // One adapter instance is shared by every view holder of this delegate
    val upcomingJourneysAdapter = UpcomingJourneysAdapter(onJourneyClicked)
    return adapterDelegateViewBinding<UpcomingJourneysUiModel, MyJourneysUiModel, ViewUpcomingJourneysSectionBinding>(
        { layoutInflater, root -> ViewUpcomingJourneysSectionBinding.inflate(layoutInflater, root, false) }
    ) {
        // Turning off change animations on the default animator stops journey rows from
        // cross-fading when they are rebound with changed content.
        binding.upcomingJourneysRecycler.apply {
            addItemDecoration(LinearSpacingItemDecoration(context, R.dimen.padding_xx_small))
            adapter = upcomingJourneysAdapter

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        binding.expandCollapseButton.setDebounceClickListener {
            onExpandButtonClicked.invoke()
        }
        bind {
            // isLoading is checked first, so a loading model hides the list even if it holds
            // trips. Only a model that is not loading and has no trips hides both the progress bar
            // and the list.
            when {
                item.isLoading -> {
                    binding.progressBar.isVisible = true
                    binding.upcomingJourneysContainer.isVisible = false
                }

                item.hasNoTrips() -> {
                    binding.progressBar.isVisible = false
                    binding.upcomingJourneysContainer.isVisible = false
                }

                else -> {
                    showUpcomingTrips(upcomingJourneysAdapter, this)
                    showExpandCollapseButton(this)
                    binding.progressBar.isVisible = false
                    binding.upcomingJourneysContainer.isVisible = true
                }
            }
        }
    }
}

private fun showUpcomingTrips(
    upcomingJourneysAdapter: UpcomingJourneysAdapter,
    holder: AdapterDelegateViewBindingViewHolder<UpcomingJourneysUiModel, ViewUpcomingJourneysSectionBinding>,
) {
    // The nested adapter shows exactly the subset that getJourneysToShow returns.
    upcomingJourneysAdapter.setItems(holder.item.getJourneysToShow())
    // Posted so that item offsets are recomputed after the new list has had a chance to lay out.
    holder.binding.upcomingJourneysRecycler.post {
        holder.binding.upcomingJourneysRecycler.invalidateItemDecorations()
    }
}

private fun showExpandCollapseButton(holder: AdapterDelegateViewBindingViewHolder<UpcomingJourneysUiModel, ViewUpcomingJourneysSectionBinding>) {
    if (holder.item.shouldShowExpandButton()) {
        // When expanded the button reads show less; when collapsed, collapsedTripsAmount is
        // formatted into the show-more string, so a value of 3 produces that string with 3.
        val buttonText = if (holder.item.isExpanded) {
            holder.context.getString(R.string.myjourneys_btn_show_less)
        } else {
            holder.context.getString(
                R.string.myjourneys_btn_show_more,
                holder.item.collapsedTripsAmount
            )
        }
        with(holder.binding.expandCollapseButton) {
            text = buttonText
            contentDescription = buttonText
            isVisible = true
        }
    } else {
        holder.binding.expandCollapseButton.isVisible = false
    }
}

private fun showFeedContent(
    feedContentAdapter: FeedContentAdapter,
    holder: AdapterDelegateViewBindingViewHolder<FeedUiModel, ViewFeedSectionBinding>,
) {
    // The differ adapter compares the lists asynchronously, so the nested list can change after
    // bind returns.
    feedContentAdapter.setItems(holder.item.content)
}

private fun restoreHorizontalScrollState(
    getFeedRecyclerState: (viewId: String) -> Parcelable?,
    holder: AdapterDelegateViewBindingViewHolder<FeedUiModel, ViewFeedSectionBinding>,
) {
    val restoredScrollState = getFeedRecyclerState(holder.item.viewId)
    // A missing or null state means this section has no saved position yet, so it scrolls to
    // position 0. Without the reset, a reused holder would keep the scroll offset of the section
    // it showed before.
    if (restoredScrollState != null) {
        holder.binding.contentRecycler.layoutManager?.onRestoreInstanceState(restoredScrollState)
    } else {
        holder.binding.contentRecycler.layoutManager?.scrollToPosition(0)
    }
}

private fun saveFeedRecyclerStateOnRecycle(
    saveFeedRecyclerState: (viewId: String, state: Parcelable?) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<FeedUiModel, ViewFeedSectionBinding>,
) {
    // The saved state is null when the recycler has no layout manager. That null later makes the
    // section restart at position 0.
    saveFeedRecyclerState(
        holder.item.viewId,
        holder.binding.contentRecycler.layoutManager?.onSaveInstanceState()
    )
}
