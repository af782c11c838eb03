/*
 * Shows upcoming-bound offers in a RecyclerView and reports a tapped row back as its offer. The
 * adapter owns the current list, and each view holder reports only an adapter position, which
 * onOfferClicked maps back to an offer in that list. updateOffers replaces the list and rebinds
 * every row. The list size is passed into each bind so a row can size itself differently when it
 * is the only offer. After reset the click callback is null, so later taps do nothing.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdario.R
import com.obdario.databinding.OfferItemBinding
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.myjourneys.widgets.upcoming_bound.model.UpcomingBoundOfferUiModel

/**
 * onClick is a nullable var so reset can clear it, and the safe call in onOfferClicked skips taps
 * while it is null.
 */
class OfferListAdapter(private var onClick: ((UpcomingBoundOfferUiModel) -> Unit)?) :
    RecyclerView.Adapter<OfferListAdapter.OfferViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and no row is bound until updateOffers runs.
     */
    private var offers: List<UpcomingBoundOfferUiModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets onOfferClicked rather than onClick, so a tap reads the callback and list
        // the adapter holds at tap time.
        return OfferViewHolder(binding, ::onOfferClicked)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // The total count lets each row tell whether it is the only offer; with three offers every
        // row gets cardWidth back.
        holder.bind(offers[position], offers.size)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    fun updateOffers(newOffers: List<UpcomingBoundOfferUiModel>) {
        this.offers = newOffers
        // Every row is rebound, which also redoes the width choice in bind when the count moves
        // between 1 and more.
        notifyDataSetChanged()
    }

    fun reset() {
        onClick = null
    }

    private fun onOfferClicked(position: Int) {
        onClick?.invoke(offers[position])
    }

    class OfferViewHolder(
        private val binding: OfferItemBinding,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        // The title's padding as inflated, put back when a reused row shows a price again
        private val titlePadding = binding.offerTitle.run { Rect(paddingLeft, paddingTop, paddingRight, paddingBottom) }

        // The card's width as inflated, put back when a reused row is one of several offers again
        private val cardWidth = itemView.layoutParams.width

        init {
            binding.root.setDebounceClickListener {
                // bindingAdapterPosition can be NO_POSITION while the holder is detached, which
                // would make offers[position] throw, so such a tap is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClick(bindingAdapterPosition)
            }
        }

        fun bind(item: UpcomingBoundOfferUiModel, offerCount: Int) {
            val context = binding.root.context
            // A single offer stretches over the full width instead of being a carousel card
            if (offerCount == 1) {
                val singleItemRootLayoutParams = itemView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.root.layoutParams = singleItemRootLayoutParams

                val listItemPadding =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.padding_default)
                // This cast throws ClassCastException if the parent's layout params are not
                // MarginLayoutParams.
                val containerParams = singleItemRootLayoutParams as ViewGroup.MarginLayoutParams

                // Only the right margin is set, to padding_default, and the other three margins
                // become 0.
                containerParams.setMargins(0, 0, listItemPadding, 0)
                binding.root.layoutParams = containerParams
            } else {
                // Assigning layoutParams again, instead of only changing width, makes the view
                // request a new layout.
                binding.root.layoutParams = itemView.layoutParams.apply { width = cardWidth }
            }

            item.image.loadTo(binding.offerImage)
            binding.offerTitle.text = item.title.getMessage(context)

            if (item.priceString != null) {
                binding.offerDescription.text = item.priceString.getMessage(context)
                binding.offerDescription.visibility = View.VISIBLE
                binding.offerTitle.setPadding(titlePadding.left, titlePadding.top, titlePadding.right, titlePadding.bottom)
            } else {
                // GONE removes the description from the layout, not just from sight.
                binding.offerDescription.visibility = View.GONE

                // With no price, the title takes the hidden description's padding, and the branch
                // above restores titlePadding when a price returns.
                binding.offerTitle.setPadding(
                    binding.offerDescription.paddingLeft,
                    binding.offerDescription.paddingTop,
                    binding.offerDescription.paddingRight,
                    binding.offerDescription.paddingBottom
                )
            }
        }
    }
}
