/*
 * A RecyclerView adapter that shows each MenuFoodUiModel in the shared meal row layout as a name,
 * a price, optional points and an image. The row's select button and arrow are hidden. Each holder
 * is created with a click callback pointing to onItemClicked, which does nothing. The callback is
 * cleared when a row is recycled.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdario.databinding.ItemMealBinding
import com.obdario.ui.journey.meals.selection.model.MenuFoodUiModel

class OnboardMenuAdapter(
    private val items: List<MenuFoodUiModel>
) : RecyclerView.Adapter<OnboardMenuAdapter.OnboardMealViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardMealViewHolder {
        val binding = ItemMealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A bound reference to the adapter's handler is given to each new holder.
        return OnboardMealViewHolder(binding, ::onItemClicked)
    }

    override fun onBindViewHolder(holder: OnboardMealViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: OnboardMealViewHolder) {
        // The listener is not set again in bind, so after recycling, clicks on the reused holder
        // invoke nothing.
        holder.onClickListener = null
        super.onViewRecycled(holder)
    }

    // On-board menu items are display only, so clicks do nothing.
    private fun onItemClicked(position: Int) {
    }

    class OnboardMealViewHolder(
        private val binding: ItemMealBinding,
        var onClickListener: ((position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is
                // clicked while the adapter data is changing.
                onClickListener?.invoke(bindingAdapterPosition)
            }
            // These controls are hidden once, when the holder is created, because rows in this
            // list never show them.
            binding.btnSelect.visibility = View.GONE
            binding.rightArrow.visibility = View.GONE
        }

        fun bind(item: MenuFoodUiModel) = with(binding) {
            val context = root.context
            mealName.text = item.mealName.getMessage(context)

            mealPrice.text = item.mealPrice.getMessage(context)

            // Visibility is reset on every bind, so a recycled row that showed points is hidden
            // for an item without points.
            mealPoints.isVisible = false
            item.pointsDescription?.let {
                mealPoints.text = it.getMessage(context)
                mealPoints.isVisible = true
            }

            item.mealImage.loadTo(mealImage)
        }
    }
}
