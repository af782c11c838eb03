package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.model.OrderApiAuthDetails
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ServiceFlow
import com.obdario.domain.order.model.ObdarioBoardingPassDocumentType
import com.obdario.domain.order.model.ObdarioBoardingPassSeatAvailabilityStatus
import java.time.Instant

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class OrderDao_Impl(
  __simpleConverters: SimpleConverters,
  __db: RoomDatabase,
) : OrderDao {
  private val __db: RoomDatabase

  private val __simpleConverters: SimpleConverters

  init {
    this.__db = __db
    this.__simpleConverters = __simpleConverters
  }

  public override suspend fun getOrderApiAuthDetailsByOrderIds(orderIds: List<String>): List<OrderApiAuthDetails> {
    val _sql: String = buildString {
      // The subquery takes one passenger's last name per order with limit 1 and no ordering, so
      // which passenger is picked is not fixed when an order has several.
      append("select id as orderId, hash, (select lastName from `passenger` where _orderId = `order`.id limit 1)  as lastName, updatedAt from `order` where id in (")
      val _inputSize: Int = orderIds.size
      // One placeholder per id; an empty list gives "in ()", which matches no rows and yields an
      // empty result. Duplicate ids return each matching order once.
      appendPlaceholders(_inputSize)
      append(")")
    }
    // Runs as a read-only transaction, so both passes and the flight fetch see the same data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in orderIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // First pass collects the order ids so their flights can be loaded in one go.
        val _collectionflight: ArrayMap<String, ArrayList<FlightEntity>> = ArrayMap<String,
            ArrayList<FlightEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(0)
          if (!_collectionflight.containsKey(_tmpKey)) {
            _collectionflight[_tmpKey] = arrayListOf()
          }
        }
        // The statement is stepped twice over the same result set: the first pass only gathers
        // order ids, and reset() rewinds it (bindings stay) so the second pass can build rows
        // after flights are loaded.
        _stmt.reset()
        __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityFlightEntity(_connection,
            _collectionflight)
        val _result: MutableList<OrderApiAuthDetails> = mutableListOf<OrderApiAuthDetails>()
        while (_stmt.step()) {
          val _item_1: OrderApiAuthDetails
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmpHash: String?
          if (_stmt.isNull(1)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(1)
          }
          val _tmpLastName: String?
          _tmpLastName = _stmt.getText(2)
          val _tmpUpdatedAt: Instant?
          val _tmp: Long
          _tmp = _stmt.getLong(3)
          // updatedAt is stored as epoch-based Long and converted back to Instant; a NULL column
          // reads as 0 through getLong.
          _tmpUpdatedAt = __simpleConverters.longToInstant(_tmp)
          val _tmpFlights: List<FlightEntity>
          val _key: String
          _key = _stmt.getText(0)
          // getValue throws if the key is absent; it never is here because the first pass added an
          // entry for every id the query returns, so an order with no flights gets an empty list.
          _tmpFlights = _collectionflight.getValue(_key)
          _item_1 = OrderApiAuthDetails(_tmpOrderId, _tmpHash, _tmpLastName, _tmpUpdatedAt,
              _tmpFlights)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun hasOrder(orderId: String): Boolean {
    // EXISTS always returns exactly one row holding 0 or 1, so the false branch below is a
    // fallback only.
    val _sql: String = "SELECT (EXISTS (SELECT 1 from `order` where id = ?))"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOrderById(orderId: String): Unit {
    val _sql: String = "DELETE FROM `order` WHERE id = ?"
    // Write transaction; deleting an id that is not present changes nothing and raises no error.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setUpdatedAt(orderId: String, updatedAt: Instant): Unit {
    val _sql: String = "UPDATE `order` SET `updatedAt` = ? where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Written with the same Long encoding that longToInstant reads back in
        // getOrderApiAuthDetailsByOrderIds.
        val _tmp: Long = __simpleConverters.instantToJson(updatedAt)
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 2
        // Argument 2 is the id in the WHERE clause; a missing order updates no rows silently.
        _stmt.bindText(_argIndex, orderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Enum names are stored as their exact constant names; renaming a constant changes the stored
   * text and breaks reading of existing rows.
   */
  private fun __ServiceFlow_enumToString(_value: ServiceFlow): String = when (_value) {
    ServiceFlow.CHANGE_FLOW -> "CHANGE_FLOW"
    ServiceFlow.REVIEW_AND_PAY -> "REVIEW_AND_PAY"
    ServiceFlow.MMB_ANCILLARY -> "MMB_ANCILLARY"
    ServiceFlow.BOOKING -> "BOOKING"
    ServiceFlow.AWARD -> "AWARD"
    ServiceFlow.CANCEL_FLOW -> "CANCEL_FLOW"
  }


  private fun __CompletionStatus_enumToString(_value: CompletionStatus): String = when (_value) {
    CompletionStatus.COMPLETED -> "COMPLETED"
    CompletionStatus.INCOMPLETE -> "INCOMPLETE"
  }


  private fun __PhoneType_enumToString(_value: PhoneType): String = when (_value) {
    PhoneType.MOBILE -> "MOBILE"
    PhoneType.LANDLINE -> "LANDLINE"
    PhoneType.EMERGENCY -> "EMERGENCY"
  }


  private fun __ObdarioServiceCatalogEligibilityReason_enumToString(_value: ObdarioServiceCatalogEligibilityReason): String = when (_value) {
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING -> "NOT_ELIGIBLE_EMAIL_MISSING"
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE_CARRY_ON_INCLUDED -> "NOT_ELIGIBLE_CARRY_ON_INCLUDED"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED -> "PURCHASE_NOT_ELIGIBLE_WHEN_FLIGHT_NOT_CONFIRMED"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE -> "PURCHASE_NOT_ELIGIBLE_FOR_OTHER_AIRLINE"
    ObdarioServiceCatalogEligibilityReason.NOT_ELIGIBLE -> "NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.CANCELLATION_COVER_NOT_ELIGIBLE -> "CANCELLATION_COVER_NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE -> "PURCHASE_SPECIAL_MEAL_NOT_ELIGIBLE"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_BAGGAGE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN -> "PURCHASE_SEAT_NOT_ELIGIBLE_AFTER_CHECK_IN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC -> "PURCHASE_SEAT_NOT_ELIGIBLE_WHEN_PNR_HAS_PETC"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS -> "PURCHASE_SPECIAL_DIET_ELIGIBLE_PRIOR_TO_24_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_LOUNGE_ACCESS_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS -> "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_7_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS -> "PURCHASE_FRESH_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_WITHIN_24_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS -> "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_HEL_WITHIN_16_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS -> "PURCHASE_PRE_ORDER_HOT_MEAL_NOT_ELIGIBLE_EX_EXCEPT_HEL_36_HOURS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_MEAL_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI -> "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_16_HOURS_EX_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI -> "PURCHASE_PREORDER_HOT_MEAL_ELIGIBLE_PRIOR_TO_36_HOURS_EX_EXCEPT_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI -> "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_7_HOURS_EX_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI -> "PURCHASE_FRESH_MEAL_ELIGIBLE_PRIOR_TO_24_HOURS_EX_EXCEPT_HELSINKI"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_WIFI_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN -> "PURCHASE_NOT_ELIGIBLE_WHEN_ALREADY_FLOWN"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS -> "PURCHASE_PET_IN_CABIN_NOT_AVAILABLE_IN_BUSINESS_CLASS"
    ObdarioServiceCatalogEligibilityReason.PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT -> "PURCHASE_PETC_NOT_ELIGIBLE_WITH_CONFIRMED_INCOMPATIBLE_SEAT"
  }


  /**
   * Unknown stored text throws IllegalArgumentException rather than mapping to null, so a value
   * removed from the enum makes reading older rows fail.
   */
  private fun __ObdarioBoardingPassDocumentType_stringToEnum(_value: String): ObdarioBoardingPassDocumentType = when (_value) {
    "PDF" -> ObdarioBoardingPassDocumentType.PDF
    "APPLE_WALLET" -> ObdarioBoardingPassDocumentType.APPLE_WALLET
    "RAW_DATA" -> ObdarioBoardingPassDocumentType.RAW_DATA
    "GOOGLE_WALLET" -> ObdarioBoardingPassDocumentType.GOOGLE_WALLET
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }


  private fun __fetchRelationshipboardingPassDocumentAscomObdarioDataOrderLocalEntityBoardingPassDocumentEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<BoardingPassDocumentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits bound parameters per statement (999 by default in older builds), so larger key
    // sets are split into chunks by recursiveFetchLongSparseArray and each chunk is fetched
    // through this same method.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassDocumentAscomObdarioDataOrderLocalEntityBoardingPassDocumentEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boardingPassId`,`_index`,`link`,`success`,`type` FROM `boarding_pass_document` WHERE `_boardingPassId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      // If the result has no `_boardingPassId` column, nothing can be matched to a parent, so the
      // lists in the map are left unfilled.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfLink: Int = 3
      val _columnIndexOfSuccess: Int = 4
      val _columnIndexOfType: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows are added only to lists already in the map; the map is both the key list for the
        // query and the output, filled in place.
        val _tmpRelation: ArrayList<BoardingPassDocumentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(BoardingPassDocumentEntity(id = _stmt.getLong(_columnIndexOfId),
              boardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId), index =
              _stmt.getLong(_columnIndexOfIndex).toInt(), link = if (_stmt.isNull(_columnIndexOfLink)) null else _stmt.getText(_columnIndexOfLink), success = _stmt.getLong(_columnIndexOfSuccess).toInt() != 0, type = if (_stmt.isNull(_columnIndexOfType)) null else __ObdarioBoardingPassDocumentType_stringToEnum(_stmt.getText(_columnIndexOfType))))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipboardingPassSegmentLoungeAscomObdarioDataOrderLocalEntityBoardingPassSegmentLoungeEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<BoardingPassSegmentLoungeEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the document fetch; each chunk re-enters this method with at
    // most 999 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassSegmentLoungeAscomObdarioDataOrderLocalEntityBoardingPassSegmentLoungeEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boardingPassId`,`_index`,`loungeHeader`,`loungeBody` FROM `boarding_pass_segment_lounge` WHERE `_boardingPassId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfLoungeHeader: Int = 3
      val _columnIndexOfLoungeBody: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<BoardingPassSegmentLoungeEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(BoardingPassSegmentLoungeEntity(id = _stmt.getLong(_columnIndexOfId),
              boardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId), index =
              _stmt.getLong(_columnIndexOfIndex).toInt(), loungeHeader =
              _stmt.getText(_columnIndexOfLoungeHeader), loungeBody = _stmt.getText(_columnIndexOfLoungeBody)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipboardingPassSegmentServiceAscomObdarioDataOrderLocalEntityBoardingPassSegmentServiceEntity(_connection: SQLiteConnection, _map: LongSparseArray<ArrayList<BoardingPassSegmentServiceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the document fetch; each chunk re-enters this method with at
    // most 999 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipboardingPassSegmentServiceAscomObdarioDataOrderLocalEntityBoardingPassSegmentServiceEntity(_connection, _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `_id`,`_boardingPassId`,`_index`,`code`,`comment` FROM `boarding_pass_segment_service` WHERE `_boardingPassId` IN (")
      val _inputSize: Int = _map.size()
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boardingPassId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfBoardingPassId: Int = 1
      val _columnIndexOfIndex: Int = 2
      val _columnIndexOfCode: Int = 3
      val _columnIndexOfComment: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<BoardingPassSegmentServiceEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(BoardingPassSegmentServiceEntity(id = _stmt.getLong(_columnIndexOfId),
              boardingPassId = _stmt.getLong(_columnIndexOfBoardingPassId), index =
              _stmt.getLong(_columnIndexOfIndex).toInt(), code = if (_stmt.isNull(_columnIndexOfCode)) null else _stmt.getText(_columnIndexOfCode), comment = if (_stmt.isNull(_columnIndexOfComment)) null else _stmt.getText(_columnIndexOfComment)))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same rule as the document type: only these three exact strings are accepted, anything else
   * throws.
   */
  private fun __ObdarioBoardingPassSeatAvailabilityStatus_stringToEnum(_value: String): ObdarioBoardingPassSeatAvailabilityStatus = when (_value) {
    "BLOCKED" -> ObdarioBoardingPassSeatAvailabilityStatus.BLOCKED
    "OCCUPIED" -> ObdarioBoardingPassSeatAvailabilityStatus.OCCUPIED
    "AVAILABLE" -> ObdarioBoardingPassSeatAvailabilityStatus.AVAILABLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

}
