/*
 * Lists travelers by full name in a ListView, with a radio icon on each row, and allows one
 * selection. selectPax stores the traveler at a row index and redraws the list. getView then marks
 * as active only the row whose traveler equals the stored one, and getSelectedPax returns that
 * traveler, or null before any pick.
 */
package com.obdario.ui.bookingflow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obdario.R
import com.obdario.service.bookingflight.Traveler

class BookingFlowMultiPaxSelectorAdapter(private val context: Context,
                                        private val paxs: ArrayList<Traveler>) : BaseAdapter() {

    inner class ViewHolder(private var view: View) {
        val iv: ImageView = view.findViewById(R.id.itemSelectionImage)
        val name: TextView = view.findViewById(R.id.itemNameTv)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View

        // Row views are recycled: a new row gets a ViewHolder in its tag, and a reused row reads
        // the holder back instead of looking up its views again.
        if (convertView == null) {
            view = View.inflate(context, R.layout.bottom_sheet_body_add_journey_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val pax = getItem(position)

        holder.name.text = "${pax.firstName} ${pax.lastName}"

        // check if item is selected
        val position = selectedPax

        // Here position holds the selected traveler, not the row index; with no selection, every
        // row shows the inactive icon.
        if (position != null) {
            if (pax == position) holder.iv.setImageResource(R.drawable.ic_radio_btn_active)
            else holder.iv.setImageResource(R.drawable.ic_radio_btn_inactive)
        } else {
            holder.iv.setImageResource(R.drawable.ic_radio_btn_inactive)
        }

        return view
    }

    override fun getItem(position: Int): Traveler {
        return paxs[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private var selectedPax: Traveler? = null

    override fun getCount(): Int {
        return paxs.size
    }

    fun selectPax(position: Int) {
        selectedPax = paxs[position]
        notifyDataSetChanged()
    }

    fun getSelectedPax(): Traveler? {
        return selectedPax
    }

}
