/*
 * Builds the cancel-eligibility UI model from the booking's eligibilities and a remote config
 * switch. The from factory returns null when cancellation is switched off or no eligibilities
 * exist. Otherwise it reads the first voluntary-cancel entry, defaults a missing reason, and turns
 * the reason name into a resource name looked up at display time.
 */
package com.obdario.ui.journey.model

import com.obdario.R
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.ktx.ui.resources.AndroidResourceNameStringResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.service.RemoteConfService

data class EligibilityCancelUiModel(
    val isAllowed: Boolean,
    val ineligibilityReason: ObdarioCancelIneligibilityReason?,
    val ineligibilityReasonDescription: StringResource,
    val cancelEligibilityTitle: StringResource,
) {
    companion object {
        /**
         * Null means the cancel section should not be built at all, not that cancelling is
         * disallowed.
         */
        fun from(
            bound: Bound,
            remoteConfigService: RemoteConfService,
            eligibilities: ObdarioEligibilities?
        ): EligibilityCancelUiModel? {
            bound.nextOrLastFlight.segmentId
            if (eligibilities == null || !remoteConfigService.isCancelBookingEnabled()) {
                return null
            }

            // Only the first entry is used, whatever the bound; first() throws if voluntaryCancel
            // is empty.
            val eligibility = eligibilities.voluntaryCancel.first()
            val reason = eligibility.reason ?: ObdarioCancelIneligibilityReason.NOT_ELIGIBLE
            val isAllowed = eligibility.isAllowedToUse
            // The resource is found by name, e.g. NOT_ELIGIBLE becomes "not_eligible_cancel" and
            // any other reason becomes its own name in lowercase, so a matching string resource
            // must exist.
            val reasonTitle = AndroidResourceNameStringResource(
                resIdName = reason.let {
                    if (it == ObdarioCancelIneligibilityReason.NOT_ELIGIBLE) {
                        "${it.name}_CANCEL"
                    } else {
                        it.name
                    }
                }.lowercase()
            )

            return EligibilityCancelUiModel(
                isAllowed = isAllowed,
                ineligibilityReason = if (isAllowed) null else reason,
                ineligibilityReasonDescription = reasonTitle,
                cancelEligibilityTitle = AndroidStringResource(
                    R.string.eligibility_booking_cancellation_title
                )
            )
        }
    }
}
