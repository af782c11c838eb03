/*
 * Shows one image page per entry in a list of nullable URLs: a non-null URL is loaded through
 * Picasso, while a null entry gets an emblem drawable whose colour depends on the tier given at
 * construction.
 */
package com.obdario.profileui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.Util
import com.obdario.model.profile.Profile
import com.squareup.picasso.Picasso

class BarcodeViewPagerAdapter(private val context: Context, private val urlForCodes: List<String?>, private val tier: Profile.Tier?) : RecyclerView.Adapter<BarcodeViewPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedLayout = LayoutInflater.from(context).inflate(R.layout.tier_card_view_pager_item, parent, false)
        return ViewHolder(inflatedLayout)
    }

    override fun getItemCount(): Int {
        return urlForCodes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = urlForCodes[position]
        if (url != null) {
            Picasso.get()
                    .load(url)
                    .resize(0, Util.dpToPx(200f))
                    .centerInside()
                    .into(holder.imageView)
        } else {
            // A null tier, like any tier other than BASIC or JUNIOR, gets the grey emblem.
            when (tier) {
                Profile.Tier.BASIC, Profile.Tier.JUNIOR ->
                    holder.imageView.setImageResource(R.drawable.ic_obdario_emblem_blue)
                else ->
                    holder.imageView.setImageResource(R.drawable.ic_obdario_emblem_grey)
            }

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.codeImage)
    }
}
