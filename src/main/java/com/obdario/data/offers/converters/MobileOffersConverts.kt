/*
 * Converts offer models and lists of them to JSON strings and back, using the shared
 * defaultJsonFormat in both directions so a string is read with the same settings it was written
 * with. Each writer has a matching reader, and in every method a null input returns null without
 * running the serializer. List methods build a ListSerializer from the element's generated
 * serializer, while the single OneUpgradeOffer pair passes no serializer at all.
 */
package com.obdario.data.offers.converters

import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.data.offers.model.AncillaryOffersDisplayItem
import com.obdario.data.offers.model.ExtraSections
import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.OneUpgradeOffer
import com.obdario.data.offers.model.PaxLevelQuota
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

class MobileOffersConverts {
    fun ancillaryOfferCategoryListToString(ancillaryOffers: List<MobileGetOffersCategory>?): String? {
        return ancillaryOffers?.let {
            // A new serializer is built on every call; its element type must match the one in
            // stringToAncillaryOfferCategoryList, or stored strings will not decode back.
            val serializer = ListSerializer(MobileGetOffersCategory.serializer())
            defaultJsonFormat.encodeToJsonString(serializer, it)
        }
    }

    fun oneUpgradeOfferToString(oneUpgradeOffer: OneUpgradeOffer?): String? {
        // No explicit serializer is passed, so the helper must resolve it from the OneUpgradeOffer
        // type.
        return oneUpgradeOffer?.let { defaultJsonFormat.encodeToJsonString(it) }
    }

    fun extraSectionsToString(extraSections: List<ExtraSections>?): String? {
        return extraSections?.let {
            val serializer = ListSerializer(ExtraSections.serializer())
            defaultJsonFormat.encodeToJsonString(serializer, it)
        }
    }

    fun paxLevelQuotasToString(paxLevelQuotas: List<PaxLevelQuota>?): String? {
        return paxLevelQuotas?.let {
            val serializer = ListSerializer(PaxLevelQuota.serializer())
            defaultJsonFormat.encodeToJsonString(serializer, it)
        }
    }

    fun ancillaryOffersDisplayItemsToString(ancillaryOffersDisplayItems: List<AncillaryOffersDisplayItem>?): String? {
        return ancillaryOffersDisplayItems?.let {
            val serializer = ListSerializer(AncillaryOffersDisplayItem.serializer())
            defaultJsonFormat.encodeToJsonString(serializer, it)
        }
    }

    fun stringToAncillaryOfferCategoryList(ancillaryOfferCategoryListString: String?): List<MobileGetOffersCategory>? {
        return ancillaryOfferCategoryListString?.let {
            val serializer = ListSerializer(MobileGetOffersCategory.serializer())
            // The nullable serializer lets a stored JSON null literal decode to a null list rather
            // than fail, so callers get null for both a null string and a JSON null.
            defaultJsonFormat.decodeFromJsonString(serializer.nullable, it)
        }
    }

    fun stringToOneUpgradeOffer(oneUpgradeOffer: String?): OneUpgradeOffer? {
        // Unlike the list readers, this one passes no nullable serializer, so the target type
        // comes from the declared return type.
        return oneUpgradeOffer?.let { defaultJsonFormat.decodeFromJsonString(it) }
    }

    fun stringToExtraSections(extraSectionsString: String?): List<ExtraSections>? {
        return extraSectionsString?.let {
            val serializer = ListSerializer(ExtraSections.serializer())
            // Uses the same nullable list form as the other readers, so a JSON null gives null.
            defaultJsonFormat.decodeFromJsonString(serializer.nullable, it)
        }
    }

    fun stringToPaxLevelQuotas(paxLevelQuotas: String?): List<PaxLevelQuota>? {
        return paxLevelQuotas?.let {
            val serializer = ListSerializer(PaxLevelQuota.serializer())
            // Must stay paired with paxLevelQuotasToString so that quotas written there read back
            // as the same list.
            defaultJsonFormat.decodeFromJsonString(serializer.nullable, it)
        }
    }

    fun stringToAncillaryOffersDisplayItems(ancillaryOffersDisplayItemString: String?): List<AncillaryOffersDisplayItem>? {
        return ancillaryOffersDisplayItemString?.let {
            val serializer = ListSerializer(AncillaryOffersDisplayItem.serializer())
            // Uses the same ListSerializer element type as ancillaryOffersDisplayItemsToString, so
            // written display items decode back unchanged.
            defaultJsonFormat.decodeFromJsonString(serializer.nullable, it)
        }
    }
}
