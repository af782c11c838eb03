package com.obdario.domain.order.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Order ID is the booking reference.
 * As an input it can be provided as both upper or lowercase, use [withCleanup] to bring it to the capitalized form
 *
 */
@SuppressLint("ParcelCreator")
@Keep
@Serializable(with = OrderIdSerializer::class)
@Parcelize
@JvmInline
value class OrderId(val value: String): Parcelable {

    /**
     * Only blank means invalid; an id of any length or character set that has non-whitespace text
     * passes.
     */
    @Suppress("unused")
    val isInvalid: Boolean
        get() = value.isBlank()

    /**
     * Returns the raw order id
     */
    override fun toString(): String = value

    companion object {

        // A null id becomes an empty one; otherwise the id is uppercased
        @Suppress("unused")
        @JvmStatic
        fun withCleanup(orderId: String?): OrderId {
            // The inner return exits the function, so the empty fallback applies only to null;
            // case is folded with the root locale.
            return orderId?.uppercase(Locale.ROOT).let { return OrderId(it.orEmpty()) }
        }

    }

}
