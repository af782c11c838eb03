/*
 * Pairs an order id with a last name; instances come only from the companion factories, which
 * uppercase and trim the name and, for a raw string id, uppercase the id too, and equality and
 * hashing use both fields.
 */
package com.obdario.domain.order.model

import java.util.Locale

/**
 * Pairs the Order Id and name and serializes it's value for storage purposes
 *
 */
@Suppress("unused")
class OrderIdLastnamePair private constructor(
    val orderId: OrderId,
    val lastname: String
) {

    /**
     * Returns the pair as "orderId/lastname"
     */
    override fun toString(): String {
        return "$orderId/$lastname"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderIdLastnamePair) return false

        if (orderId != other.orderId) return false
        if (lastname != other.lastname) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + lastname.hashCode()
        return result
    }

    companion object {

        /**
         * Example: of("ab12", " Smith ") gives the text "AB12/SMITH".
         */
        fun of(recLoc: String, lastname: String) = of(OrderId.withCleanup(recLoc), lastname)

        fun of(orderId: OrderId, lastname: String) = OrderIdLastnamePair(orderId, lastname.uppercase(Locale.ROOT).trim())

    }
}
