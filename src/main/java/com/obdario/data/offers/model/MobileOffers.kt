/*
 * Models a mobile offers response that the Fuel deserializer decodes from JSON, logging and
 * reporting decode failures before rethrowing them. The quota lookup walks paxLevelQuotas from
 * variant to segment to passenger. The extensions lazily filter category services and test whether
 * every quota is a waitlist.
 */
package com.obdario.data.offers.model

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.containsSegmentId
import com.obdario.data.common.utils.serialization.kotlin.getDefaultJsonFormat
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.Serializable

@Serializable
data class MobileOffers(
    val categories: List<MobileGetOffersCategory>? = null,
    val oneUpgradeOffer: OneUpgradeOffer? = null,
    val paxLevelQuotas: List<PaxLevelQuota>? = null,
    val offersDisplayItems: List<AncillaryOffersDisplayItem>? = null,
    val extraSections: List<ExtraSections>? = null,
) {
    fun sellableNumberOfItems(
        variant: String,
        segmentId: String,
        passengerId: String
    ): Int {
        // Takes the first match at each level, so any later duplicates are ignored. A null quota
        // list or a missing variant, segment or passenger yields 0.
        return paxLevelQuotas?.firstOrNull {
            it.variants.contains(variant)
        }?.availableQuota?.firstOrNull {
            it.segmentId.containsSegmentId(segmentId)
        }?.passengers?.firstOrNull {
            it.passengerId == passengerId
        }?.sellableNumberItems ?: 0
    }

    object Deserializer : ResponseDeserializable<MobileOffers> {
        override fun deserialize(content: String): MobileOffers {
            val json = getDefaultJsonFormat()
            return try {
                json.decodeFromString(MobileOffers.serializer(), content)
            } catch (e: Throwable) {
                // Report the failure, then let the caller handle it
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
        }
    }
}

fun <S> List<MobileGetOffersCategory>.filterBy(
    categoryFilterCondition: (MobileGetOffersCategory) -> Boolean,
    serviceItemFilterCondition: (S) -> Boolean = { true },
    serviceItemValidityCondition: (S) -> Boolean = { true }
): Sequence<S> {
    // The sequence is lazy: categories are filtered, each kept category's services are flattened,
    // then both item predicates run in order.
    return this.asSequence()
            .filter { categoryFilterCondition(it) }
            .flatMap { c -> c.services as List<S> }
            .filter { serviceItem -> serviceItemFilterCondition(serviceItem) }
            .filter { serviceItem -> serviceItemValidityCondition(serviceItem) }
}

fun List<PaxLevelQuota>?.hasOnlyWaitListOption(): Boolean {
    val paxLevelQuotas = this ?: return false
    // Null and empty lists both give false, so an absent quota list never counts as waitlist-only.
    // Otherwise the result is true only when every entry has isWaitlist set.
    if (paxLevelQuotas.isEmpty()) return false

    val waitListOffers = paxLevelQuotas.asSequence().filter { it.isWaitlist }.toList()

    return waitListOffers.size == paxLevelQuotas.size
}
