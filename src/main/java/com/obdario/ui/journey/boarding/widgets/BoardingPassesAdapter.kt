/*
 * Feeds a ViewPager with one view per boarding pass from the list given at construction. The pager
 * asks for each page by position, and a page is built, filled and attached only then. The pager
 * detaches it again when it drops it.
 */
package com.obdario.ui.journey.boarding.widgets

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.obdario.ui.journey.boarding.model.BoardingPassUiModel
import com.obdario.ui.journey.boarding.model.BoardingPassesUiModel

/**
 * One page a boarding pass; each page's root is tagged with its position under positionTag.
 */
class BoardingPassesAdapter(
    private val boardingPasses: BoardingPassesUiModel,
    private val positionTag: Int,
    private val googleWalletClickListener: (BoardingPassUiModel) -> Unit,
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = BoardingPassViewHolder(container, positionTag, position, googleWalletClickListener)
        holder.showBoardingPass(boardingPasses.items[position])
        container.addView(holder.view)
        // The page's view also serves as the key object that isViewFromObject later compares
        // against.
        return holder.view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * The count follows the list passed in at construction.
     */
    override fun getCount(): Int = boardingPasses.items.size
}
