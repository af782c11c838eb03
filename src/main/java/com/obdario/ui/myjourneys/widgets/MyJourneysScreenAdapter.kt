package com.obdario.ui.myjourneys.widgets

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.obdario.ui.myjourneys.model.MyJourneysUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MyJourneysScreenAdapter(
    onJourneyClicked: (MyJourneysUiModel) -> Unit,
    onExpandButtonClicked: () -> Unit
) : AsyncListDifferDelegationAdapter<MyJourneysUiModel>(MyJourneysDiffCallback()) {

    /**
     * One pool is shared by all feed rows so nested content views can be reused across them.
     */
    private val feedContentSharedViewPool = RecyclerView.RecycledViewPool()
    /**
     * Scroll states are kept per viewId, so a feed row restores its horizontal position after
     * being recycled.
     */
    private val feedContentScrollStates = mutableMapOf<String, Parcelable?>()

    init {
        delegatesManager
            .addDelegate(getUpcomingJourneysDelegate(onJourneyClicked, onExpandButtonClicked))
            .addDelegate(
                getFeedDelegate(
                    feedContentSharedViewPool,
                    onScrollPositionChanged = { viewId, scrollState -> feedContentScrollStates[viewId] = scrollState },
                    onScrollPositionRequested = { viewId -> feedContentScrollStates[viewId] },
                )
            )
    }

    /**
     * Ids come from viewId hashes; two items with equal viewId or colliding hashes share an id.
     */
    override fun getItemId(position: Int) = items[position].viewId.hashCode().toLong()
}
