/*
 * Manages the offer buttons inside an offers section at the top of a flight details layout.
 * addInfo registers each button found in the offers container, and callers toggle the enabled flag
 * on the returned info. updateViews then reconciles the view tree: enabled but detached buttons
 * are inserted in priority order, and the section is attached once any button is enabled. After
 * that, either the whole section is detached when no button is enabled, or disabled buttons are
 * detached one by one. buttonInfoList is the shared state that all of these steps read.
 */
package com.obdario.offersui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.Util
import com.obdario.offers.OfferType
import com.google.common.collect.ImmutableSet

class OfferButtonsContext(context: Context, val root: View) {

    /**
     * Resolved lazily on first use; the !! throws if root has no flightDetailsLinearLayout.
     */
    private val findFlightDetailsLinearLayout by lazy { root.findViewById<LinearLayout>(R.id.flightDetailsLinearLayout)!! }

    // Reuses the section already present in the layout, otherwise inflates a new one
    private var offersSection: LinearLayout = findFlightDetailsLinearLayout.findViewById(R.id.offersSection)
            ?: View.inflate(context, R.layout.offers_flight_details_section, null) as LinearLayout
    private val offersContainer: LinearLayout = offersSection.findViewById<LinearLayout>(R.id.offersContainer)!!

    private val buttonInfoList = ArrayList<OfferButtonInfo>()

    fun getCurrentButtonTypes(): ImmutableSet<OfferType> {
        val builder = ImmutableSet.Builder<OfferType>()
        buttonInfoList.forEach {
            if (it.enabled) builder.add(it.offerType)
        }
        return builder.build()
    }

    private fun isSomeButtonEnabled(): Boolean = buttonInfoList.any { it.enabled }

    fun updateViews() {
        addOffers()
        addSection()

        val offerTypes = ImmutableSet.Builder<OfferType>()

        val isSectionRemoved = removeSection(offerTypes)

        // When the section was detached, disabled buttons stay inside it; they still have a
        // parent, so re-enabling them later does not add them a second time.
        if (!isSectionRemoved) removeOffers(offerTypes)
    }

    private fun addSection() {
        if (isSomeButtonEnabled() && offersSection.parent == null) {
            findFlightDetailsLinearLayout.addView(offersSection, 0)
        }
    }

    private fun addOffers() {
        var previousButton: View? = null

        // Sorts ascending by displayPriority, e.g. MEAL (3) lands before EXTRA_BAG (4) regardless
        // of registration order.
        buttonInfoList.sortWith { first, second -> first.offerType.displayPriority - second.offerType.displayPriority }
        buttonInfoList.forEach {
            if (it.isShouldAdd) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, Util.dpToPx(16f), 0, 0)
                addViewAfterAnother(it.button, previousButton, params)
            }

            // Any button with a view becomes the anchor, even when it is not attached; for such an
            // anchor indexOfChild returns -1, so the next insert goes to index 0.
            previousButton = it.button ?: previousButton
        }
    }

    private fun removeOffers(offerTypes: ImmutableSet.Builder<OfferType>) {
        buttonInfoList.forEach {
            if (it.isShouldRemove) {
                offerTypes.add(it.offerType)
                offersContainer.removeView(it.button)
            }
        }
    }

    private fun removeSection(offerTypes: ImmutableSet.Builder<OfferType>): Boolean {
        buttonInfoList.forEach {
            if (it.isShouldRemove) {
                offerTypes.add(it.offerType)
            }
        }
        if (!isSomeButtonEnabled() && offersSection.parent != null) {
            findFlightDetailsLinearLayout.removeView(offersSection)
            return true
        }
        return false
    }

    private fun addViewAfterAnother(button: View?, previousButton: View?, params: LinearLayout.LayoutParams) {
        val index = if (previousButton != null) (offersContainer.indexOfChild(previousButton) + 1).coerceAtMost(offersContainer.childCount) else 0

        offersContainer.addView(button, index, params)
    }

    fun addInfo(id: Int, offerType: OfferType): OfferButtonInfo {
        val info = OfferButtonInfo(offersContainer.findViewById(id), offerType)

        buttonInfoList.add(info)

        return info
    }
}
