/*
 * Parcelable result of a successful reset: the membership number and optional description.
 */
package com.obdario.ui.login.resetpassword.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetUiModel(val fPlusNumber: String, val description: String?) : Parcelable
