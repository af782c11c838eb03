/*
 * Parses a stored identifier string into either a name pair or a plain FfNumber, choosing by
 * whether the name separator appears in it.
 */
package com.obdario.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@StabilityInferred(parameters = 0)
@SuppressLint("ParcelCreator")
// The creators are generated for the concrete subclasses
sealed class FfNumberOrNames : Parcelable {
    companion object {
        fun fromString(str: String): FfNumberOrNames? {
            // For example, "Smith%Anna" goes to the pair parser, "12345" becomes an FfNumber, and
            // an empty string gives null.
            return if (str.contains(LastNameFirstNamePair.separator, true)) {
                LastNameFirstNamePair.fromString(str)
            } else {
                FfNumber.fromString(str)
            }
        }
    }
}
