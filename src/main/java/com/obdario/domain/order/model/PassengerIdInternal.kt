/*
 * Turns a passenger into one text form, the order id and the FfNumberOrNames text joined by "^",
 * and parses that form back, returning null unless the text splits into exactly two usable parts.
 */
package com.obdario.domain.order.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.model.FfNumberOrNames
import com.google.common.base.Splitter
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Used as an internal representation of the passenger
 *
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class PassengerIdInternal(val orderId: OrderId, @JvmField val ffNumberOrNames: FfNumberOrNames) : Parcelable {

    override fun toString(): String {
        return "$orderId$separator$ffNumberOrNames"
    }

    companion object {

        @JvmStatic
        fun fromString(str: String) : PassengerIdInternal? {
            val split = Splitter.on(separator).split(str).toList()
            // Empty input or a part containing "^" yields null; the id is kept as written, without
            // withCleanup.
            return if (split.size == 2) PassengerIdInternal(OrderId(split[0]), FfNumberOrNames.fromString(split[1]) ?: return null) else null
        }

        const val separator = "^"
    }
}
