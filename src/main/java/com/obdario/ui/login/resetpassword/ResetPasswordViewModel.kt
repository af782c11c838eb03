/*
 * Holds the reset-password screen state. Input checks go to ValidationRules. resetPassword runs
 * the request on the IO dispatcher and publishes loading, then either an error message or a
 * ResetUiModel, through resetUiState. The state starts idle, so collectors see idle until the
 * first reset call. getContactCustomerServiceText builds the help text and adds an underlined
 * clickable span when the link phrase appears in the body.
 */
package com.obdario.ui.login.resetpassword

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.obdario.R
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.domain.common.ValidationRules
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.SpannableStringResource
import com.obdario.logger.Log
import com.obdario.service.RestService
import com.obdario.ui.common.spans.ObdarioClickableSpan
import com.obdario.ui.login.resetpassword.data.ResetUiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ResetPasswordViewModel(appContext: Application) : BaseViewModel(appContext) {

    /**
     * Backing flow, written only inside resetPassword; the read-only view below lets the UI
     * collect without emitting.
     */
    private val _resetState = MutableStateFlow<UiViewState<ResetUiModel>>(UiViewState.idle())
    val resetUiState: StateFlow<UiViewState<ResetUiModel>> = _resetState

    fun isFPlusNumberValid(fPlusNumber: String): Boolean =
        ValidationRules.isMembershipNumberValid(number = fPlusNumber)

    fun isSurnameValid(surname: String): Boolean =
        ValidationRules.isSurnameValid(surname = surname)

    fun resetPassword(fPlusNumber: String, surname: String) {
        Log.d("resetPassword($fPlusNumber, $surname)")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _resetState.emit(value = UiViewState.loading())
                // In this destructured pair, a non-null error alone decides the state and result
                // is ignored.
                val (result, error) = RestService.resetPassword(fPlusNumber, surname)
                val state = error?.let {
                    // Only status 400 maps to the input-specific message; any other status, for
                    // example 500 or 404, shows the generic backend error.
                    val errorResId = when (error.response.statusCode) {
                        400 -> R.string.reset_password_error
                        else -> R.string.reset_password_backend_error
                    }
                    UiViewState.error(appContext.getString(errorResId))
                } ?: UiViewState.result(ResetUiModel(fPlusNumber, result?.description))
                _resetState.emit(value = state)
            }
        }
    }

    fun getContactCustomerServiceText(context: Context): SpannableStringResource {
        val link = AndroidStringResource(id = R.string.reset_password_help_text_link)
        val text = AndroidStringResource(id = R.string.reset_password_help_text)
        val linkIndexes = HashMap<AndroidStringResource, List<ObdarioClickableSpan>>()
        val linkText = link.getMessage(context)
        val textBody = text.getMessage(context)
        // The span is attached only when the link phrase occurs verbatim in the body; otherwise
        // the map stays empty and the text renders without a link.
        if (textBody.contains(linkText)) {
            linkIndexes[link] = listOf(
                ObdarioClickableSpan(
                    linkColorId = R.color.nordicBlue900,
                    underline = true,
                    action = { }
                )
            )
        }
        return SpannableStringResource(text, linkIndexes)
    }
}
