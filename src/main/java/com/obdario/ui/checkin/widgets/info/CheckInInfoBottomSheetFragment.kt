/*
 * Shows a check-in info bottom sheet with two actions. One opens a feedback URL from the check-in
 * view model through BrowserUtil.openUrlInChromeTab. The other asks the same view model to
 * redirect to legacy check-in. Each action dismisses the sheet after its work.
 */
package com.obdario.ui.checkin.widgets.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.databinding.ViewCheckInInfoBinding
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.BrowserUtil

class CheckInInfoBottomSheetFragment : BaseCheckInBottomSheetFragment<ViewCheckInInfoBinding>() {

    override val screenNameForAnalytics: Nothing? = null

    /**
     * Scoped to the mobileCheckInFragment navigation graph, so this sheet and the other screens in
     * that graph share one MobileCheckInViewModel instance while the graph stays on the back
     * stack.
     */
    private val checkInViewModel: MobileCheckInViewModel by navGraphViewModels(
            navGraphId = R.id.mobileCheckInFragment,
    )

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewCheckInInfoBinding =
        ViewCheckInInfoBinding.inflate(inflater, parent, attachToParent)

    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.buttonFeedback.setDebounceClickListener {
            onFeedbackClick()
        }
        binding.buttonOlderCheckIn.setDebounceClickListener {
            onLegacyCheckInClick()
        }
    }

    private fun onFeedbackClick() {
        val feedbackUrl = checkInViewModel.getFeedbackUrl()
        // Context is null once the fragment is detached; the URL is then not opened, but dismiss()
        // still runs.
        context?.let { ctx -> BrowserUtil.openUrlInChromeTab(ctx, feedbackUrl) }
        dismiss()
    }

    private fun onLegacyCheckInClick() {
        checkInViewModel.redirectToLegacyCheckIn()
        dismiss()
    }
}
