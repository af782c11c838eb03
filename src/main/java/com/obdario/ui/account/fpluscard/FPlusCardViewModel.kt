/*
 * Holds the data and the add-to-wallet flow for the digital card sheet. It maps the current
 * profile to a card model and reads a remote-config flag that hides the wallet button.
 * addCardToGoogleWallet moves addToWallet from Idle to Loading, then to Result or Error, and logs
 * start, success and fail events along the way. A failure also emits a snackbar event on a shared
 * flow with no replay, so events that are emitted while nothing is collecting are dropped.
 */
package com.obdario.ui.account.fpluscard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.account.AccountService
import com.obdario.service.RemoteConfService
import com.obdario.ui.account.fpluscard.model.FPlusCardUiModel
import com.obdario.ui.common.snackbar.SnackbarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class FPlusCardViewModel(
  private val accountService: AccountService,
  private val languageService: LanguageRepository = LanguageRepository
) : ViewModel() {

  /**
   * Starts as Idle. Result carries the non-empty string returned by the service, and Error carries
   * a message.
   */
  private val _addToWallet = MutableStateFlow<UiViewState<String>>(UiViewState.Idle)
  val addToWallet: StateFlow<UiViewState<String>> = _addToWallet

  private val _snackbarEvent = MutableSharedFlow<SnackbarEvent>()
  val snackbarEvent = _snackbarEvent.asSharedFlow()

  fun getFPlusUiModel(): FPlusCardUiModel? {
    // Null when the profile flow has no value yet.
    return accountService.profile.value?.let { FPlusCardUiModel.from(it) }
  }

  fun hideAddToWalletButton(): Boolean {
    return RemoteConfService.getHideFCardAddToWallet()
  }

  fun addCardToGoogleWallet() {
    FirebaseGA4Analytics.trackEvent("card_to_wallet_start")
    // Ignores taps while an earlier request is still Loading. The start event above is still
    // logged for these ignored taps.
    if (_addToWallet.value == UiViewState.Loading) {
      return
    }
    viewModelScope.launch(Dispatchers.IO) {
      _addToWallet.value = UiViewState.Loading

      runCatching { accountService.addFPlusCardToGoogleWallet() }
        .onSuccess {
          // A null or empty reply counts as a failure, so "" ends in Error("Empty URL") with a
          // snackbar.
          if (!it.isNullOrEmpty()) {
            FirebaseGA4Analytics.trackEvent("card_to_wallet_success")
            _addToWallet.value = UiViewState.Result(it)
          } else {
            FirebaseGA4Analytics.trackEvent("card_to_wallet_fail")
            _addToWallet.value = UiViewState.Error("Empty URL")
            _snackbarEvent.emit(SnackbarEvent.Show(R.string.check_in_generic_error))
          }
        }
        .onFailure {
          FirebaseGA4Analytics.trackEvent("card_to_wallet_fail")
          // A throwable with a null message gives Error("").
          _addToWallet.value = UiViewState.Error(it.message.orEmpty())
          _snackbarEvent.emit(SnackbarEvent.Show(R.string.check_in_generic_error))
        }
    }
  }

  fun trackScreen(screenClass: String?) {
    FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.DigitalCard, screenClass)
  }
}
