/*
 * Represents a last name and a first name joined by a percent sign, and converts to and from that
 * single string. toString and fromString reverse each other only when neither name contains the
 * separator.
 */
package com.obdario.model

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.google.common.base.Splitter
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
@SuppressLint("ParcelCreator")
class LastNameFirstNamePair(@JvmField val lastName: String, @JvmField val firstName: String) : FfNumberOrNames() {
    override fun toString(): String = "$lastName$separator$firstName"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastNameFirstNamePair) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        return true
    }

    /**
     * Both names feed the hash, which keeps it consistent with equals comparing both fields.
     */
    override fun hashCode(): Int = lastName.hashCode() * 31 + firstName.hashCode()

    companion object {
        val separator = '%'
        val splitter = Splitter.on(separator)
        fun fromString(str: String): LastNameFirstNamePair? {
            // Only exactly two parts give a pair: "Doe%Jane" does, while "Doe" or "a%b%c" gives
            // null.
            splitter.split(str).toList().let { return if (it.size == 2) LastNameFirstNamePair(it[0], it[1]) else null }
        }
    }
}
