/*
 * Holds one commerce item's attributes and converts them into an Android Bundle keyed by Firebase
 * Analytics item parameters. toBundle always writes the id, the name and the complimentary flag.
 * It writes the other fields it handles only when they are non-null, so a missing value leaves no
 * key instead of a null entry. A few fields use literal string keys instead of
 * FirebaseAnalytics.Param constants. The companion factories return fixed ancillary items that
 * share a category, list id, list name and quantity of 1. They differ only in id, name and second
 * category.
 */
package com.obdario.analytics.models

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * https://firebase.google.com/docs/reference/android/com/google/firebase/analytics/FirebaseAnalytics.Param#ITEM_ID
 *
 * @param itemName The item's name.
 * @param quantity The quantity of items associated with an event.
 * @param currency The currency used to calculate the monetary value to an event, supplied as a 3-letter ISO_4217 currency code.
 * @param price The monetary price of the item, in units of the specified currency parameter.
 * @param points The points associated with an event.
 * @param itemVariant The items variant or unique code from the items.
 * @param index Specifies the location of a promotion, for example, position in a list
 * @param priceBonus The price in bonus points, where the item can be paid with them.
 * @param itemBrand The channel that sold the item (for example "Obdario-app-MMB").
 * @param location, cdxLocation The place in the app where the item is offered.
 */
data class EcommerceItem(
    val itemId: String,
    val itemName: String,
    val quantity: Int? = null,
    val currency: String? = null,
    val itemCategory: String? = null,
    val price: Double? = null,
    val priceBonus: Int? = null,
    val points: Int? = null,
    val itemBrand: String? = null,
    val itemCategory1: String? = null,
    val affiliation: String? = null,
    val itemCategory2: String? = null,
    val itemCategory3: String? = null,
    val itemVariant: String? = null,
    val itemListId: String? = null,
    val itemListName: String? = null,
    val index: Long? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val location: String? = null,
    val cdxLocation: String? = null,
    val isComplimentary: Boolean = false
) {

    /**
     * Builds a new Bundle on every call, so a caller that changes the result does not affect later
     * calls. Each put call is typed to match the field's Kotlin type (putInt, putDouble, putLong,
     * putBoolean), so numbers are stored as numbers rather than strings.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Id and name are non-null properties and are always written, so every bundle holds at
        // least these two keys plus the complimentary flag.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.itemId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, this.itemName)

        // Each null check skips the key entirely rather than storing null. For the numeric fields,
        // the check also smart-casts the nullable property to a non-null primitive so that putInt,
        // putDouble or putLong accepts it.
        if (this.itemCategory != null) bundle.putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY, this.itemCategory
        )
        // For example, the quantity of 1 set by the companion factories ends up as an Int entry
        // under QUANTITY.
        if (quantity != null) bundle.putInt(
            FirebaseAnalytics.Param.QUANTITY, this.quantity
        )
        if (this.currency != null) bundle.putString(
            FirebaseAnalytics.Param.CURRENCY, this.currency
        )
        // Price is stored as given in units of the currency, so 12.5 stays 12.5 and is not
        // converted to minor units.
        if (this.price != null) bundle.putDouble(
            FirebaseAnalytics.Param.PRICE, this.price
        )
        // Literal keys such as this one are the reported parameter names, so changing the string
        // changes what the analytics side receives.
        if (this.priceBonus != null) bundle.putInt("price_bonus", this.priceBonus)
        if (this.itemBrand != null) bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, this.itemBrand)
        if (this.itemCategory1 != null) bundle.putString("item_category1", this.itemCategory1)
        // The location field is written under the Firebase LOCATION_ID parameter, not under a key
        // named location.
        if (this.location != null) bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, this.location)
        // cdxLocation uses its own literal key, so it is sent alongside location rather than
        // replacing it.
        if (this.cdxLocation != null) bundle.putString("cdx_location", this.cdxLocation)
        if (this.affiliation != null) bundle.putString(
            FirebaseAnalytics.Param.AFFILIATION, this.affiliation
        )
        if (this.itemCategory2 != null) bundle.putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY2, this.itemCategory2
        )
        if (this.itemCategory3 != null) bundle.putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY3, this.itemCategory3
        )
        if (itemVariant != null) bundle.putString(
            FirebaseAnalytics.Param.ITEM_VARIANT, this.itemVariant
        )
        if (itemListId != null) bundle.putString(
            FirebaseAnalytics.Param.ITEM_LIST_ID, this.itemListId
        )
        if (itemListName != null) bundle.putString(
            FirebaseAnalytics.Param.ITEM_LIST_NAME, this.itemListName
        )
        // The index is a Long written with putLong, for example position 3 in a list.
        if (index != null) bundle.putLong(
            FirebaseAnalytics.Param.INDEX, this.index
        )
        if (promotionId != null) bundle.putString(
            FirebaseAnalytics.Param.PROMOTION_ID, this.promotionId
        )
        if (promotionName != null) bundle.putString(
            FirebaseAnalytics.Param.PROMOTION_NAME, this.promotionName
        )
        // This key is written even when the flag is false, so every bundle carries an explicit
        // true or false.
        bundle.putBoolean("item_complementary", this.isComplimentary)

        return bundle
    }

    /**
     * Each factory returns a new instance with quantity 1 and the shared category and list fields.
     * A caller can use the data class copy() to add per-event values such as price or currency
     * without changing the shared defaults.
     */
    companion object {
        /**
         * Id, name and itemCategory2 hold the same string, so reports grouped by any of the three
         * line up for this item.
         */
        fun buildUpgradeItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Upgrade",
                itemName = "Upgrade",
                itemCategory = "Ancillaries",
                itemCategory2 = "Upgrade",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1,
            )
        }

        fun buildBagItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Baggage",
                itemName = "Baggage",
                itemCategory = "Ancillaries",
                itemCategory2 = "Baggage",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1,
            )
        }

        fun buildSeatItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Seat",
                itemName = "Seat",
                itemCategory = "Ancillaries",
                itemCategory2 = "Seat",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1,
            )
        }

        fun buildWifiItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Wifi",
                itemName = "Wifi",
                itemCategory = "Ancillaries",
                itemCategory2 = "Wifi",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1
            )
        }

        fun buildLoungeItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Lounge",
                itemName = "Lounge",
                itemCategory = "Ancillaries",
                itemCategory2 = "Lounge",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1
            )
        }

        /**
         * Follows the same pattern as the other factories, with "Pet" as the id, the name and the
         * second category.
         */
        fun buildPetItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Pet",
                itemName = "Pet",
                itemCategory = "Ancillaries",
                itemCategory2 = "Pet",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1
            )
        }

        fun buildSportItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Sport",
                itemName = "Sport",
                itemCategory = "Ancillaries",
                itemCategory2 = "Sport",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1
            )
        }

        fun buildMealItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Meal",
                itemName = "Meal",
                itemCategory = "Ancillaries",
                itemCategory2 = "Meal",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1
            )
        }

        /**
         * The reported id is "Priority", which is shorter than this method's name.
         */
        fun buildPriorityServicesItem(): EcommerceItem {
            return EcommerceItem(
                itemId = "Priority",
                itemName = "Priority",
                itemCategory = "Ancillaries",
                itemCategory2 = "Priority",
                itemListId = "mmb-ancillaries-master",
                itemListName = "mmb-ancillaries-master",
                quantity = 1
            )
        }
    }
}
