/*
 * Shows the digital card in a bottom sheet that is stretched to the full screen height and drawn
 * with Compose. When the view is created, the screen view is logged, a show listener is registered
 * to size and expand the sheet, and the card model is read once from the view model. That model, a
 * design picked from its tier and junior flag, and the wallet-button state and callbacks are
 * handed to ShowCardScreen. The screen's close callback dismisses the sheet, and launch shows it
 * under its class name as tag.
 */
package com.obdario.ui.account.fpluscard

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.ui.account.bdui.showcard.ShowCardScreen
import com.obdario.ui.account.fpluscard.model.AddCardToWallet
import com.obdario.ui.account.fpluscard.model.CardDesignUiModel
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FPlusCardDetailsDialog : BottomSheetDialogFragment() {
  private val fPlusViewModel: FPlusCardViewModel by viewModel()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      // The cast throws a ClassCastException if the superclass ever returns a dialog that is not a
      // BottomSheetDialog.
      return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.DigitalCard, FPlusCardDetailsDialog::class.simpleName)
    // DialogFragment creates its dialog before onCreateView, so dialog is set here and the
    // listener runs once the sheet is shown.
    initHeightOnShow()

    fPlusViewModel.trackScreen(FPlusCardDetailsDialog::class.simpleName)

    // Read only once, when the view is created, so later profile changes do not refresh the sheet;
    // it is null when no profile is loaded.
    val fPlusUiModel = fPlusViewModel.getFPlusUiModel()

    return ComposeView(requireContext()).apply {
      setContent {
        val cardDesignUiModel = getCardDesignUiModel(fPlusUiModel)
        val addCardToWallet = AddCardToWallet(
          hideAddCardToWalletButton = fPlusViewModel.hideAddToWalletButton(),
          snackbarEvent = fPlusViewModel.snackbarEvent,
          addButtonState = fPlusViewModel.addToWallet,
          onGoogleButtonClick = { fPlusViewModel.addCardToGoogleWallet() },
        )

        ShowCardScreen(fPlusUiModel, cardDesignUiModel, addCardToWallet) {
          dismiss()
        }
      }
    }
  }

  private fun getCardDesignUiModel(uiModel: FPlusCardUiModel?): CardDesignUiModel {
    // Missing data falls back to defaults, so a null model gives CardDesignUiModel.from(BASIC,
    // false).
    val cardTier = uiModel?.cardTierLevel ?: TierLevel.BASIC
    val isJunior = uiModel?.isJunior ?: false
    return CardDesignUiModel.from(cardTier, isJunior)
  }

  private fun initHeightOnShow() {
    dialog?.setOnShowListener {
      val dialog = it as BottomSheetDialog
      // The non-null assertion throws if the Material sheet container with this id is not found.
      val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
      val layoutParams = bottomSheet.layoutParams
      // Uses the full physical display height from the system resources, not the height of the
      // window.
      layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
      bottomSheet.layoutParams = layoutParams
      val behavior = BottomSheetBehavior.from(bottomSheet)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      // Skipping the collapsed state means a downward drag dismisses the sheet instead of stopping
      // at the peek height.
      behavior.skipCollapsed = true
    }
  }

  companion object {
    fun launch(fragmentManager: FragmentManager) {
      FPlusCardDetailsDialog().show(fragmentManager, FPlusCardDetailsDialog::class.simpleName)
    }
  }
}
