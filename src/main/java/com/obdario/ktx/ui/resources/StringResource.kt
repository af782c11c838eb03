/*
 * Declares parcelable, immutable text with a view-side getMessage(context) and a composable
 * getMessage(); unless overridden, both return empty text.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

/**
 * Object holding the string
 */
@Immutable
interface StringResource : Parcelable {
    fun getMessage(context: Context): CharSequence = ""

    /**
     * This default is separate from the context variant, so an implementation must override both
     * to show the same text in both places.
     */
    @Composable
    fun getMessage(): AnnotatedString = AnnotatedString("")

    /**
     * Make HTML links clickable
     */
    fun enableHtmlLinks(): Boolean = false
}
