/*
 * Models GA4-style ecommerce analytics events as a sealed hierarchy, each pairing a fixed event
 * name with a Bundle of parameters. A caller builds one subclass from its items, then reads
 * eventName() and toBundle() to send it. Each call to toBundle() builds a fresh Bundle from the
 * constructor data. Most subclasses only pass their items to addEcommerceItems, while Purchase
 * also writes transaction fields and skips optional ones that are null. PaymentType maps payment
 * kinds to the strings used for item categories.
 */
package com.obdario.analytics.events

import android.os.Bundle
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.models.EcommerceItem
import com.obdario.analytics.models.addEcommerceItems

sealed class EcommerceEvent: IAnalyticsEvent {
    /**
     * Each subclass returns a constant here, so two events of the same type always share a name.
     */
    abstract fun eventName(): String
    abstract fun toBundle(): Bundle

    /**
     * The string value is private and is exposed only through valueForItemCategory.
     */
    enum class PaymentType(private val value: String) {
        Money("money"), Points("points"), UpgradeBenefit("upgrade_benefit"), Complimentary("complimentary"), Vouchers("vouchers");

        /**
         * True for every type other than Money and Points, so UpgradeBenefit, Complimentary and
         * Vouchers all count as complimentary.
         */
        fun isComplimentary(): Boolean {
            return this != Money && this != Points
        }

        /**
         * Complimentary and Vouchers both map to UpgradeBenefit's string: Vouchers yields
         * "upgrade_benefit", while Money yields "money" and Points yields "points".
         */
        fun valueForItemCategory(): String {
            return when(this) {
                Money, Points, UpgradeBenefit -> this.value
                Complimentary, Vouchers -> UpgradeBenefit.value
            }
        }
    }

    data class ViewItemList(private val items: List<EcommerceItem>): EcommerceEvent() {
        override fun eventName(): String {
            return "view_item_list"
        }

        /**
         * Encoded the same way as the other list events; only the event name tells them apart.
         */
        override fun toBundle(): Bundle {
            return Bundle().apply {
                addEcommerceItems(items)
            }
        }
    }

    data class ViewCart(private var items: List<EcommerceItem>): EcommerceEvent() {
        override fun eventName(): String {
            return "view_cart"
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                addEcommerceItems(items)
            }
        }
    }

    /**
     * The single item is wrapped in a one-element list so it uses the same bundle encoding as the
     * list-based events.
     */
    data class SelectItem(private val item: EcommerceItem): EcommerceEvent() {
        override fun eventName(): String {
            return "select_item"
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                addEcommerceItems(listOf(item))
            }
        }
    }

    data class AddToCart(private val items: List<EcommerceItem>): EcommerceEvent() {
        override fun eventName(): String {
            return "add_to_cart"
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                addEcommerceItems(items)
            }
        }
    }

    data class RemoveFromCart(private val items: List<EcommerceItem>): EcommerceEvent() {
        override fun eventName(): String {
            return "remove_from_cart"
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                addEcommerceItems(items)
            }
        }
    }

    data class BeginCheckout(private val items: List<EcommerceItem>): EcommerceEvent() {
        override fun eventName(): String {
            return "begin_checkout"
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                addEcommerceItems(items)
            }
        }
    }

    /**
     * @param transactionId is required
     */
    data class Purchase(
        private val transactionId: String,
        private val value: Double,
        private val currency: String,
        private val items: List<EcommerceItem>,
        private val dates: String? = null,
        private val allLocations: String? = null,
        private val tax: Double? = null,
        private val shipping: Double? = null,
        private val points: Int? = null,
        private val pointsUsed: Boolean = false,
        private val screen: AnalyticConstants.GA4.Screen
    ): EcommerceEvent() {
        override fun eventName(): String {
            return "purchase"
        }

        /**
         * Required keys are always written, with affiliation as a fixed string and screen_name
         * taken from the screen's gaScreenName. Each nullable field is added only when it is
         * non-null, so a missing tax leaves no "tax" key at all rather than a zero.
         */
        override fun toBundle(): Bundle {
            return Bundle().apply {
                putString("affiliation", "Obdario-app-MMB")
                putString("transaction_id", transactionId)
                putDouble("value", value)
                putString("currency", currency)
                putString("screen_name", screen.gaScreenName)
                addEcommerceItems(items)
                dates?.let {
                    putString("dates", it)
                }
                allLocations?.let {
                    putString("all_locations", it)
                }
                tax?.let {
                    putDouble("tax", it)
                }
                shipping?.let {
                    putDouble("shipping", it)
                }
                points?.let {
                    putInt("points", it)
                }
                // points_used is always present and is stored as the text "true" or "false", not
                // as a Bundle boolean.
                putString("points_used", pointsUsed.toString())
            }
        }
    }
}
