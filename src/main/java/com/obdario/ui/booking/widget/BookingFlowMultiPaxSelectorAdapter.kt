/*
 * Backs a single-choice passenger list in which each row shows a traveler's full name and a radio
 * icon. selectPax stores the chosen entry and asks for a redraw. getView then marks as active only
 * the rows equal to that entry, and callers read the choice through selectedPax. Rows are
 * recycled, with their holder kept in the view tag.
 */
package com.obdario.ui.booking.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.obdario.R
import com.obdario.service.bookingflight.Traveler

class BookingFlowMultiPaxSelectorAdapter(
    private val context: Context,
    private val paxs: ArrayList<*>
) : BaseAdapter() {

    /**
     * This is null until the first selectPax call, and only selectPax can change it.
     */
    var selectedPax: Traveler? = null
        private set

    fun selectPax(position: Int) {
        selectedPax = paxs[position] as Traveler?
        notifyDataSetChanged()
    }

    inner class ViewHolder(private var view: View) {
        val iv: ImageView
        val name: TextView

        init {
            iv = view.findViewById(R.id.itemSelectionImage) as ImageView
            name = this.view.findViewById(R.id.itemNameTv) as TextView
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var holder: ViewHolder
        val view: View
        // A fresh row is inflated only when there is nothing to recycle. Its holder is stored in
        // the tag so that later reuse skips the findViewById lookups.
        if (convertView == null) {
            view = View.inflate(context, R.layout.bottom_sheet_body_add_journey_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)

        holder.name.text = "${item.firstName} ${item.lastName}"
        // The check uses ==, which is Traveler's equals, so any row equal to the selection shows
        // as active.
        if (selectedPax != null && item == selectedPax) {
            holder.iv.setImageResource(R.drawable.ic_radio_btn_active)
        } else {
            holder.iv.setImageResource(R.drawable.ic_radio_btn_inactive)
        }
        // The description repeats the displayed name so that accessibility services read the row.
        view.contentDescription = "${item.firstName} ${item.lastName}"
        return view
    }

    override fun getItem(position: Int): Traveler {
        return paxs[position] as Traveler
    }

    override fun getItemId(position: Int): Long {
        // Ids are the positions themselves, so they are not stable if the list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return paxs.size
    }

}
