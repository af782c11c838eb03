/*
 * Keeps at most one offer button per offer type inside a flight details layout. Callers register
 * buttons with ensureVisible or disable them with hideButton, then call updateViews. updateViews
 * inserts enabled, detached buttons in priority order and puts the offers section at the top once
 * any button is enabled. It then detaches and forgets disabled buttons, and removes the section
 * when none remain enabled. getEcommerceItems reports visible buttons with their container
 * position.
 */
package com.obdario.ui.journey.widgets.offers

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.analytics.models.EcommerceItem
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ui.common.widgets.text.TitleTextView
import com.obdario.ui.journey.widgets.OfferType

class OfferButtonsHolder(context: Context, private var root: View?) {

    private val buttonInfoList = mutableMapOf<OfferType, OfferButtonInfo>()

    private fun isSomeButtonEnabled() = buttonInfoList.any { it.value.enabled }

    lateinit var detailsSectionLabel: TitleTextView
        private set
    private lateinit var offersSection: LinearLayout
    private lateinit var findFlightDetailsLinearLayout: LinearLayout
    private val offersContainer: LinearLayout

    init {
        findFlightDetailsLinearLayout = root!!.findViewById(R.id.flightDetailsLinearLayout)
        // If the layout has no existing section, a detached one is inflated here, and addSection
        // attaches it later.
        offersSection = findFlightDetailsLinearLayout.findViewById<LinearLayout>(R.id.offersSection)
                .takeIf { it != null } ?: View.inflate(context, R.layout.offers_flight_details_section, null) as LinearLayout
        offersContainer = offersSection.findViewById(R.id.offersContainer)
        detailsSectionLabel = offersSection.findViewById(R.id.forThisFlightLabel)
    }

    fun onDestroyView() {
        root = null
    }

    fun updateViews() {
        addOffers()
        addSection()
        handleDisabledButtons()
    }

    private fun addSection() {
        if (isSomeButtonEnabled() && offersSection.parent == null) {
            findFlightDetailsLinearLayout.addView(offersSection, 0)
        }
    }

    private fun addOffers() {
        var previousButtonInfo: OfferButtonInfo? = null
        // previousButtonInfo also advances past already attached buttons, so each new button lands
        // right after its neighbour with the next lower displayPriority.
        buttonInfoList.values.sortedWith(Comparator { buttonInfo1, buttonInfo2 -> buttonInfo1.offerType.displayPriority - buttonInfo2.offerType.displayPriority }).forEach {
            if (it.isShouldAdd()) {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 16.dpToPxInt(), 0, 0)
                addViewAfterAnother(it.button, previousButtonInfo?.button, layoutParams)
            }
            previousButtonInfo = it
        }
    }

    private fun handleDisabledButtons() {
        // A copy is iterated because entries are removed from the map inside the loop.
        buttonInfoList.values.toList().forEach {
            if (it.isShouldRemove()) {
                offersContainer.removeView(it.button)
                buttonInfoList.remove(it.offerType)
            }
        }
        if (!isSomeButtonEnabled() && offersSection.parent != null)
            findFlightDetailsLinearLayout.removeView(offersSection)
    }

    fun getEcommerceItems(): List<EcommerceItem> {
        // index is the 1-based position inside offersContainer
        return buttonInfoList.filter { entry -> entry.value.button.visibility == View.VISIBLE }
            .map { entry ->
                entry.value.ecommerceItem.copy(index = offersContainer.indexOfChild(entry.value.button) + 1L)
            }
    }

    private fun addViewAfterAnother(viewToAdd: View, addAfterThis: View?, layoutParams: LinearLayout.LayoutParams) {
        // For example, a predecessor at index 2 places the view at 3. A predecessor that is not in
        // the container gives -1 + 1 = 0, as does having no predecessor.
        val targetIndex = addAfterThis?.let {
            val possibleIndex = offersContainer.indexOfChild(addAfterThis) + 1
            // limit by the children count
            possibleIndex.coerceAtMost(offersContainer.childCount)
        } ?: 0
        offersContainer.addView(viewToAdd, targetIndex, layoutParams)
    }

    fun ensureVisible(contentId: String, offerType: OfferType, ecommerceItem: EcommerceItem, creator: () -> View) {
        val existingButtonInfo = buttonInfoList[offerType]
        if (existingButtonInfo != null) {
            // If the same content is already enabled, this returns early. Otherwise, including a
            // hidden entry with the same content, the old button is detached and replaced by a
            // fresh button from creator, which is attached only on the next updateViews.
            if (existingButtonInfo.contentId == contentId && existingButtonInfo.enabled) {
                return
            } else if (existingButtonInfo.button.parent != null)
                offersContainer.removeView(existingButtonInfo.button)
        }
        OfferButtonInfo(contentId, creator(), offerType, ecommerceItem).apply {
            enabled = true
        }.let { buttonInfo -> buttonInfoList.put(offerType, buttonInfo) }
    }

    /**
     * This only disables and hides the button; it stays attached and mapped until updateViews
     * removes it.
     */
    fun hideButton(offerType: OfferType) {
        buttonInfoList[offerType]?.apply {
            enabled = false
            button.visibility = View.GONE
        }
    }
}
