package com.obdario.domain.order.model

/**
 * Searched in list order, so the first matching entry wins.
 */
typealias ObdarioEligibilities = List<ObdarioCheckInEligibility>
