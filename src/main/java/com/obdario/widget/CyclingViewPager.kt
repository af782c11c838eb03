package com.obdario.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pager that looks endless by reporting Integer.MAX_VALUE pages and mapping positions back with
 * modulo.
 */
class CyclingViewPager constructor(context: Context, factory : ViewFactory) : ViewPager(context) {
    /**
     * [ViewFactory] generates a [View] for a given position, the total page count can also be specified in [.getCount].
     */
    interface ViewFactory {
        /**
         * Create a [View] at the desired `position`.
         */
        fun createView(position: Int): View

        /**
         * Get actual page count.
         * Note: do not return `Integer.MAX_VALUE` here, this will affect [.startIndex].
         */
        val count: Int
    }

    private val adapter : CyclingPagerAdapter = CyclingPagerAdapter(factory)

    init {
        setAdapter(adapter)
    }

    fun setPageIndicator(indicator: PageIndicator?) {
        if(indicator != null) {
            // The indicator shows the real count and page 0, and the pager jumps to the middle
            // position that maps to page 0.
            indicator.setNumberOfPages(adapter.realPageCount())
            indicator.selectPage(0)
            setCurrentItem(adapter.startIndex())
            super.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    indicator.selectPage(adapter.positionToRealPageIndex(position))
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })

        }
    }

    fun pageIndex(position: Int) = adapter.positionToRealPageIndex(position)

    /**
     * Adapter that cycles endlessly through the factory's pages.
     */
    internal inner class CyclingPagerAdapter(private val viewFactory: ViewFactory) : PagerAdapter() {
        override fun getCount(): Int {
            // A huge count lets the user swipe either way for a very long time before hitting an
            // end.
            return Integer.MAX_VALUE
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = viewFactory.createView(positionToRealPageIndex(position))
            container.addView(item)
            return item
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        fun realPageCount(): Int {
            return viewFactory.count
        }

        /**
         * Find the closest middle position that corresponds to `0`.
         * That is, decrease `Integer.MAX_VALUE / 2` until it is divisible by the page count.
         *
         * @return Page count corresponding to the first page
         */
        fun startIndex(): Int {
            // With 3 pages: MAX_VALUE / 2 is 1073741823, its remainder mod 3 is 0, so the start
            // stays 1073741823, which maps to page 0. A count of zero throws here.
            return Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % realPageCount()
        }

        /**
         * Convert position from `Integer.MAX_VALUE / 2` to an actual view position.
         */
        fun positionToRealPageIndex(position: Int): Int = position % realPageCount()
    }
}
