/*
 * Bottom sheet that shows the result of cancelling a check-in, reusing the check-in complete
 * layout. It hands that layout to CheckInCompleteBottomSheetFragment.updateContent for filling in.
 * The cancel parameters and the result model are both read from the fragment arguments in
 * onCreate; onViewCreated then renders the result if one was given. Retry repeats cancelCheckIn on
 * the shared JourneyViewModel and then dismisses, while confirm and redirect only dismiss. The
 * sheet cannot be closed by tapping outside it or by dragging.
 */
package com.obdario.ui.checkin.widgets.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.databinding.ViewCheckInCompleteBinding
import com.obdario.ui.checkin.model.CheckInResultUiModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.journey.JourneyViewModel
import com.obdario.ui.journey.model.CheckInCancelParams

class CheckInCancelBottomSheetFragment : BaseCheckInBottomSheetFragment<ViewCheckInCompleteBinding>() {

    /**
     * The view model is scoped to the journeyFragment navigation graph, so it is shared with the
     * other destinations in that graph. The graph must be on the back stack when this is first
     * accessed.
     */
    private val checkInViewModel: JourneyViewModel by navGraphViewModels(R.id.journeyFragment)

    private var checkInResultUiModel: CheckInResultUiModel? = null

    private var checkInCancelParams: CheckInCancelParams? = null

    override val screenNameForAnalytics: Nothing?
        get() = null

    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = false

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewCheckInCompleteBinding =
        ViewCheckInCompleteBinding.inflate(inflater, parent, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are parsed from the same arguments bundle, and each stays null when there
        // are no arguments.
        checkInCancelParams = arguments?.let { CheckInCancelParams.fromBundle(it) }
        checkInResultUiModel = arguments?.let { CheckInResultUiModel.fromBundle(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a result model, the layout stays as it was inflated and no click handlers are
        // wired.
        checkInResultUiModel?.let { result ->
            with(binding) {
                CheckInCompleteBottomSheetFragment.updateContent(
                    content = result,
                    binding = this,
                    context = requireContext(),
                    onRetryClick = ::onRetryClick,
                    onRedirectClick = ::onRedirectClick,
                    onConfirmClick = ::onConfirmClick,
                )
            }
        }
    }

    private fun onConfirmClick() {
        dismiss()
    }

    private fun onRedirectClick() {
        dismiss()
    }

    private fun onRetryClick() {
        // If the cancel parameters are missing, retry only dismisses the sheet.
        checkInCancelParams?.let {
            checkInViewModel.cancelCheckIn(it)
        }
        dismiss()
    }
}
