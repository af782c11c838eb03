package com.obdario.data.offers.model

/**
 * Lazy pipeline: keeps matching categories, flattens their services, then applies both service
 * predicates in order. The cast to S is unchecked.
 */
fun <S> List<MobileGetOffersCategory>.filterBy(
    categoryFilterCondition: (MobileGetOffersCategory) -> Boolean,
    serviceItemFilterCondition: (S) -> Boolean = { true },
    serviceItemValidityCondition: (S) -> Boolean = { true }
): Sequence<S> {
    return this.asSequence()
            .filter { categoryFilterCondition(it) }
            .flatMap { c -> c.services }
            .filter { serviceItem -> serviceItemFilterCondition(serviceItem) }
            .filter { serviceItem -> serviceItemValidityCondition(serviceItem) }
}

/**
 * True only when the list is non-null, non-empty and every quota is a waitlist; null or empty
 * gives false.
 */
fun List<PaxLevelQuota>?.hasOnlyWaitListOption(): Boolean {
    val paxLevelQuotas = this ?: return false
    if (paxLevelQuotas.isEmpty()) return false

    val waitListOffers = paxLevelQuotas.asSequence().filter { it.isWaitlist }.toList()

    return waitListOffers.size == paxLevelQuotas.size
}
