/*
 * Bottom sheet that reads its UI model from the fragment arguments in onCreate, renders the
 * Compose screen in createView, and passes the user's choice to a check-in view model scoped to
 * the mobile check-in navigation graph. Because onCreate runs before createView, the model is
 * already set when content is composed; if it is missing, the sheet dismisses itself. Confirming
 * sets a flag before dismissing, and onDestroy reads that flag to decide whether check-in must
 * still be marked completed.
 */
package com.obdario.ui.checkin.widgets.vdb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.databinding.ViewVdbBinding
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.util.BrowserUtil

class VoluntaryDeniedBoardingBottomSheetFragment :
    BaseCheckInBottomSheetFragment<ViewVdbBinding>() {

    /**
     * navGraphViewModels ties this instance to the mobileCheckInFragment graph, so other
     * destinations in that graph share it.
     */
    val checkInViewModel: MobileCheckInViewModel
    by navGraphViewModels(R.id.mobileCheckInFragment)
    /**
     * Set only in onConfirmClick and read in onDestroy.
     */
    private var isSelectionDone = false

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen =
        AnalyticConstants.GA4.Screen.MobileCheckInVoluntaryNonBoardingScreen

    private var uiModel: VoluntaryDeniedBoardingUiModel? = null

    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, uiModel stays null, and createView then dismisses instead of drawing
        // the screen.
        uiModel = arguments?.let { VoluntaryDeniedBoardingUiModel.fromBundle(it) }
    }

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewVdbBinding {
        return ViewVdbBinding.inflate(layoutInflater, container, attachToRoot).apply {
            composeView.apply {
                // Ties the composition's lifetime to the fragment view's lifecycle rather than to
                // the fragment itself.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    uiModel?.run {
                        VoluntaryDeniedBoardingScreen(this, ::onClick, ::onConfirmClick)
                    } ?: dismiss()
                }
            }
        }
    }

    fun onClick() {
        requireContext().let { context ->
            BrowserUtil.openURLInBrowser(context, context.getString(R.string.vdb_passenger_rights_url))
        }
    }

    fun onConfirmClick(boarding: Boolean) {
        // This is set before dismiss() so that onDestroy does not call showCheckInCompleted a
        // second time, for example after a false choice.
        isSelectionDone = true
        if (boarding) {
            checkInViewModel.confirmVoluntaryDeniedBoarding()
        } else {
            checkInViewModel.showCheckInCompleted()
        }
        dismiss()
    }

    /**
     * Any close without a choice, other than a configuration change, falls back to completing
     * check-in, so the flow never stalls on this sheet.
     */
    override fun onDestroy() {
        // If activity is null, the check reads as not changing configurations, so the fallback
        // still runs.
        if (!isSelectionDone && activity?.isChangingConfigurations != true) {
            checkInViewModel.showCheckInCompleted()
        }
        super.onDestroy()
    }
}
