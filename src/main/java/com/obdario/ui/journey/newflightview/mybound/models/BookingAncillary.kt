/*
 * Describes a booking ancillary as either an Offer, whose price may be null, or an Allowance with
 * display flags.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.data.common.model.ObdarioPrice
import com.obdario.ktx.ui.resources.StringResource

sealed interface BookingAncillary {

    /**
     * The private short-title fields are hidden from callers but still count in equals, hashCode
     * and toString.
     */
    data class Offer(
        val title: StringResource,
        val price: ObdarioPrice?,
        private val shortTitle: String?,
        private val shortTitleResource: StringResource?,
    ) : BookingAncillary

    /**
     * quantity defaults to 1, but excludeInCategorySubtitle has no default and must always be
     * passed.
     */
    data class Allowance(
        val title: StringResource,
        val subtitle: StringResource,
        val showBenefitBadge: Boolean,
        val isHighlighted: Boolean,
        val shortTitle: String?,
        val shortTitleResource: StringResource?,
        val quantity: Int = 1,
        val excludeInCategorySubtitle: Boolean,
    ) : BookingAncillary
}
