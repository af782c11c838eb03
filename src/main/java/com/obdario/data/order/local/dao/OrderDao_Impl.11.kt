package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity
import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.model.shared.CheckInVersion
import com.obdario.data.order.model.shared.ObdarioAcknoledgeIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioCheckInEligibilityReason
import com.obdario.data.order.model.shared.ObdarioDisruptionRebookingIneligibilityReason
import java.time.OffsetDateTime

public class OrderDao_Impl(
  private val __simpleConverters: SimpleConverters,
) : OrderDao {
  /**
   * Maps a stored reason name to its enum constant by exact, case-sensitive match. Any other
   * string, including an empty one, throws IllegalArgumentException, and that exception ends the
   * whole fetch. The other string-to-enum helpers below follow the same rule.
   */
  private fun __ObdarioAcknoledgeIneligibilityReason_stringToEnum(_value: String): ObdarioAcknoledgeIneligibilityReason = when (_value) {
    "AMADEUS_REASON" -> ObdarioAcknoledgeIneligibilityReason.AMADEUS_REASON
    "NOT_ELIGIBLE" -> ObdarioAcknoledgeIneligibilityReason.NOT_ELIGIBLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ObdarioChangeIneligibilityReason_stringToEnum(_value: String): ObdarioChangeIneligibilityReason = when (_value) {
    "AMADEUS_TICKET_PROBLEM" -> ObdarioChangeIneligibilityReason.AMADEUS_TICKET_PROBLEM
    "AMADEUS_REASON" -> ObdarioChangeIneligibilityReason.AMADEUS_REASON
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "FLIGHT_DISRUPTED_BY_CANCEL" -> ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_CANCEL
    "TOUROPERATOR_TICKETS" -> ObdarioChangeIneligibilityReason.TOUROPERATOR_TICKETS
    "NOT_ELIGIBLE" -> ObdarioChangeIneligibilityReason.NOT_ELIGIBLE
    "AMADEUS_UNISSUED_SERVICE_PRESENT" ->
        ObdarioChangeIneligibilityReason.AMADEUS_UNISSUED_SERVICE_PRESENT
    "FLIGHT_DISRUPTED_BY_TIME_CHANGE" -> ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_TIME_CHANGE
    "NOT_ELIGIBLE_SSR" -> ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_SSR
    "AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED" ->
        ObdarioChangeIneligibilityReason.AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED
    "AMADEUS_FLIGHT_GENERAL_STATUS" -> ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_GENERAL_STATUS
    "BOUND_ALREADY_FLOWN_OR_USED" -> ObdarioChangeIneligibilityReason.BOUND_ALREADY_FLOWN_OR_USED
    "AMADEUS_GROUPS_NOT_SUPPORTED" -> ObdarioChangeIneligibilityReason.AMADEUS_GROUPS_NOT_SUPPORTED
    "AMADEUS_OFFER_CONDITION_RULE" -> ObdarioChangeIneligibilityReason.AMADEUS_OFFER_CONDITION_RULE
    "AMADEUS_DISCREPANCY_IN_ORDER" -> ObdarioChangeIneligibilityReason.AMADEUS_DISCREPANCY_IN_ORDER
    "BOUND_ALREADY_CHECKED_IN" -> ObdarioChangeIneligibilityReason.BOUND_ALREADY_CHECKED_IN
    "PETC_FROM_TO_AGP" -> ObdarioChangeIneligibilityReason.PETC_FROM_TO_AGP
    "AWARD_BOOKING" -> ObdarioChangeIneligibilityReason.AWARD_BOOKING
    "NO_AY_FLIGHTS" -> ObdarioChangeIneligibilityReason.NO_AY_FLIGHTS
    "ID_TICKETS" -> ObdarioChangeIneligibilityReason.ID_TICKETS
    "AMADEUS_FLIGHT_DISRUPTED" -> ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_DISRUPTED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ObdarioCheckInEligibilityReason_stringToEnum(_value: String): ObdarioCheckInEligibilityReason = when (_value) {
    "NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE" ->
        ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED" ->
        ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED
    "NOT_ELIGIBLE" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE
    "NOT_ELIGIBLE_SSR" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_SSR
    "NOT_ELIGIBLE_NOT_OPENED" -> ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_NOT_OPENED
    "NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE" ->
        ObdarioCheckInEligibilityReason.NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only "LEGACY" and "NEXTGEN" are accepted. A NULL column never reaches this helper because the
   * caller checks for NULL first.
   */
  private fun __CheckInVersion_stringToEnum(_value: String): CheckInVersion = when (_value) {
    "LEGACY" -> CheckInVersion.LEGACY
    "NEXTGEN" -> CheckInVersion.NEXTGEN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __ObdarioDisruptionRebookingIneligibilityReason_stringToEnum(_value: String): ObdarioDisruptionRebookingIneligibilityReason = when (_value) {
    "AMADEUS_REASON" -> ObdarioDisruptionRebookingIneligibilityReason.AMADEUS_REASON
    "NOT_ELIGIBLE_EMAIL_MISSING" ->
        ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "NOT_ELIGIBLE" -> ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE
    "NOT_ELIGIBLE_SSR" -> ObdarioDisruptionRebookingIneligibilityReason.NOT_ELIGIBLE_SSR
    "ONE_UPGRADE" -> ObdarioDisruptionRebookingIneligibilityReason.ONE_UPGRADE
    "LEISURE_AND_STAFF" -> ObdarioDisruptionRebookingIneligibilityReason.LEISURE_AND_STAFF
    "AURINKOMATKAT_TICKETS" ->
        ObdarioDisruptionRebookingIneligibilityReason.AURINKOMATKAT_TICKETS
    "COMMERCIAL_COOPERATION_TICKETS" ->
        ObdarioDisruptionRebookingIneligibilityReason.COMMERCIAL_COOPERATION_TICKETS
    "ID_TICKETS" -> ObdarioDisruptionRebookingIneligibilityReason.ID_TICKETS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills each list in the map with the acknowledge_eligibility rows whose `_orderId` equals that
   * list's key. An empty map returns without running a query.
   */
  private fun __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AcknowledgeEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // An empty key set would produce "IN ()", so the query is skipped.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Each key becomes one bound parameter, so maps larger than 999 keys are split into smaller
    // maps and fetched recursively. This keeps every IN list at or below 999 placeholders, the
    // usual SQLite limit on host parameters. Rows are still added to the lists of the caller's
    // map.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipacknowledgeEligibilityAscomObdarioDataOrderLocalEntityAcknowledgeEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`,`status` FROM `acknowledge_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Appends one "?" per key, with commas between them. For example, 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1. Keys are bound in key-set order, so the n-th key fills
    // the n-th placeholder.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // If the result has no `_orderId` column, rows can't be matched to keys, so nothing is
      // added. The finally block still closes the statement on this early return.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AcknowledgeEligibilityEntity>? = _map[_tmpKey]
        // Rows whose `_orderId` is not a key in the map are skipped. Several rows with the same
        // key are all appended to that key's list, in the order SQLite returns them.
        if (_tmpRelation != null) {
          val _item_1: AcknowledgeEligibilityEntity
          // Columns are read by position, so these indexes must follow the column order in the
          // SELECT above.
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpIsAllowedToUse: Boolean
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmpIsAllowedToUse = _stmt.getLong(4).toInt() != 0
          val _tmpReason: ObdarioAcknoledgeIneligibilityReason?
          if (_stmt.isNull(5)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(5)
            _tmpReason = __ObdarioAcknoledgeIneligibilityReason_stringToEnum(_tmp)
          }
          val _tmpStatus: Boolean
          _tmpStatus = _stmt.getLong(6).toInt() != 0
          _item_1 =
              AcknowledgeEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpId_1,_tmpIsAllowedToUse,_tmpReason,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed whether the loop finishes, returns early or throws.
      _stmt.close()
    }
  }

  /**
   * Same as the acknowledge fetch, but reads change_eligibility and uses the change reason enum.
   */
  private fun __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ChangeEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipchangeEligibilityAscomObdarioDataOrderLocalEntityChangeEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason`,`status` FROM `change_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ChangeEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ChangeEligibilityEntity
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpIsAllowedToUse: Boolean
          _tmpIsAllowedToUse = _stmt.getLong(4).toInt() != 0
          val _tmpReason: ObdarioChangeIneligibilityReason?
          if (_stmt.isNull(5)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(5)
            _tmpReason = __ObdarioChangeIneligibilityReason_stringToEnum(_tmp)
          }
          val _tmpStatus: Boolean
          _tmpStatus = _stmt.getLong(6).toInt() != 0
          _item_1 =
              ChangeEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpId_1,_tmpIsAllowedToUse,_tmpReason,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each map list with the check_in_eligibility rows for that order id. This table has
   * nullable booleans and columns that are converted from JSON or other stored text.
   */
  private fun __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CheckInEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcheckInEligibilityAscomObdarioDataOrderLocalEntityCheckInEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns from `checkinWindow_end` to `redirect_url` are the flattened parts of the nested
    // window and redirect values. Their positions, 16 to 20, are read below.
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`reason`,`version`,`modifyCheckInUrl`,`isExternalCheckIn`,`isExternalModifyCheckIn`,`showWebCheckInNotAvailable`,`isAllowedToUseCheckIn`,`isAllowedToAcceptCheckIn`,`isAllowedToCancelCheckIn`,`isApisRequired`,`isCarrierConnect`,`redirectToWeb`,`checkinWindow_end`,`checkinWindow_start`,`redirect_method`,`redirect_params`,`redirect_url` FROM `check_in_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CheckInEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: CheckInEligibilityEntity
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(3)
          val _tmpReason: ObdarioCheckInEligibilityReason?
          if (_stmt.isNull(4)) {
            _tmpReason = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(4)
            _tmpReason = __ObdarioCheckInEligibilityReason_stringToEnum(_tmp)
          }
          val _tmpVersion: CheckInVersion?
          if (_stmt.isNull(5)) {
            _tmpVersion = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(5)
            _tmpVersion = __CheckInVersion_stringToEnum(_tmp_1)
          }
          val _tmpModifyCheckInUrl: String?
          if (_stmt.isNull(6)) {
            _tmpModifyCheckInUrl = null
          } else {
            _tmpModifyCheckInUrl = _stmt.getText(6)
          }
          val _tmpIsExternalCheckIn: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(7)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(7).toInt()
          }
          // A NULL stays null instead of becoming false, so "unknown" is kept apart from "no".
          // Columns 8 and 15 are read the same way.
          _tmpIsExternalCheckIn = _tmp_2?.let { it != 0 }
          val _tmpIsExternalModifyCheckIn: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(8)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(8).toInt()
          }
          _tmpIsExternalModifyCheckIn = _tmp_3?.let { it != 0 }
          val _tmpShowWebCheckInNotAvailable: Map<String, Boolean>?
          val _tmp_4: String?
          if (_stmt.isNull(9)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(9)
          }
          // The JSON text is converted only when the column is not NULL. A NULL column gives a
          // null map, not an empty one.
          val _tmp_5: Map<String, Boolean>? = if (_tmp_4 == null) {
            null
          } else {
            __simpleConverters.jsonToStringToBooleanMap(_tmp_4)
          }
          _tmpShowWebCheckInNotAvailable = _tmp_5
          val _tmpIsAllowedToUseCheckIn: Boolean
          // Columns 10 to 14 are non-null flags, so they are read without a NULL check.
          _tmpIsAllowedToUseCheckIn = _stmt.getLong(10).toInt() != 0
          val _tmpIsAllowedToAcceptCheckIn: Boolean
          _tmpIsAllowedToAcceptCheckIn = _stmt.getLong(11).toInt() != 0
          val _tmpIsAllowedToCancelCheckIn: Boolean
          _tmpIsAllowedToCancelCheckIn = _stmt.getLong(12).toInt() != 0
          val _tmpIsApisRequired: Boolean
          _tmpIsApisRequired = _stmt.getLong(13).toInt() != 0
          val _tmpIsCarrierConnect: Boolean
          _tmpIsCarrierConnect = _stmt.getLong(14).toInt() != 0
          val _tmpRedirectToWeb: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(15)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(15).toInt()
          }
          _tmpRedirectToWeb = _tmp_6?.let { it != 0 }
          val _tmpCheckinWindow: CheckInEligibilityEntity.CheckInEligibilityWindow?
          if (_stmt.isNull(16) && _stmt.isNull(17)) {
            _tmpCheckinWindow = null
          } else {
            val _tmpEnd: OffsetDateTime
            val _tmp_7: String
            _tmp_7 = _stmt.getText(16)
            _tmpEnd = __simpleConverters.stringToOffsetDateTime(_tmp_7)
            val _tmpStart: OffsetDateTime
            val _tmp_8: String
            _tmp_8 = _stmt.getText(17)
            _tmpStart = __simpleConverters.stringToOffsetDateTime(_tmp_8)
            _tmpCheckinWindow = CheckInEligibilityEntity.CheckInEligibilityWindow(_tmpEnd,_tmpStart)
          }
          val _tmpRedirect: CheckInEligibilityEntity.RedirectionForm?
          if (_stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20)) {
            _tmpRedirect = null
          } else {
            val _tmpMethod: String?
            if (_stmt.isNull(18)) {
              _tmpMethod = null
            } else {
              _tmpMethod = _stmt.getText(18)
            }
            val _tmp_9: String?
            if (_stmt.isNull(19)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(19)
            }
            // Stored params text is decoded into a list only when it is present.
            val _tmpParams = if (_tmp_9 == null) {
              null
            } else {
              __simpleConverters.stringToEligibilityParamsList(_tmp_9)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(20)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(20)
            }
            _tmpRedirect =
                CheckInEligibilityEntity.RedirectionForm(_tmpMethod,_tmpParams,_tmpUrl)
          }
          _item_1 =
              CheckInEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpCheckinWindow,_tmpId_1,_tmpReason,_tmpRedirect,_tmpVersion,_tmpModifyCheckInUrl,_tmpIsExternalCheckIn,_tmpIsExternalModifyCheckIn,_tmpShowWebCheckInNotAvailable,_tmpIsAllowedToUseCheckIn,_tmpIsAllowedToAcceptCheckIn,_tmpIsAllowedToCancelCheckIn,_tmpIsApisRequired,_tmpIsCarrierConnect,_tmpRedirectToWeb)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern for disruption_rebooking_eligibility. The extra `eligibleDateRanges` column at
   * position 3 moves the later columns one step to the right.
   */
  private fun __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DisruptionRebookingEligibilityEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipdisruptionRebookingEligibilityAscomObdarioDataOrderLocalEntityDisruptionRebookingEligibilityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`eligibleDateRanges`,`id`,`isAllowedToUse`,`reason`,`status` FROM `disruption_rebooking_eligibility` WHERE `_orderId` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DisruptionRebookingEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DisruptionRebookingEligibilityEntity
          val _tmpId: Long = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          // Date ranges are decoded from stored text. A NULL column gives null, not an empty list.
          val _tmpEligibleDateRanges = if (_stmt.isNull(3)) {
            null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(3)
            __simpleConverters.stringToDateRangeList(_tmp)
          }
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(4)
          val _tmpIsAllowedToUse: Boolean
          _tmpIsAllowedToUse = _stmt.getLong(5).toInt() != 0
          val _tmpReason: ObdarioDisruptionRebookingIneligibilityReason?
          if (_stmt.isNull(6)) {
            _tmpReason = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(6)
            _tmpReason = __ObdarioDisruptionRebookingIneligibilityReason_stringToEnum(_tmp_1)
          }
          val _tmpStatus: Boolean
          _tmpStatus = _stmt.getLong(7).toInt() != 0
          _item_1 =
              DisruptionRebookingEligibilityEntity(_tmpId,_tmpOrderId,_tmpIndex,_tmpEligibleDateRanges,_tmpId_1,_tmpIsAllowedToUse,_tmpReason,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
