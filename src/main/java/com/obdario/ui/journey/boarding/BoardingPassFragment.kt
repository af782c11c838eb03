/*
 * Shows the boarding passes of one order flight as swipeable pages with a matching page indicator,
 * and lets the user open a pass's wallet link. The view model loads the passes on creation, and
 * two of its flows are collected only while the view is at least STARTED: the pass state builds
 * the pager or leaves the screen on error, and the wallet URL state drives a loading overlay and
 * opens the returned link. Screen brightness is raised when the view is created and set back to
 * the returned value when the view is destroyed. Page changes are reported to the view model, and
 * rebuilt pagers start from the page it returns.
 */
package com.obdario.ui.journey.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentBoardingPassBinding
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.activity.increaseBrightness
import com.obdario.ktx.ui.activity.setBrightness
import com.obdario.ktx.ui.views.hideLoadingOverlay
import com.obdario.ktx.ui.views.showLoadingOverlay
import com.obdario.ui.common.extensions.hideNavigationBar
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.common.widgets.PageIndicator
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.boarding.model.BoardingPassUiModel
import com.obdario.ui.journey.boarding.model.BoardingPassesUiModel
import com.obdario.ui.journey.boarding.widgets.BoardingPassesAdapter
import com.obdario.ui.main.MainViewModel
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.longErrorToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BoardingPassFragment : BaseFragment<FragmentBoardingPassBinding>() {
    /**
     * Must be assigned in onCreate before viewModel is first read, because the viewModels lambda
     * reads this field lazily on first access.
     */
    private lateinit var viewModelFactory: BoardingPassViewModelFactory
    override val inflateViewBinding: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentBoardingPassBinding = FragmentBoardingPassBinding::inflate

    private val navArgs: BoardingPassFragmentArgs by navArgs()
    private val viewModel: BoardingPassViewModel by viewModels { viewModelFactory }
    private val mainViewModel by activityViewModels<MainViewModel>()

    private lateinit var pageIndicator: PageIndicator
    private lateinit var pager: ViewPager
    /**
     * View tag key handed to the adapter; the page change listener reads it back to find which
     * ScrollView child belongs to which page.
     */
    private val positionTag = R.id.boardingPass_positionTagId
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // ViewPager keeps neighbouring pages as children too, so only the ScrollView tagged with
        // the current item is scrolled back to the top.
        override fun onPageSelected(position: Int) {
            val currentItem = pager.currentItem
            pager.children.forEach {
                if (it is ScrollView && it.getTag(positionTag) as Int == currentItem) {
                    it.scrollTo(0, 0)
                }
            }
            viewModel.setSelectedPfi(position)
            pageIndicator.selectPage(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.BoardingPass

    private var originalBrightness: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is created before loadBoardingPasses touches viewModel; reversing these
        // calls would read the lateinit factory before it is set.
        createViewModelFactory()
        viewModel.loadBoardingPasses(navArgs.navArgOrderFlightKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
        hideNavigationBar()
        initCloseButton()
        observeBoardingPasses()
        observeGetGoogleWalletUrlStatus()

        // The value returned here is kept so onDestroyView can restore it; if it is null, no
        // restore happens.
        originalBrightness = requireActivity().increaseBrightness(0.7f, 180)

        pageIndicator = binding.pageIndicator
        pager = binding.pager
        pager.addOnPageChangeListener(onPageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Asks the activity-scoped view model to refresh this order each time the screen resumes,
        // using the order id from the navigation arguments.
        mainViewModel.updateOrder(navArgs.navArgOrderFlightKey.orderId)
    }

    override fun onDestroyView() {
        originalBrightness?.run {
            requireActivity().setBrightness(this)
        }
        // The listener is a fragment field that outlives the view and refers to pager, so it is
        // detached together with the view.
        binding.pager.removeOnPageChangeListener(onPageChangeListener)
        super.onDestroyView()
    }

    private fun createViewModelFactory() {
        viewModelFactory = BoardingPassViewModelFactory(
            orderService = OrderService.getInstance(),
            appContext = requireActivity().application
        )
    }

    private fun initCloseButton() {
        binding.close.setDebounceClickListener {
            findNavController().navigateUp()
        }
    }

    private fun observeBoardingPasses() {
        viewModel.boardingPasses
            .onEach { result ->
                when {
                    // A Result with null data is ignored, and loading or idle states fall to the
                    // no-op branch.
                    result is UiViewState.Result -> result.data?.let(::showBoardingPasses)
                    // Both error types close the screen instead of showing a message.
                    result is UiViewState.ErrorV2 ||
                            result is UiViewState.Error -> findNavController().navigateUp()
                    else -> {
                        // no-op
                    }
                }

            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeGetGoogleWalletUrlStatus() {
        viewModel.googleWalletUrlStatus
            .onEach { status ->
                when {
                    // The overlay is hidden first, then the link opens in a custom tab when
                    // supported, otherwise in the browser.
                    status is UiViewState.Result -> {
                        binding.root.hideLoadingOverlay()
                        status.data?.let { uri ->
                            if (BrowserUtil.isChromeTabsSupported(requireContext())) {
                                BrowserUtil.openUrlInChromeTabNoTrack(requireContext(), uri)
                            } else {
                                BrowserUtil.openURLInBrowserNoTrack(requireContext(), uri)
                            }
                        }
                        // Resetting to idle keeps the handled result from being acted on again
                        // when collection restarts after the view returns to STARTED.
                        viewModel.setIdleWalletUrlStatus()
                    }
                    status is UiViewState.Loading -> binding.root.showLoadingOverlay(
                        bgResourceId = R.drawable.bg_opacity50_white_rad8,
                        spinnerColor = R.color.nordicBlue900,
                    )
                    // Errors hide the overlay, show a long toast and reset to idle; any other
                    // state only hides the overlay.
                    status is UiViewState.Error ||
                            status is UiViewState.ErrorV2 -> {
                        binding.root.hideLoadingOverlay()
                        requireContext().longErrorToast(requireContext().getString(R.string.error_transaction_loading_error))
                        viewModel.setIdleWalletUrlStatus()
                    }
                    else -> binding.root.hideLoadingOverlay()
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showBoardingPasses(boardingPasses: BoardingPassesUiModel) {
        // The same selected page is passed to both the indicator and the pager so the two start in
        // step.
        val selectedPage = viewModel.getSelectedPage()
        initPagerIndicator(boardingPasses, selectedPage)
        initPager(boardingPasses, selectedPage)
    }

    private fun initPagerIndicator(boardingPasses: BoardingPassesUiModel, selectedPage: Int) {
        pageIndicator.setNumberOfPages(boardingPasses.items.size)
        pageIndicator.selectPage(selectedPage)
        if (boardingPasses.items.size > 1) {
            // Only multi-page sets get a description; for example, three passes give "3" followed
            // by the indicator text.
            pageIndicator.contentDescription = "${boardingPasses.items.size}${getString(R.string.page_indicator_description)}"
        }
    }

    private fun initPager(boardingPasses: BoardingPassesUiModel, selectedPage: Int) {
        // A new adapter is built on every emission, so the tag key and wallet click handler are
        // passed in again each time.
        pager.adapter = BoardingPassesAdapter(
            boardingPasses = boardingPasses,
            positionTag = positionTag,
            googleWalletClickListener = this::onGoogleWalletClick
        )
        // The page is selected after the new adapter is set so it indexes into the new items.
        pager.currentItem = selectedPage
        pager.adapter?.notifyDataSetChanged()
    }

    private fun onGoogleWalletClick(boardingPass: BoardingPassUiModel) {
        // Passes without a wallet URI ignore the click; the Elvis branch only makes the expression
        // yield Unit.
        boardingPass.googleWalletUri?.let {
            viewModel.getGoogleWalletUrl(it)
        } ?: Unit
    }
}
