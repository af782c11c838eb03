/*
 * Shows an airport's terminal maps as swipeable pages, with a title and a page indicator that
 * follow the selected page. onCreate builds the view model factory, wires the title switcher,
 * pager and close button, then asks the view model to load maps for the airport code passed in the
 * launch intent. The view model keeps the map list and the selected page; the activity only draws
 * them, rebuilding title, indicator and pager adapter whenever a Result state arrives. Closing by
 * back press or the close icon plays the slide-down exit animation and then finishes.
 */
package com.obdario.ui.journey.terminalmap.all

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.activity.BaseVBActivity
import com.obdario.databinding.ActivityTerminalMapBinding
import com.obdario.databinding.ViewTerminalMapTitleBinding
import com.obdario.ui.common.extensions.extraNonNull
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.terminalmap.all.model.TerminalMapInfoUiModel
import com.obdario.ui.journey.terminalmap.all.widgets.TerminalMapPagerAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TerminalMapActivity : BaseVBActivity<ActivityTerminalMapBinding>() {

    /**
     * Assigned in onCreate; the viewModels lambda below reads it, so any access to viewModel
     * before initViewModelFactory throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: TerminalMapViewModelFactory

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen
        get() = AnalyticConstants.GA4.Screen.TerminalMap

    override val inflateViewBinding: (LayoutInflater) -> ActivityTerminalMapBinding =
        ActivityTerminalMapBinding::inflate

    private val viewModel: TerminalMapViewModel by viewModels { viewModelFactory }
    private val airportCode: String by extraNonNull(AIRPORT_CODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableBackPressCallback()
        // Must come before observeTerminalMaps and loadTerminalMaps, which are the first calls to
        // touch viewModel and so create it through the factory.
        initViewModelFactory()
        initTitleSwitcher()
        initViewPager()
        initCloseButton()
        observeTerminalMaps()
        // Runs after the observer is attached; the StateFlow still hands the latest state to a
        // later collector, so the order is not strictly needed for delivery.
        viewModel.loadTerminalMaps(airportCode)
    }

    override fun onBackPressedCallback() {
        super.onBackPressedCallback()
        // The exit animation is set before finish so it applies to this close.
        overrideTransition(this)
        finish()
    }

    private fun initViewModelFactory() {
        viewModelFactory = TerminalMapViewModelFactory(
            application = application,
        )
    }

    private fun initTitleSwitcher() {
        binding.terminalMapTitle.setFactory {
            ViewTerminalMapTitleBinding.inflate(layoutInflater).root
        }
    }

    private fun initViewPager() {
        binding.terminalMapPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // setSelectedPage returns true only for a new, in-range page, so title and
                // indicator are redrawn only when the selection really changes.
                if (viewModel.setSelectedPage(position)) {
                    setTitle()
                    setSelectedPageIndicator()
                }
            }
        })
    }

    private fun observeTerminalMaps() {
        viewModel.terminalMaps
            .onEach { state ->
                when (state) {
                    is UiViewState.Idle,
                    is UiViewState.Error,
                    is UiViewState.ErrorV2,
                    is UiViewState.Loading -> Unit  // do nothing
                    is UiViewState.Result -> {
                        // Title and indicator read the stored selectedPage, so they match the
                        // selection kept in the view model rather than the new adapter's start
                        // page.
                        setTitle()
                        setPagesIndicator(state.data.orEmpty())
                        setMapPages(state.data.orEmpty())
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    private fun setTitle() {
        binding.terminalMapTitle.setCurrentText(viewModel.getTitle(this))
    }

    private fun setMapPages(maps: List<TerminalMapInfoUiModel>) {
        binding.terminalMapPager.adapter = TerminalMapPagerAdapter(maps)
    }

    private fun setPagesIndicator(maps: List<TerminalMapInfoUiModel>) {
        // With exactly one map there is nothing to swipe between, so the indicator is hidden.
        if (maps.size == 1) {
            binding.terminalMapPageIndicator.isGone = true
        }
        binding.terminalMapPageIndicator.setNumberOfPages(maps.size)
        setSelectedPageIndicator()
    }

    private fun setSelectedPageIndicator() {
        binding.terminalMapPageIndicator.selectPage(viewModel.getSelectedPage())
    }

    private fun initCloseButton() {
        binding.terminalMapCloseIcon.setDebounceClickListener {
            overrideTransition(this)
            finish()
        }
        // Posted so the icon has been laid out; before layout its hit rect is empty and the
        // delegate would cover nothing.
        binding.terminalMapCloseIcon.post { // Change hit area of the button
            val extraMargin = resources.getDimensionPixelSize(R.dimen.terminal_map_close_button_hit_margin)
            val touchDelegate = getExpandedTouchDelegate(binding.terminalMapCloseIcon, extraMargin)
            (binding.terminalMapCloseIcon.parent as View).touchDelegate = touchDelegate
        }
    }

    private fun getExpandedTouchDelegate(view: View, marginPx: Int): TouchDelegate {
        val rect = Rect().apply {
            // The hit rect is in the parent's coordinates, which is why the delegate is installed
            // on the parent.
            view.getHitRect(this)
            top -= marginPx
            right += marginPx
            bottom += marginPx
            // Example: a 48×48 icon at (100,20) with a 16px margin gives a touch area from (84,4)
            // to (164,84).
            left -= marginPx
        }
        return TouchDelegate(rect, view)
    }

    companion object {
        private const val AIRPORT_CODE = "com.obdario.AIRPORT_CODE"
        fun launch(source: Activity, airportCode: String, overrideAnimation: Boolean = false) {
            val intent = Intent(source, TerminalMapActivity::class.java)
            // Read back in the new activity through extraNonNull under the same key.
            intent.putExtra(AIRPORT_CODE, airportCode)
            source.startActivity(intent)
            if (overrideAnimation) {
                @Suppress("DEPRECATION")
                source.overridePendingTransition(R.anim.slide_up, R.anim.hold)
            }
        }

        fun overrideTransition(activity: Activity, enterAnim: Int = 0, exitAnim: Int = R.anim.slide_down) {
            // API 34+ uses the close-type override; older versions fall back to the deprecated
            // pending-transition call, with the same default of no enter animation and slide-down
            // exit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    enterAnim,
                    exitAnim
                )
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(enterAnim, exitAnim)
            }
        }
    }
}
