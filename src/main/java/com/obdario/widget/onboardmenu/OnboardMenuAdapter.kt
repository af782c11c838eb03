/*
 * Binds each MenuFood into a meal_list_item row whose select button and arrow are always hidden.
 * Each row's image comes from the first media entry: embedded image bytes win over a URL loaded
 * with Picasso, and with neither a placeholder is used. The points line is shown only for items
 * with a points description. A tap posts the item to a private LiveData.
 */
package com.obdario.widget.onboardmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.obdario.R
import com.obdario.converters.GenericConverters
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import com.obdario.model.cms.MenuFood
import com.obdario.widget.freshmeal.MealSelector
import com.squareup.picasso.Picasso

class OnboardMenuAdapter(
    val context: Context,
    private val menuItems: List<MenuFood>
) : RecyclerView.Adapter<OnboardMenuAdapter.ViewHolder>() {

    /**
     * Click listener for items in the list
     */
     private val _onItemClickListener = MutableLiveData<MenuFood>()

    /**
     * Every view is looked up as nullable, so a layout without one of these ids leaves that field
     * null, and binding skips it through the safe calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val onboardItemImage: ImageView? = itemView.findViewById(R.id.meal_list_mealIcon)
        val onboardItemTitle: TextView? = itemView.findViewById(R.id.meal_list_mealTitle)
        val onboardItemPrice: TextView? = itemView.findViewById(R.id.meal_list_priceCurrency)
        val onboardItemPoint: TextView? = itemView.findViewById(R.id.meal_list_points)
        private val selectButton: MealSelector? = itemView.findViewById(R.id.meal_list_selectButton)
        private val rightArrow: ImageView? = itemView.findViewById(R.id.rightArrow)

        // Hidden once per holder when it is created. Binding never shows these views again, so
        // recycled rows keep them hidden.
        init {
            selectButton?.visibility = View.GONE
            rightArrow?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.meal_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first media entry is used; an empty media list is treated like no media.
        val item = menuItems[position]

        // Set image
        val media = item.media?.firstOrNull()
        // If imageData is present but toBitmap returns null, nothing is loaded, and media.data is
        // not tried as a fallback.
        if (media?.imageData != null) {
            val image = GenericConverters().toBitmap(media.imageData)
            if (image != null) {
                holder.onboardItemImage?.load(image)
            }
        } else if (media?.data != null) {
            // Picasso shows the placeholder until the URL image arrives.
            Picasso.get().load(media.data).placeholder(R.drawable.meal_placeholder_big).into(holder.onboardItemImage)
        } else {
            holder.onboardItemImage?.load(R.drawable.meal_placeholder_big)
        }

        // Set title
        holder.onboardItemTitle?.text = item.title

        // Set price
        holder.onboardItemPrice?.text = item.priceDescription?.fromHtml()

        // Set points if present
        holder.onboardItemPoint?.visibility = View.GONE
        // The GONE set just before runs on every bind, so a recycled holder never keeps points
        // from an earlier item. The format string receives pointsDescription as its argument.
        item.pointsDescription?.let { pointsDescription ->
            holder.onboardItemPoint?.apply {
                // Points are shown only when a description exists; they are hidden above
                // for items without points.
                this.text = this@OnboardMenuAdapter.context.getString(R.string.meals_list_points, pointsDescription).removePredefinedHtmlTags(false)
                visibility = View.VISIBLE
            }
        }

        // Set item click behaviour
        holder.itemView.setOnClickListener {
            // postValue hands the value to the main thread. If two taps are posted before it runs,
            // observers see only the last item.
            _onItemClickListener.postValue(item)
        }
    }

    override fun getItemCount(): Int {
        // The list is fixed at construction and no change notifications are sent, so the count
        // stays the same for the adapter's life.
        return menuItems.size
    }
}
