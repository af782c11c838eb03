/*
 * Copies eligibility models from the order data and domain layers into local entities, stamping
 * each with the order id and, for per-segment kinds, the caller's segment index as `index`. Public
 * overloads each handle one eligibility kind. Private overloads convert nested values (redirection
 * forms and their params, check-in windows, rebooking date ranges) and are reached only through
 * the check-in and disruption-rebooking mappings. The service catalog needs two calls: one for the
 * category row, and one for its per-segment, per-passenger items, which stamps every row with a
 * caller-supplied `parentId`. The class keeps no state, so calls can come in any order.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.model.ObdarioAcknowledgeEligibility
import com.obdario.data.order.model.ObdarioCancelEligibility
import com.obdario.data.order.model.ObdarioChangeEligibility
import com.obdario.data.order.model.ObdarioCheckInEligibilityWindow
import com.obdario.data.order.model.ObdarioDisruptionRebookingDateRange
import com.obdario.data.order.model.ObdarioDisruptionRebookingEligibility
import com.obdario.data.order.model.ObdarioServiceCatalogEligibilityCategory
import com.obdario.data.order.model.ObdarioServiceCatalogEligibilityItem
import com.obdario.data.order.model.ObdarioTravelReadyEligibility
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.RedirectionForm
import com.obdario.data.order.model.RedirectionFormParamsItem
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.OrderId

internal class EligibilitiesToEntityConverter {

  internal fun toEntity(
    item: ObdarioServiceCatalogEligibilityCategory,
    orderId: OrderId,
  ): ServiceCatalogCategoryEligibilityEntity = ServiceCatalogCategoryEligibilityEntity(
    orderId = orderId.value,
    category = item.category,
    subCategory = item.subCategory,
  )

  /**
   * Flattens the nested map into one row per (segment, passenger) pair, with the segment key
   * stored as `fragmentId`. For example, 2 segments with 3 passengers each give 6 rows, all with
   * the same `parentId`. A segment whose passenger map is empty contributes no rows, and an empty
   * outer map returns an empty list.
   */
  internal fun toEntity(
    items: Map<SegmentId, Map<PassengerId, ObdarioServiceCatalogEligibilityItem>>,
    orderId: OrderId,
    parentId: Long,
  ): List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity> = items.flatMap { segmentMap ->
    segmentMap.value.map { passengerMap ->
      ServiceCatalogCategoryFragmentPassengerEligibilityEntity(
        orderId = orderId.value,
        parentId = parentId,
        fragmentId = segmentMap.key.segmentId,
        passengerId = passengerMap.key.passengerId,
        isAllowedToUse = passengerMap.value.isAllowedToUse,
        reason = passengerMap.value.reason,
      )
    }
  }

  /**
   * The acknowledge and change overloads have the same shape: `segmentIndex` is stored as `index`,
   * and the remaining fields are copied directly.
   */
  internal fun toEntity(
    item: ObdarioAcknowledgeEligibility,
    orderId: OrderId,
    segmentIndex: Int,
  ): AcknowledgeEligibilityEntity = AcknowledgeEligibilityEntity(
    orderId = orderId.value,
    index = segmentIndex,
    id = item.id,
    isAllowedToUse = item.isAllowedToUse,
    reason = item.reason,
    status = item.status,
  )

  internal fun toEntity(
    item: ObdarioChangeEligibility,
    orderId: OrderId,
    segmentIndex: Int,
  ): ChangeEligibilityEntity = ChangeEligibilityEntity(
    orderId = orderId.value,
    index = segmentIndex,
    id = item.id,
    isAllowedToUse = item.isAllowedToUse,
    reason = item.reason,
    status = item.status,
  )

  /**
   * The window and redirect go through the null-preserving private overloads, so a missing value
   * stays null rather than becoming an empty object. `showWebCheckInNotAvailable` is re-keyed from
   * `SegmentId` to its raw `segmentId`. `mapKeys` keeps the last entry when two keys map to the
   * same raw value, and a null map stays null.
   */
  internal fun toEntity(
    item: ObdarioCheckInEligibility,
    orderId: OrderId,
    segmentIndex: Int,
  ): CheckInEligibilityEntity = CheckInEligibilityEntity(
    orderId = orderId.value,
    index = segmentIndex,
    checkinWindow = toEntity(item.checkinWindow),
    id = item.id,
    reason = item.reason,
    redirect = toEntity(item.redirect),
    version = item.version,
    modifyCheckInUrl = item.modifyCheckInUrl,
    isExternalCheckIn = item.isExternalCheckIn,
    isExternalModifyCheckIn = item.isExternalModifyCheckIn,
    showWebCheckInNotAvailable = item.showWebCheckInNotAvailable?.mapKeys { it.key.segmentId },
    isAllowedToUseCheckIn = item.isAllowedToUseCheckIn,
    isAllowedToAcceptCheckIn = item.isAllowedToAcceptCheckIn,
    isAllowedToCancelCheckIn = item.isAllowedToCancelCheckIn,
    isApisRequired = item.isApisRequired,
    isCarrierConnect = item.isCarrierConnect,
    redirectToWeb = item.redirectToWeb,
  )

  /**
   * This overload and the two below take `orderId` as a plain String, so callers pass the already
   * unwrapped value instead of an `OrderId`.
   */
  internal fun toEntity(
    item: ObdarioCancelEligibility,
    orderId: String,
    segmentIndex: Int,
  ): InvoluntaryCancelEligibilityEntity = InvoluntaryCancelEligibilityEntity(
    orderId = orderId,
    index = segmentIndex,
    id = item.id,
    isAllowedToUse = item.isAllowedToUse,
    reason = item.reason,
  )

  /**
   * A null `eligibleDateRanges` stays null instead of becoming an empty list. Otherwise each range
   * is converted in order.
   */
  internal fun toEntity(
    item: ObdarioDisruptionRebookingEligibility,
    orderId: String,
    segmentIndex: Int,
  ): DisruptionRebookingEligibilityEntity = DisruptionRebookingEligibilityEntity(
    orderId = orderId,
    index = segmentIndex,
    eligibleDateRanges = item.eligibleDateRanges?.map { toEntity(it) },
    id = item.id,
    isAllowedToUse = item.isAllowedToUse,
    reason = item.reason,
    status = item.status,
  )

  internal fun toEntity(
    item: ObdarioTravelReadyEligibility,
    orderId: String,
    segmentIndex: Int,
  ): TravelReadyEligibilityEntity = TravelReadyEligibilityEntity(
    orderId = orderId,
    index = segmentIndex,
    id = item.id,
    isAllowedToUse = item.isAllowedToUse,
    reason = item.reason,
  )

  /**
   * Returns null for a null form; a null params list also stays null. Inside `params.map`, `it`
   * refers to each param item, not to the enclosing form.
   */
  private fun toEntity(
    item: RedirectionForm?,
  ): CheckInEligibilityEntity.RedirectionForm? = item?.let {
    CheckInEligibilityEntity.RedirectionForm(
      method = it.method,
      params = it.params?.map { toEntity(it) },
      url = it.url,
    )
  }

  private fun toEntity(
    item: ObdarioDisruptionRebookingDateRange,
  ): DisruptionRebookingEligibilityEntity.DateRange = DisruptionRebookingEligibilityEntity.DateRange(
    fromDateTime = item.fromDateTime,
    toDateTime = item.toDateTime,
  )

  private fun toEntity(
    item: RedirectionFormParamsItem,
  ): CheckInEligibilityEntity.RedirectionForm.ParamsItem = CheckInEligibilityEntity.RedirectionForm.ParamsItem(
    name = item.name,
    value = item.value,
  )

  /**
   * Returns null when no check-in window is given, and otherwise copies `start` and `end`
   * unchanged.
   */
  private fun toEntity(
    item: ObdarioCheckInEligibilityWindow?,
  ): CheckInEligibilityEntity.CheckInEligibilityWindow? = item?.let {
    CheckInEligibilityEntity.CheckInEligibilityWindow(
      start = it.start,
      end = it.end,
    )
  }
}
