/*
 * Answers per-segment check-in questions from one serialized eligibility response. Most checks
 * combine a global flag with the traveler entries listed under the segment in
 * flightTravelerEligibility, and the LEGACY version uses only the global flag to decide whether
 * check-in is open. The window start drives the countdown, the window end drives the status, and
 * redirect builds the web link. The extension at the end picks a flight's eligibility by segment
 * key first and then by bound id.
 */
package com.obdario.domain.order.model

import android.net.Uri
import androidx.annotation.Keep
import com.obdario.data.common.utils.Either
import com.obdario.data.order.model.ObdarioCheckInEligibilityWindow
import com.obdario.data.order.model.ObdarioCheckInTravelerEligibility
import com.obdario.data.order.model.ObdarioVoluntaryDeniedBoarding
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.RedirectionForm
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.CheckInVersion
import com.obdario.data.order.model.shared.ObdarioCheckInEligibilityReason
import com.obdario.service.RemoteConfService
import com.obdario.ui.journey.DaysOrLessThan24h
import com.obdario.util.DateTimeUtil
import kotlinx.serialization.Serializable
import java.time.Duration
import java.time.OffsetDateTime

@Serializable
@Keep
data class ObdarioCheckInEligibility(
    val checkinWindow: ObdarioCheckInEligibilityWindow? = null,
    val flightTravelerEligibility: Map<SegmentId, List<ObdarioCheckInTravelerEligibility>>? = null,
    val id: String,
    val reason: ObdarioCheckInEligibilityReason? = null,
    val redirect: RedirectionForm? = null,
    val version: CheckInVersion? = null,
    val modifyCheckInUrl: String? = null,
    val isExternalCheckIn: Boolean? = null,
    val isExternalModifyCheckIn: Boolean? = null,
    val showWebCheckInNotAvailable: Map<SegmentId, Boolean>? = null,
    val isAllowedToUseCheckIn: Boolean,
    val isAllowedToAcceptCheckIn: Boolean,
    val isApisRequired: Boolean,
    val isCarrierConnect: Boolean,
    val redirectToWeb: Boolean? = null,
    val isAllowedToCancelCheckIn: Boolean,
) {

    private val isLegacyCheckIn get() = version == CheckInVersion.LEGACY

    /**
     * For LEGACY only isAllowedToUseCheckIn counts; for any other or null version, at least one
     * traveler entry on the segment must also be allowed.
     */
    private fun isCheckInOpen(segmentId: SegmentId, passengerIds: List<PassengerId>? = null): Boolean =
        if (isLegacyCheckIn) isAllowedToUseCheckIn
        else isAnyoneAllowedToUse(segmentId, passengerIds)

    /**
     * Accept stays enabled while check-in is open and at least one traveler on the segment is
     * still not checked in.
     */
    fun isAcceptCheckInEnabled(segmentId: SegmentId, passengerIds: List<PassengerId>? = null): Boolean =
        isCheckInOpen(segmentId, passengerIds) && !hasEveryoneCheckedIn(segmentId)

    fun isModifyCheckInEnabled(segmentId: SegmentId): Boolean =
        isCheckInOpen(segmentId)
            && hasAnyoneCheckedIn(segmentId)
            && isModifyEnabledForChannel()

    /**
     * Unlike accept and modify, cancel ignores the open state and the version and needs only the
     * global flag plus one checked-in traveler.
     */
    fun isCancelCheckInEnabled(segmentId: SegmentId): Boolean =
        isAllowedToCancelCheckIn && hasAnyoneCheckedIn(segmentId)

    /**
     * Only an explicit true consults remote config; false and null both fall through to enabled.
     */
    private fun isModifyEnabledForChannel(): Boolean = when (redirectToWeb) {
        // For check-in redirected to web (non-Schengen), Modify CI is controlled by remote config
        true -> RemoteConfService.getNonSchengenCheckInModifyEnabled()
        // For all other flights, Modify CI is always enabled
        else -> true
    }

    private fun isAnyoneAllowedToUse(
        segmentId: SegmentId,
        passengerIds: List<PassengerId>?
    ): Boolean {
        // The global flag short-circuits before any traveler entry is read, and a segment missing
        // from the map also yields false.
        if (!isAllowedToUseCheckIn) return false
        val eligibility = flightTravelerEligibility?.get(segmentId) ?: return false
        // FIXME: The code currently returns `true` if given passengers is `null`
        return eligibility.any { checkInEligibility ->
            checkInEligibility.isAllowedToUseCheckIn
                    && (passengerIds == null
                    || checkInEligibility.travelerIds.any { it in passengerIds })
        }
    }

    fun hasAnyoneCheckedIn(segmentId: SegmentId): Boolean {
        val eligibility = flightTravelerEligibility?.get(segmentId) ?: return false
        return eligibility.any { it.isCheckedIn }
    }

    /**
     * A missing segment returns false, but an empty list returns true because all is true on no
     * elements.
     */
    fun hasEveryoneCheckedIn(segmentId: SegmentId): Boolean {
        val eligibility = flightTravelerEligibility?.get(segmentId) ?: return false
        return eligibility.all { it.isCheckedIn }
    }

    fun getCheckInStatus(now: OffsetDateTime, segmentId: SegmentId): CheckInStatus? {
        // The order matters, because open wins over any window state and the window is judged only
        // by its end. With an end of 18:00 and now at 12:00, a closed segment gives
        // WAITING_FOR_OPENING. An end equal to now, or no window, gives null.
        return when {
            isCheckInOpen(segmentId) -> CheckInStatus.OPEN
            checkinWindow?.end?.isAfter(now) == true -> CheckInStatus.WAITING_FOR_OPENING
            checkinWindow?.end?.isBefore(now) == true -> CheckInStatus.CLOSED
            else -> null
        }
    }

    /**
     * Null when no window start is known; otherwise the start is compared against now by
     * DateTimeUtil.
     */
    fun getTimeToCheckIn(now: OffsetDateTime): Either<Int, Duration>? =
        checkinWindow?.start?.let { DateTimeUtil.getCalendarDaysOrLessThan24hDuration(now, it) }

    fun getTimeToCheckInV2(now: OffsetDateTime): DaysOrLessThan24h? =
        checkinWindow?.start?.let { DateTimeUtil.getDaysOrLessThan24(now, it) }

    fun isPassengerCheckedIn(passengerId: PassengerId, segmentId: SegmentId): Boolean? {
        // Takes the first entry listing the passenger; returns null when the segment or passenger
        // is absent.
        val eligibility = flightTravelerEligibility?.get(segmentId)
            .orEmpty()
            .firstOrNull { it.travelerIds.contains(passengerId) }

        return eligibility?.isCheckedIn
    }

    fun getCheckInUrl(): String? {
        // Builds a query such as ?a=1&b=x%20y, encoding only values and not names. Null params
        // give an empty string, while an empty list still gives a lone "?".
        val params = redirect?.params?.joinToString("&", prefix = "?") {
            "${it.name}=${Uri.encode(it.value)}"
        }.orEmpty()
        // Returns null without a redirect url, even when params exist.
        return redirect?.url?.let { "$it$params" }
    }

    fun shouldShowCheckInNotAvailable(segmentId: SegmentId) =
        showWebCheckInNotAvailable?.get(segmentId) == true

    fun findVoluntaryDeniedBoarding(segmentId: SegmentId, passengerId: PassengerId): ObdarioVoluntaryDeniedBoarding? {
        val eligibility = flightTravelerEligibility?.get(segmentId)
            .orEmpty()
            .find { it.travelerIds.contains(passengerId) }
        return eligibility?.voluntaryDeniedBoarding
    }
}

/**
 * Returns null for a null receiver. The first element whose map contains the segment wins;
 * otherwise the element whose id equals orderBoundId is returned, or null.
 */
fun List<ObdarioCheckInEligibility>?.getCheckInForFlight(segmentId: SegmentId, orderBoundId: String): ObdarioCheckInEligibility? {
    this?.forEach { obdarioEligibilities ->
        if (obdarioEligibilities.flightTravelerEligibility?.containsKey(segmentId) == true) {
            return obdarioEligibilities
        }
    }
    return this?.firstOrNull { it.id == orderBoundId }
}
