/*
 * Wraps one identifier string as the non-name case of the sealed identifier type, with equality
 * and hashing based on that string alone.
 */
package com.obdario.model

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
class FfNumber(@JvmField val ffNumber: String) : FfNumberOrNames() {
    override fun toString(): String = ffNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FfNumber) return false
        if (ffNumber != other.ffNumber) return false
        return true
    }

    override fun hashCode(): Int = ffNumber.hashCode()

    companion object {
        // An empty string gives null, so this factory never builds an FfNumber with an empty
        // value.
        fun fromString(str: String): FfNumber? = if (str.isEmpty()) null else FfNumber(str)
    }
}
