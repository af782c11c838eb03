/*
 * Shows a warning bottom sheet before the user leaves check-in, reusing the check-in-complete
 * layout with its status icon and passenger-rights link hidden. Texts come from a ui model read
 * from the arguments in onCreate and rendered in onViewCreated. The top button cancels seat
 * selections in the shared check-in view model and then closes the sheet, while the bottom button
 * only closes it.
 */
package com.obdario.ui.checkin.widgets.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.databinding.ViewCheckInCompleteBinding
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.model.CheckInExitWarnBottomSheetUiModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.setDebounceClickListener

class CheckInExitWarningBottomSheetFragment : BaseCheckInBottomSheetFragment<ViewCheckInCompleteBinding>() {

    private var uiModel: CheckInExitWarnBottomSheetUiModel? = null

    /**
     * Scoped to the mobileCheckInFragment nav graph, so it is the same instance the check-in
     * screens hold, and the seat cancellation reaches their state.
     */
    private val checkInViewModel: MobileCheckInViewModel by navGraphViewModels(R.id.mobileCheckInFragment)

    override val screenNameForAnalytics: Nothing? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewCheckInCompleteBinding {
        return ViewCheckInCompleteBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null without arguments, in which case nothing is rendered and the layout keeps its
        // defaults.
        uiModel = arguments?.let { CheckInExitWarnBottomSheetUiModel.fromBundle(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiModel?.let { renderUi(it) }
    }

    /**
     * Outside taps and drags cannot close the sheet, so the user must choose one of the two
     * buttons.
     */
    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = false

    private fun renderUi(uiModel: CheckInExitWarnBottomSheetUiModel) = with(binding) {
        val ctx = requireContext()

        statusIcon.isGone = true
        passengerRightsLink.isGone = true

        resultTitle.text = uiModel.title.getMessage(ctx)
        feedbackTitle.text = uiModel.description.getMessage(ctx)
        buttonFeedback.run {
            text = uiModel.topButtonTitle.getMessage(ctx)
            setDebounceClickListener {
                checkInViewModel.cancelSeatSelectionsFromExitWarning()
                dismiss()
            }
            icon = null
        }
        buttonClose.run {
            text = uiModel.bottomButtonTitle.getMessage(ctx)
            setDebounceClickListener {
                dismiss()
            }
        }
    }
}
