/*
 * Tracks how many quota-limited ancillary items each passenger can still select on one flight
 * segment, counted per group of variants. The constructor turns the grouped pax-level quotas into
 * holders keyed by passenger, each with an initial quota and a map of selected amounts per
 * variant. updateLeftQuotaIfQuotaBasedVariant rewrites a holder's leftQuota,
 * getLeftQuotaForPassenger reads it, and the bottom-sheet method previews a value without storing
 * it.
 */
package com.obdario.ui.journey.ancillaries

import com.obdario.data.common.utils.equalsSegmentId
import com.obdario.data.offers.model.PaxLevelQuota
import com.obdario.data.order.model.PassengerId
import kotlin.math.max

class QuotasDelegate(grouppedPaxLevelQuotas: List<PaxLevelQuota>, segmentId: String) {

    /**
     * A passenger can map to several holders when more than one quota group lists them for this
     * segment.
     */
    private val passengerIdToQuotaHoldersMap = buildQuotaHolders(grouppedPaxLevelQuotas, segmentId)
    /**
     * Holds every variant named by any group, even groups with no availability entry for the
     * segment, so a variant can be quota based while no holder exists for it.
     */
    private val quotaBasedVariants = grouppedPaxLevelQuotas
        .asSequence()
        .map { it.variants }
        .flatten()
        .toSet()

    fun updateLeftQuotaIfQuotaBasedVariant(passengerId: PassengerId, variant: String, newSelectedAmount: Int) {
        if (!isVariantQuotaBased(variant)) {
            return
        }
        val quota = findQuotaHolder(passengerId, variant) ?: return
        quota.selectedPerVariant[variant] = newSelectedAmount
        // The sum runs over all variants in the group and the result is floored at zero. For
        // example, with an initial quota of 3, XC20 at 1 and XC10 now 1, the left quota is 1,
        // while a new amount of 4 gives 0.
        quota.leftQuota = max(0, quota.initialQuota - quota.selectedPerVariant.values.sum())
    }

    fun getLeftQuotaForPassenger(passengerId: PassengerId, variant: String): Int? {
        return findQuotaHolder(passengerId, variant)?.leftQuota
    }

    fun isVariantQuotaBased(variant: String) = variant in quotaBasedVariants

    //Here we need to calculate the left quota considering the amounts selected for the other variants of the same quota
    fun calculateTempQuotaForBottomSheetIfQuotaBasedVariant(
        passengerId: PassengerId,
        selectedVariant: String,
        newSelectedAmount: Int
    ): Int? {
        if (!isVariantQuotaBased(selectedVariant)) {
            return null
        }
        val quota = findQuotaHolder(passengerId, selectedVariant) ?: return null
        // Same sum as the stored update, but the selected variant's amount is replaced by
        // newSelectedAmount and nothing is written back.
        val selectedAmountInTotal = quota.selectedPerVariant.map { (variant, amount) ->
            if (variant == selectedVariant) {
                newSelectedAmount
            } else {
                amount
            }
        }.sum()
        return max(0, quota.initialQuota - selectedAmountInTotal)
    }

    //For each passenger, for each pax level quota.
    // If we have passenger level quotas then each passenger will have a separate variants list.
    // for e.g. for paxid 1, variants:- XC20, XC10 and paxid 2 for variants XC
    // Else, variants list will be same.
    private fun buildQuotaHolders(grouppedPaxLevelQuotas: List<PaxLevelQuota>, segmentId: String) =
        grouppedPaxLevelQuotas
            .asSequence()
            .mapNotNull { paxLevelQuota ->
                val variants = paxLevelQuota.variants.toSet()
                // Passengers with no sellable items are dropped here, so no holder exists for
                // them.
                paxLevelQuota.availableQuota
                    ?.find { it.segmentId.equalsSegmentId(segmentId) }
                    ?.passengers
                    ?.filter { it.sellableNumberItems > 0 }
                    ?.associate { passenger ->
                        PassengerId(passenger.passengerId) to
                            QuotaHolder(
                                variants = variants,
                                initialQuota = passenger.sellableNumberItems,
                                leftQuota = passenger.sellableNumberItems,
                                selectedPerVariant = variants
                                    .associateWith { 0 }
                                    .toMutableMap()
                            )
                    }
            }
            .flatMap { it.entries }
            .groupBy(
                keySelector = { it.key },
                valueTransform = { it.value }
            )

    /**
     * Takes the first of the passenger's holders whose group contains the variant.
     */
    private fun findQuotaHolder(passengerId: PassengerId, variant: String): QuotaHolder? {
        return passengerIdToQuotaHoldersMap[passengerId]
            ?.find { variant in it.variants }
    }


    private data class QuotaHolder(
        val variants: Set<String>,
        val initialQuota: Int,
        var leftQuota: Int,
        val selectedPerVariant: MutableMap<String, Int>
    )

    /**
     * True when some passenger's holder lists both variants, meaning they draw on the same quota.
     */
    fun areVariantsFromTheSameGroup(variantOne: String, variantTwo: String): Boolean {
        val variants = passengerIdToQuotaHoldersMap.values.flatten().map {
            it.variants
        }

        return variants.any {
            it.containsAll(listOf(variantOne, variantTwo))
        }
    }

    /**
     * A missing holder counts as zero, so a passenger dropped for having no sellable items reports
     * true, and a variant that is not quota based always reports false.
     */
    fun isInitialQuotaForPassengerZero(passengerId: PassengerId, ancillaryVariant: String):Boolean {
        return isVariantQuotaBased(ancillaryVariant) &&
            (findQuotaHolder(passengerId, ancillaryVariant)?.initialQuota ?: 0) == 0
    }
}
