/*
 * Commands for a snackbar host: show a resource message, optionally with an action label, or hide.
 */
package com.obdario.ui.common.snackbar

import androidx.annotation.StringRes

sealed class SnackbarEvent {
    data class Show(@StringRes val message: Int, @StringRes val actionLabel: Int? = null) : SnackbarEvent()
    object Hide : SnackbarEvent()
}
