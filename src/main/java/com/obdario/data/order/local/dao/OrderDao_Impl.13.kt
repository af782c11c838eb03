package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason

@Suppress(names = arrayOf("UNCHECKED_CAST", "LocalVariableName"))
@StabilityInferred(parameters = 0)
public class OrderDao_Impl : OrderDao {
  /**
   * Fills the caller's lists with voluntary cancel eligibility rows keyed by order id. An empty
   * map returns before any statement is prepared.
   */
  private fun __fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<VoluntaryCancelEligibilityEntity>>) {
    val _mapIndex = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    // Too many keys for one query's bind variables: fetch in batches
    if (_map.size > 999) {
      // Each batch is a smaller map handed back to this same method; with true, the rows it
      // gathered are written back into the caller's map, so the lists the caller already holds are
      // the ones that get filled.
      recursiveFetchArrayMap(_map, true) { tmpMap ->
        this@OrderDao_Impl.__fetchRelationshipvoluntaryCancelEligibilityAscomObdarioDataOrderLocalEntityVoluntaryCancelEligibilityEntity(_connection, tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderId`,`_index`,`id`,`isAllowedToUse`,`reason` FROM `voluntary_cancel_eligibility` WHERE `_orderId` IN (")
    val _inputSize = _map.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    // Placeholders are bound in the map's key order starting at index 1, matching the count
    // appended above, so the number of keys and the number of bind calls always agree.
    for (_item in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      // A result set without the key column returns before any row is read; the finally block
      // still closes the statement, and every list in the map stays as the caller passed it.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose order id is not a key in the map are skipped, and rows for one order are
        // appended in the order the statement returns them, so each list may already hold entries
        // and gets only additions here.
        val _tmpRelation: MutableList<VoluntaryCancelEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
              VoluntaryCancelEligibilityEntity(
                  _id = _stmt.getLong(0),
                  _orderId = _stmt.getText(1),
                  _index = _stmt.getLong(2).toInt(),
                  id = _stmt.getText(3),
                  isAllowedToUse = _stmt.getLong(4).toInt() != 0,
                  reason = if (_stmt.isNull(5)) null else __ObdarioCancelIneligibilityReason_stringToEnum(_stmt.getText(5)),
              )
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the caller's lists with per-passenger service catalog eligibility rows keyed by order
   * id, using the same batching and key lookup as the cancel eligibility fetch.
   */
  private fun __fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>>) {
    val _mapIndex = _map.keys
    if (_mapIndex.isEmpty()) {
      return
    }
    // Too many keys for one query's bind variables: fetch in batches
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { tmpMap ->
        this@OrderDao_Impl.__fetchRelationshipserviceCatalogCategoryFragmentPassengerEligibilityAscomObdarioDataOrderLocalEntityServiceCatalogCategoryFragmentPassengerEligibilityEntity(_connection, tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_orderId`,`_parentId`,`fragmentId`,`passengerId`,`isAllowedToUse`,`reason` FROM `service_catalog_category_fragment_passenger_eligibility` WHERE `_orderId` IN (")
    val _inputSize = _map.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    for (_item in _mapIndex) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      // Same early exit as above: without the key column no rows are attached and the statement is
      // still closed.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
              ServiceCatalogCategoryFragmentPassengerEligibilityEntity(
                  _id = _stmt.getLong(0),
                  _orderId = _stmt.getText(1),
                  _parentId = _stmt.getLong(2),
                  fragmentId = _stmt.getText(3),
                  passengerId = _stmt.getText(4),
                  isAllowedToUse = _stmt.getLong(5).toInt() != 0,
                  reason = if (_stmt.isNull(6)) null else __ObdarioServiceCatalogEligibilityReason_stringToEnum(_stmt.getText(6)),
              )
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps stored names to enum constants by exact, case-sensitive match. An unknown string throws
   * IllegalArgumentException rather than returning a default, so the stored values and this list
   * of names must stay in step.
   */
  private fun __ObdarioServiceCatalogEligibilityReason_stringToEnum(_value: String): ObdarioServiceCatalogEligibilityReason = when (_value) {
    "NOT_ELIGIBLE_EMAIL_MISSING" -> ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING
    "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI
    "NOT_ELIGIBLE" -> ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE
    "PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS
    "PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS
    "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC
    "PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE
    "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI
    "CANCELLATION_COVER_NOT_ELIGIBLE" -> ObdarioServiceCatalogEligibilityReason.CANCELLATION_COVER_NOT_ELIGIBLE
    "PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED
    "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI
    "PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT
    "PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS
    "NOT_ELIGIBLE_CARRY_ON_INCLUDED" -> ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_CARRY_ON_INCLUDED
    "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI
    "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS
    "PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE
    "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS
    "PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS
    "PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    "PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN
    "PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN" -> ObdarioServiceCatalogEligibilityReason.PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the caller's lists with free baggage allowance rows keyed by the numeric fragment id.
   * Keys are bound as longs, unlike the text order-id keys of the other fetches.
   */
  private fun __fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ObdarioFreeBaggageAllowanceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query's bind variables: fetch in batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { tmpMap ->
        this@OrderDao_Impl.__fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection, tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_fragmentId`,`_orderId`,`id`,`quantity` FROM `obdario_free_baggage_allowance` WHERE `_fragmentId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt = _connection.prepare(_stmtBuilder.toString())
    var _argIndex = 1
    // Keys are read by position, so bind order follows the sparse array's key order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_fragmentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A fragment id absent from the map leaves its row unattached.
        val _tmpRelation: MutableList<ObdarioFreeBaggageAllowanceEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          _tmpRelation.add(
              ObdarioFreeBaggageAllowanceEntity(
                  _fragmentId = _stmt.getLong(0),
                  _orderId = _stmt.getText(1),
                  id = _stmt.getText(2),
                  quantity = _stmt.getLong(3).toInt(),
              )
          )
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only these four cabin class names convert; any other stored string throws.
   */
  private fun __ObdarioCabinClass_stringToEnum(_value: String): ObdarioCabinClass = when (_value) {
    "ECONOMY" -> ObdarioCabinClass.ECONOMY
    "ECOPREMIUM" -> ObdarioCabinClass.ECOPREMIUM
    "BUSINESS" -> ObdarioCabinClass.BUSINESS
    "FIRST" -> ObdarioCabinClass.FIRST
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
