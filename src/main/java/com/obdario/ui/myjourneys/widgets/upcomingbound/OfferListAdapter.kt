package com.obdario.ui.myjourneys.widgets.upcomingbound

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.databinding.OfferItemBinding
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundOfferUiModel

/**
 * onClick is nullable so reset() can drop the callback; clicks after that are ignored.
 */
class OfferListAdapter(private var onClick: ((UpcomingBoundOfferUiModel) -> Unit)?) :
    RecyclerView.Adapter<OfferListAdapter.OfferViewHolder>() {

    private var offers: List<UpcomingBoundOfferUiModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding, ::onOfferClicked)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // The list size is passed so a row can widen itself when it is the only offer.
        holder.bind(offers[position], offers.size)
    }

    override fun getItemCount() = offers.size

    /**
     * Replaces the whole list and redraws every row, with no item diffing.
     */
    fun updateOffers(newOffers: List<UpcomingBoundOfferUiModel>) {
        offers = newOffers
        notifyDataSetChanged()
    }

    fun reset() {
        onClick = null
    }

    /**
     * Position comes from the holder at tap time; a tap while it is NO_POSITION never reaches here.
     */
    private fun onOfferClicked(position: Int) {
        onClick?.invoke(offers[position])
    }

    class OfferViewHolder(
        private val binding: OfferItemBinding,
        private val onClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // The title's padding as inflated, put back when a reused row shows a price again
        private val titlePadding = binding.offerTitle.run { Rect(paddingLeft, paddingTop, paddingRight, paddingBottom) }

        // The card's width as inflated, put back when a reused row is one of several offers again
        private val cardWidth = itemView.layoutParams.width

        init {
            binding.root.setDebounceClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClick(bindingAdapterPosition)
            }
        }

        fun bind(item: UpcomingBoundOfferUiModel, listSize: Int) {
            val context = binding.root.context

            // A holder reused later in a longer list gets the card's own width back; its end margin
            // comes from layout_marginEnd, which the margins set here do not replace.
            if (listSize == 1) {
                // A single offer stretches over the full width
                val layoutParams = itemView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.layoutParams = layoutParams
                val paddingDefault = itemView.context.resources.getDimensionPixelSize(R.dimen.padding_default)
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, paddingDefault, 0)
                binding.root.layoutParams = layoutParams
            } else {
                binding.root.layoutParams = itemView.layoutParams.apply { width = cardWidth }
            }

            item.image.loadTo(binding.offerImage)
            binding.offerTitle.text = item.title.getMessage(context)

            // Without a price the description is hidden and the title takes its padding; a later
            // item with a price shows the description again and gives the title back its own.
            if (item.priceString != null) {
                binding.offerDescription.text = item.priceString.getMessage(context)
                binding.offerDescription.visibility = View.VISIBLE
                binding.offerTitle.setPadding(titlePadding.left, titlePadding.top, titlePadding.right, titlePadding.bottom)
            } else {
                binding.offerDescription.visibility = View.GONE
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
