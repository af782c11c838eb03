/*
 * Uses the view's window token, so nothing is hidden while the view is detached and the token is
 * null; flags 0 hides the keyboard however it was shown.
 */
package com.obdario.ktx.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Closes the soft keyboard shown for this view's window.
 */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
