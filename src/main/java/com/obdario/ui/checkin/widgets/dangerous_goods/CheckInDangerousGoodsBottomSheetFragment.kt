/*
 * Shows the dangerous goods check-in step as a bottom sheet whose state lives in the check-in view
 * model shared across the navigation graph. On view creation it hides the confirm button, attaches
 * an empty section list, then collects the view model's dangerous goods state only while the view
 * is at least STARTED. Loading shows an overlay; a Result hides it and, when it carries data,
 * fills the header, optional banner, button text and sections, then reveals the button. Confirming
 * logs an analytics event, marks the step done in the shared view model and closes the sheet.
 */
package com.obdario.ui.checkin.widgets.dangerous_goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.databinding.ViewDangerousGoodsBinding
import com.obdario.ktx.ui.views.hideLoadingOverlay
import com.obdario.ktx.ui.views.showLoadingOverlay
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.model.DangerousGoodsUiModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.highlight.HighlightView
import com.obdario.ui.common.widgets.setDebounceClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckInDangerousGoodsBottomSheetFragment :
    BaseCheckInBottomSheetFragment<ViewDangerousGoodsBinding>() {

    /**
     * Scoped to the mobileCheckInFragment graph entry, so the step status written on confirm is
     * kept after this sheet is dismissed.
     */
    private val checkInViewModel: MobileCheckInViewModel by navGraphViewModels(R.id.mobileCheckInFragment)

    override val screenNameForAnalytics =
        AnalyticConstants.GA4.Screen.MobileCheckInRestrictedItems

    override fun createView(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewDangerousGoodsBinding {
        return ViewDangerousGoodsBinding.inflate(inflater, parent, attachToParent)
    }

    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing so the SectionAdapter is attached before any content can arrive;
        // otherwise the cast in updateContent would find no adapter and drop the sections.
        initView()
        observeDangerousGoodsContent()
    }

    private fun initView() {
        binding.actionButton.apply {
            // Stays hidden until updateContent receives data, so the step cannot be confirmed
            // before its content is shown.
            visibility = View.GONE
            setDebounceClickListener { onConfirmClick() }
        }

        initRecyclerView()
    }

    private fun observeDangerousGoodsContent() {
        checkInViewModel.dangerousGoodsUiModel.onEach {
            // Any state other than Loading or Result is ignored and leaves the overlay as it was;
            // a Result with null data only hides the overlay.
            when (it) {
                is UiViewState.Loading -> toggleLoading(true)
                is UiViewState.Result -> {
                    toggleLoading(false)
                    it.data?.let(::updateContent)
                }

                else -> {}
            }
        }.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED
        ).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun toggleLoading(show: Boolean) {
        binding.root.apply {
            if (show) {
                showLoadingOverlay(R.drawable.bg_opacity50_white_rad8, R.color.nordicBlue900)
            } else {
                hideLoadingOverlay()
            }
        }
    }

    private fun initRecyclerView() {
        binding.itemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = SectionAdapter()
        }
    }

    private fun onConfirmClick() {
        FirebaseGA4Analytics.trackEvent("checkin_restricted_items_confirm")
        // Sets DANGEROUS_GOODS to true before dismissing, while the fragment still holds the view
        // model.
        checkInViewModel.updateStepStatus(CheckInStepType.DANGEROUS_GOODS, true)
        dismiss()
    }

    private fun updateContent(uiModel: DangerousGoodsUiModel) {
        uiModel.content.restrictedItems.apply {
            binding.apply {
                titleTextView.text = header.title
                descriptionTextView.text = header.description
                // The container is cleared only when a banner is present, so a later result
                // without a banner leaves the earlier one in place.
                infoBanner?.let {
                    subviewContainer.removeAllViews()
                    subviewContainer.addView(HighlightView(binding.root.context).apply {
                        setUiModel(it.toHighlight())
                    })
                }

                // Resolved against the fragment's context, which is attached here because
                // collection runs only while the view is STARTED.
                actionButton.text = uiModel.actionButtonText.getMessage(requireContext())
                actionButton.visibility = View.VISIBLE

                // A safe cast, so if the list holds some other adapter the sections are skipped
                // rather than crashing.
                val adapter = itemsRecyclerView.adapter as? SectionAdapter
                adapter?.let {
                    // The whole list is replaced (the first result comes to an empty list), so the
                    // notify covers its new size, not only the rows it had before.
                    it.sections = sections
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
