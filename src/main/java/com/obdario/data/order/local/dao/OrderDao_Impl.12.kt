package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingCompensationEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.TravelReadyEligibilityEntity
import com.obdario.data.order.model.Amount
import com.obdario.data.order.model.AppliedGiftCard
import com.obdario.data.order.model.PointPayment
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason

// Room implementation of OrderDao. The private helpers convert stored strings to enums
// and load the related eligibility rows for a batch of orders into their parent lists.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class OrderDao_Impl(
  private val __db: RoomDatabase,
) : OrderDao {
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private fun fetchInvoluntaryCancelEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<InvoluntaryCancelEligibilityEntity>>) {
    // The caller supplies the map with one empty list per order id; this fills those lists in
    // place and returns nothing.
    val _mapKeySet: Set<String> = _map.keys
    // An empty key set returns early, so no statement with an empty "IN ()" list is ever prepared.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Larger maps are split into batches so that no single statement binds more than 999
    // arguments, which is the default variable limit of SQLite. Each batch re-enters this
    // function, is at most 999 keys, and so takes the direct path below.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchInvoluntaryCancelEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the numeric indices read below. Reordering or adding a column
    // means renumbering them to match.
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `involuntary_cancel_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // SQLite bind indices start at 1, not 0.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // If the key column is not in the result, no list is filled; the finally block still closes
      // the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfId_1: Int = 3
      val _columnIndexOfIsAllowedToUse: Int = 4
      val _columnIndexOfReason: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose order id is not a key is skipped. Several rows for one order are appended to
        // its list in the order SQLite returns them.
        val _tmpRelation: MutableList<InvoluntaryCancelEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIndex: Int
          // The stored integer is narrowed to Int, so a value outside the Int range would wrap.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpIsAllowedToUse: Boolean
          // Any nonzero value reads as true, for example 1 or 2; only 0 reads as false.
          _tmpIsAllowedToUse = _stmt.getLong(_columnIndexOfIsAllowedToUse).toInt() != 0
          val _tmpReason: ObdarioCancelIneligibilityReason?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfReason)
            // An unknown stored string throws here, which aborts the whole batch rather than
            // skipping the row.
            _tmpReason = toObdarioCancelIneligibilityReason(_tmp)
          }
          _tmpRelation.add(InvoluntaryCancelEligibilityEntity(_tmpId, _tmpOrderId, _tmpIndex, _tmpId_1,
              _tmpIsAllowedToUse, _tmpReason))
        }
      }
    } finally {
      // Closing in finally releases the statement on normal exit, on the early return and on a
      // converter exception.
      _stmt.close()
    }
  }

  /**
   * Same batching, binding and key-matching rules as the involuntary cancel loader, over eighteen
   * columns of one table.
   */
  private fun fetchCheckInFlightTravelerEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CheckInFlightTravelerEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchCheckInFlightTravelerEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The voluntaryDeniedBoarding_ columns hold an embedded object and its nested compensation,
    // flattened into this one row.
    _stringBuilder.append("SELECT `_id`,`_index`,`_segmentId`,`_orderId`,`_parentId`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToUseBoardingPass`,`isCheckedIn`,`reason`,`travelerIds`,`voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding`,`voluntaryDeniedBoarding_isOptedIn`,`voluntaryDeniedBoarding_compensation_avios_amount`,`voluntaryDeniedBoarding_compensation_giftCard_appliedValue`,`voluntaryDeniedBoarding_compensation_giftCard_currency`,`voluntaryDeniedBoarding_compensation_monetary_currencyCode`,`voluntaryDeniedBoarding_compensation_monetary_value` FROM `check_in_flight_traveler_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIndex: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfOrderId: Int = 3
      val _columnIndexOfParentId: Int = 4
      val _columnIndexOfIsAllowedToUseCheckIn: Int = 5
      val _columnIndexOfIsAllowedToAcceptCheckIn: Int = 6
      val _columnIndexOfIsAllowedToUseBoardingPass: Int = 7
      val _columnIndexOfIsCheckedIn: Int = 8
      // Reason stays a plain nullable String here and is not converted to an enum.
      val _columnIndexOfReason: Int = 9
      val _columnIndexOfTravelerIds: Int = 10
      val _columnIndexOfVoluntaryDeniedBoardingIsAllowedToUseVoluntaryDeniedBoarding: Int = 11
      val _columnIndexOfVoluntaryDeniedBoardingIsOptedIn: Int = 12
      val _columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount: Int = 13
      val _columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue: Int = 14
      val _columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency: Int = 15
      val _columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode: Int = 16
      val _columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue: Int = 17
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CheckInFlightTravelerEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpIsAllowedToUseCheckIn: Boolean
          _tmpIsAllowedToUseCheckIn = _stmt.getLong(_columnIndexOfIsAllowedToUseCheckIn).toInt() != 0
          val _tmpIsAllowedToAcceptCheckIn: Boolean
          _tmpIsAllowedToAcceptCheckIn = _stmt.getLong(_columnIndexOfIsAllowedToAcceptCheckIn).toInt() != 0
          val _tmpIsAllowedToUseBoardingPass: Boolean
          _tmpIsAllowedToUseBoardingPass = _stmt.getLong(_columnIndexOfIsAllowedToUseBoardingPass).toInt() != 0
          val _tmpIsCheckedIn: Boolean
          _tmpIsCheckedIn = _stmt.getLong(_columnIndexOfIsCheckedIn).toInt() != 0
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          val _tmpTravelerIds: List<String>
          val _tmp: String
          // travelerIds is read as non-null text and decoded by the shared converter into a list
          // of strings.
          _tmp = _stmt.getText(_columnIndexOfTravelerIds)
          _tmpTravelerIds = __simpleConverters.jsonToStringList(_tmp)
          // The embedded object is null only when all seven of its columns are null. If even one
          // is set, an object is built.
          val _tmpVoluntaryDeniedBoarding: ObdarioVoluntaryDeniedBoardingEntity?
          if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingIsAllowedToUseVoluntaryDeniedBoarding)
              && _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingIsOptedIn) &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount) &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)
              &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency) &&
              _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)
              && _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)) {
            _tmpVoluntaryDeniedBoarding = null
          } else {
            val _tmpIsAllowedToUseVoluntaryDeniedBoarding: Boolean
            // When the object exists but this column is null, SQLite reads a null as 0, so the
            // flag becomes false.
            _tmpIsAllowedToUseVoluntaryDeniedBoarding =
                _stmt.getLong(_columnIndexOfVoluntaryDeniedBoardingIsAllowedToUseVoluntaryDeniedBoarding).toInt() != 0
            val _tmpIsOptedIn: Boolean
            _tmpIsOptedIn = _stmt.getLong(_columnIndexOfVoluntaryDeniedBoardingIsOptedIn).toInt() != 0
            // Compensation is null only when all five of its columns are null.
            val _tmpCompensation: ObdarioVoluntaryDeniedBoardingCompensationEntity?
            if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount) &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)
                &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency)
                &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)
                &&
                _stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)) {
              _tmpCompensation = null
            } else {
              // Once compensation exists, avios, giftCard and monetary are always built, even if
              // their own columns are all null. For example, a row with only the monetary value
              // set gives avios with a null amount and giftCard with null fields.
              val _tmpAvios: PointPayment?
              val _tmpAviosAmount: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount)) {
                _tmpAviosAmount = null
              } else {
                _tmpAviosAmount = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationAviosAmount)
              }
              _tmpAvios = PointPayment(
                amount = _tmpAviosAmount,
              )
              val _tmpGiftCard: AppliedGiftCard?
              val _tmpAppliedValue: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)) {
                _tmpAppliedValue = null
              } else {
                _tmpAppliedValue = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardAppliedValue)
              }
              val _tmpCurrency: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency)) {
                _tmpCurrency = null
              } else {
                _tmpCurrency = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationGiftCardCurrency)
              }
              _tmpGiftCard = AppliedGiftCard(
                appliedValue = _tmpAppliedValue,
                currency = _tmpCurrency,
              )
              val _tmpMonetary: Amount?
              val _tmpCurrencyCode: String?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)) {
                _tmpCurrencyCode = null
              } else {
                _tmpCurrencyCode = _stmt.getText(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryCurrencyCode)
              }
              val _tmpValue: Double?
              if (_stmt.isNull(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)) {
                _tmpValue = null
              } else {
                // The monetary value is read as a floating-point Double, unlike the avios amount
                // and the gift card value, which stay text.
                _tmpValue = _stmt.getDouble(_columnIndexOfVoluntaryDeniedBoardingCompensationMonetaryValue)
              }
              _tmpMonetary = Amount(
                currencyCode = _tmpCurrencyCode,
                value = _tmpValue,
              )
              _tmpCompensation = ObdarioVoluntaryDeniedBoardingCompensationEntity(
                avios = _tmpAvios,
                giftCard = _tmpGiftCard,
                monetary = _tmpMonetary,
              )
            }
            _tmpVoluntaryDeniedBoarding = ObdarioVoluntaryDeniedBoardingEntity(
              compensation = _tmpCompensation,
              isAllowedToUseVoluntaryDeniedBoarding = _tmpIsAllowedToUseVoluntaryDeniedBoarding,
              isOptedIn = _tmpIsOptedIn,
            )
          }
          _tmpRelation.add(CheckInFlightTravelerEligibilityEntity(_tmpId, _tmpIndex, _tmpSegmentId,
              _tmpOrderId, _tmpParentId, _tmpIsAllowedToUseCheckIn, _tmpIsAllowedToAcceptCheckIn,
              _tmpIsAllowedToUseBoardingPass, _tmpIsCheckedIn, _tmpReason, _tmpTravelerIds,
              _tmpVoluntaryDeniedBoarding))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps stored text back to the enum by exact, case-sensitive name. Any other string, including
   * one that differs only in case, throws IllegalArgumentException.
   */
  private fun toObdarioCancelIneligibilityReason(_value: String): ObdarioCancelIneligibilityReason
      = when (_value) {
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioCancelIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "NOT_ELIGIBLE" -> ObdarioCancelIneligibilityReason.NOT_ELIGIBLE
    "HAS_SHORT_DISRUPTION" -> ObdarioCancelIneligibilityReason.HAS_SHORT_DISRUPTION
    "CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED" ->
        ObdarioCancelIneligibilityReason.CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED
    "ALL_FLIGHTS_ALREADY_FLOWN" -> ObdarioCancelIneligibilityReason.ALL_FLIGHTS_ALREADY_FLOWN
    "ID_TICKET" -> ObdarioCancelIneligibilityReason.ID_TICKET
    "NOT_TICKETED" -> ObdarioCancelIneligibilityReason.NOT_TICKETED
    "HAS_DISRUPTION" -> ObdarioCancelIneligibilityReason.HAS_DISRUPTION
    "TRAVEL_AGENT_TICKETS" -> ObdarioCancelIneligibilityReason.TRAVEL_AGENT_TICKETS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same batching and matching rules as the other loaders. Both category columns are optional and
   * stay null when unset.
   */
  private fun fetchServiceCatalogCategoryEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServiceCatalogCategoryEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchServiceCatalogCategoryEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`category`,`subCategory` FROM `service_catalog_category_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfCategory: Int = 2
      val _columnIndexOfSubCategory: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceCatalogCategoryEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpCategory: AncillaryCategory?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfCategory)
            _tmpCategory = toAncillaryCategory(_tmp)
          }
          val _tmpSubCategory: AncillarySubCategory?
          if (_stmt.isNull(_columnIndexOfSubCategory)) {
            _tmpSubCategory = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfSubCategory)
            _tmpSubCategory = toAncillarySubCategory(_tmp_1)
          }
          _tmpRelation.add(ServiceCatalogCategoryEligibilityEntity(_tmpId, _tmpOrderId, _tmpCategory,
              _tmpSubCategory))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Exact, case-sensitive name match. A string not listed here throws, which ends the fetch for
   * the whole batch.
   */
  private fun toAncillaryCategory(_value: String): AncillaryCategory = when (_value) {
    "LOUNGE" -> AncillaryCategory.LOUNGE
    "SPECIAL" -> AncillaryCategory.SPECIAL
    "PRIORITY" -> AncillaryCategory.PRIORITY
    "FIREARM" -> AncillaryCategory.FIREARM
    "PET" -> AncillaryCategory.PET
    "SAF" -> AncillaryCategory.SAF
    "MEAL" -> AncillaryCategory.MEAL
    "SEAT" -> AncillaryCategory.SEAT
    "WIFI" -> AncillaryCategory.WIFI
    "CHILD" -> AncillaryCategory.CHILD
    "COVER" -> AncillaryCategory.COVER
    "MEDIC" -> AncillaryCategory.MEDIC
    "OTHER" -> AncillaryCategory.OTHER
    "SPORT" -> AncillaryCategory.SPORT
    "BAGGAGE" -> AncillaryCategory.BAGGAGE
    "UNKNOWN" -> AncillaryCategory.UNKNOWN
    "CABIN_BAGGAGE" -> AncillaryCategory.CABIN_BAGGAGE
    "SPECIAL_NEED" -> AncillaryCategory.SPECIAL_NEED
    "TRAVEL_COMFORT" -> AncillaryCategory.TRAVEL_COMFORT
    "TRAVEL_CLASS" -> AncillaryCategory.TRAVEL_CLASS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Each stored string must match an entry exactly, letter case included, as the
   * WHEElCHAIR_ASSISTANCE_STEPS entry shows. Renaming an enum constant without updating this table
   * makes rows with the old string fail to load.
   */
  private fun toAncillarySubCategory(_value: String): AncillarySubCategory = when (_value) {
    "LOUNGE" -> AncillarySubCategory.LOUNGE
    "SERVICE_ANIMAL" -> AncillarySubCategory.SERVICE_ANIMAL
    "SKI_JUMPING" -> AncillarySubCategory.SKI_JUMPING
    "OXYGEN" -> AncillarySubCategory.OXYGEN
    "WHEELCHAIR_ASSISTANCE_RAMP" -> AncillarySubCategory.WHEELCHAIR_ASSISTANCE_RAMP
    "WHEELCHAIR_ASSISTANCE_SEAT" -> AncillarySubCategory.WHEELCHAIR_ASSISTANCE_SEAT
    "MUSICAL_MEDIUM" -> AncillarySubCategory.MUSICAL_MEDIUM
    "PRIORITY_SERVICES" -> AncillarySubCategory.PRIORITY_SERVICES
    "SPECIAL_EQUIPMENT" -> AncillarySubCategory.SPECIAL_EQUIPMENT
    "MUSICAL_LARGE" -> AncillarySubCategory.MUSICAL_LARGE
    "WINDSURFING" -> AncillarySubCategory.WINDSURFING
    "SPORTS_LARGE" -> AncillarySubCategory.SPORTS_LARGE
    "CHECKED_BAGGAGE" -> AncillarySubCategory.CHECKED_BAGGAGE
    "CABIN_INFANT" -> AncillarySubCategory.CABIN_INFANT
    "WHEELCHAIR_LITHIUM_ION" -> AncillarySubCategory.WHEELCHAIR_LITHIUM_ION
    "VAULTING_POLE" -> AncillarySubCategory.VAULTING_POLE
    "FRESH_MEAL" -> AncillarySubCategory.FRESH_MEAL
    "CABIN_WEIGHT" -> AncillarySubCategory.CABIN_WEIGHT
    "OVERSIZED_BAGGAGE" -> AncillarySubCategory.OVERSIZED_BAGGAGE
    "FIREARM" -> AncillarySubCategory.FIREARM
    "CABIN_ITEM" -> AncillarySubCategory.CABIN_ITEM
    "BIKE" -> AncillarySubCategory.BIKE
    "GOLF" -> AncillarySubCategory.GOLF
    "MEAL" -> AncillarySubCategory.MEAL
    "PETS" -> AncillarySubCategory.PETS
    "SEAT" -> AncillarySubCategory.SEAT
    "SKIS" -> AncillarySubCategory.SKIS
    "SURF" -> AncillarySubCategory.SURF
    "WIFI" -> AncillarySubCategory.WIFI
    "COVER" -> AncillarySubCategory.COVER
    "MEDIA" -> AncillarySubCategory.MEDIA
    "OTHER" -> AncillarySubCategory.OTHER
    "MOBILITY_AID" -> AncillarySubCategory.MOBILITY_AID
    "TIER_BENEFIT_SPORT_EQUIPMENT" -> AncillarySubCategory.TIER_BENEFIT_SPORT_EQUIPMENT
    "BAGGAGE" -> AncillarySubCategory.BAGGAGE
    "WHEELCHAIR_ON_BOARD" -> AncillarySubCategory.WHEELCHAIR_ON_BOARD
    "UNKNOWN" -> AncillarySubCategory.UNKNOWN
    "PET_IN_CABIN" -> AncillarySubCategory.PET_IN_CABIN
    "CABIN_BAGGAGE_NON_AY" -> AncillarySubCategory.CABIN_BAGGAGE_NON_AY
    "FAST_TRACK" -> AncillarySubCategory.FAST_TRACK
    "CHECKED_BAGGAGE_NON_AY" -> AncillarySubCategory.CHECKED_BAGGAGE_NON_AY
    "HOT_PRE_ORDER_MEAL" -> AncillarySubCategory.HOT_PRE_ORDER_MEAL
    "PET_IN_HOLD" -> AncillarySubCategory.PET_IN_HOLD
    "CABIN_BAGGAGE" -> AncillarySubCategory.CABIN_BAGGAGE
    "SPECIAL_DIET" -> AncillarySubCategory.SPECIAL_DIET
    "CHILD_ASSISTANCE" -> AncillarySubCategory.CHILD_ASSISTANCE
    "WHEElCHAIR_ASSISTANCE_STEPS" -> AncillarySubCategory.WHEElCHAIR_ASSISTANCE_STEPS
    "TRAVEL_COMFORT" -> AncillarySubCategory.TRAVEL_COMFORT
    "WHEELCHAIR_MANUAL_POWER" -> AncillarySubCategory.WHEELCHAIR_MANUAL_POWER
    "APNEA_DEVICE" -> AncillarySubCategory.APNEA_DEVICE
    "HEAVY_OR_LARGE" -> AncillarySubCategory.HEAVY_OR_LARGE
    "MEDICAL" -> AncillarySubCategory.MEDICAL
    "WHEELCHAIR_WET_CELL" -> AncillarySubCategory.WHEELCHAIR_WET_CELL
    "SPORTS_MEDIUM" -> AncillarySubCategory.SPORTS_MEDIUM
    "WHEELCHAIR_DRY_CELL" -> AncillarySubCategory.WHEELCHAIR_DRY_CELL
    "ASSISTANCE" -> AncillarySubCategory.ASSISTANCE
    "TANDEM_BIKE" -> AncillarySubCategory.TANDEM_BIKE
    "EMOTIONAL_SUPPORT_ANIMAL" -> AncillarySubCategory.EMOTIONAL_SUPPORT_ANIMAL
    "HOCKEY" -> AncillarySubCategory.HOCKEY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same layout as the involuntary cancel table, but reason is kept as raw text rather than
   * converted to an enum.
   */
  private fun fetchTravelReadyEligibilityRelation(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<TravelReadyEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Batches of at most 999 keys, each handled by a recursive call, keep every statement within
    // the SQLite variable limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchTravelReadyEligibilityRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indices 0 to 5 below follow this column list.
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `travel_ready_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrderId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfId_1: Int = 3
      val _columnIndexOfIsAllowedToUse: Int = 4
      val _columnIndexOfReason: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows for order ids that are not keys in the map are ignored.
        val _tmpRelation: MutableList<TravelReadyEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpIsAllowedToUse: Boolean
          // Nonzero reads as true.
          _tmpIsAllowedToUse = _stmt.getLong(_columnIndexOfIsAllowedToUse).toInt() != 0
          val _tmpReason: String?
          if (_stmt.isNull(_columnIndexOfReason)) {
            _tmpReason = null
          } else {
            _tmpReason = _stmt.getText(_columnIndexOfReason)
          }
          _tmpRelation.add(TravelReadyEligibilityEntity(_tmpId, _tmpOrderId, _tmpIndex, _tmpId_1,
              _tmpIsAllowedToUse, _tmpReason))
        }
      }
    } finally {
      // Closing in finally also runs on the early return when the key column is absent.
      _stmt.close()
    }
  }
}
