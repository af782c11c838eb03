/*
 * Extension helpers for lists of offer categories: a wait-list check, and flattening categories
 * into filtered service items.
 */
package com.obdario.data.offers.model

/**
 * Null or empty lists give false; otherwise true only when every category is a waitlist.
 */
fun List<MobileGetOffersCategory>?.hasOnlyWaitListOption() =
    !isNullOrEmpty() && asSequence().filter { it.isWaitlist }.toList().size == size

 /**
  * Returns a lazy sequence, and both service conditions accept every item by default.
  */
 fun List<MobileGetOffersCategory>.filterBy(
    categoryFilterCondition: (MobileGetOffersCategory) -> Boolean,
    serviceItemFilterCondition: (MobileGetOffersServiceItem) -> Boolean = { true },
    serviceItemValidityCondition: (MobileGetOffersServiceItem) -> Boolean = { true }
) = asSequence()
    .filter { category -> category.let { categoryFilterCondition(it) } }
    .flatMap { it.services }
    .filter { service -> service.let { serviceItemFilterCondition(it) } }
    .filter { it.let { serviceItemValidityCondition(it) } }
