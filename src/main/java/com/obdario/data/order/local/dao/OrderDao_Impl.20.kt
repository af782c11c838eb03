package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.obdario.data.offers.converters.MobileOffersConverts
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.offers.model.OneUpgradeOffer
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.converters.MyBookingConverts
import com.obdario.data.order.local.converters.TravelExtrasConverter
import com.obdario.data.order.local.entity.DisplayItemEntity
import com.obdario.data.order.local.entity.DisplayItemEntityWithAllRelations
import com.obdario.data.order.local.entity.DisplayItemServiceEntityWithAllRelations
import com.obdario.data.order.local.entity.ExternalLinkEntity
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.local.entity.InfoBoxEntity
import com.obdario.data.order.local.entity.MyBookingEntity
import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.data.order.model.shared.PassengerSegmentSeatInfo
import com.obdario.data.order.model.shared.PassengerSegmentType
import com.obdario.data.order.model.shared.SeatStatus
import com.obdario.data.order.remote.model.GateStatus
import com.obdario.data.order.remote.model.TravelExtras
import java.time.OffsetDateTime

@StabilityInferred(parameters = 0)
class OrderDao_Impl : OrderDao {
  private val __simpleConverters: SimpleConverters

  private val __mobileOffersConverts: MobileOffersConverts

  private val __travelExtrasConverter: TravelExtrasConverter

  private val __myBookingConverts: MyBookingConverts

  /**
   * Loads the display items for every order id key in `_map` and appends each one, with its
   * services, to that order's list. The service rows are loaded first, keyed by display item
   * `_id`, so every parent can be given its child list.
   */
  private fun __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<DisplayItemEntityWithAllRelations>>) {
    val _keySet: Set<String> = _map.keys
    // With no keys there is nothing to bind, and an `IN ()` query would select nothing anyway.
    if (_keySet.isEmpty()) {
      return
    }
    // SQLite's default limit is 999 bound parameters per statement, so bigger key sets are split
    // into chunks and this method runs again on each chunk. The `true` flag marks a map whose
    // values are lists. For example, 2,500 order ids give three queries.
    if (_map.size > 999) {
      // The recursive call fills the caller's lists through each chunk, so nothing more is done
      // here once it returns.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipdisplayItemAscomObdarioDataOrderLocalEntityDisplayItemEntityWithAllRelations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`segmentId`,`passengerId`,`lightTicketInfoBox_description`,`lightTicketInfoBox_icon`,`lightTicketInfoBox_title`,`lightTicketInfoBox_externalLink_href`,`lightTicketInfoBox_externalLink_icon`,`lightTicketInfoBox_externalLink_text` FROM `display_item` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1, not 0.
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // If the result has no `_orderId` column, rows cannot be matched to a parent, so every list
      // is left as it came in. The `finally` block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _map_1: LongSparseArray<ArrayList<DisplayItemServiceEntityWithAllRelations>> =
          LongSparseArray<ArrayList<DisplayItemServiceEntityWithAllRelations>>()
      // First pass over the rows: it collects each display item `_id` (column 0) into an empty
      // child list, so the services can be fetched in one batch before any parent is built.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(0)
        if (!_map_1.containsKey(_key)) {
          _map_1.put(_key, ArrayList<DisplayItemServiceEntityWithAllRelations>())
        }
      }
      // Rewinds the same statement so the second pass reads the same rows again without binding
      // them a second time.
      _stmt.reset()
      // This must run before the second pass. It fills the lists in `_map_1`, and the parents
      // below take those lists as they are.
      __fetchRelationshipdisplayItemServiceAscomObdarioDataOrderLocalEntityDisplayItemServiceEntityWithAllRelations(_connection, _map_1)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose order id is not a key of `_map` are skipped.
        val _tmpRelation: MutableList<DisplayItemEntityWithAllRelations>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpParent: DisplayItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          // The stored integer is narrowed with `toInt`, which keeps only the low 32 bits.
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(3)
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(4)
          val _tmpLightTicketInfoBox: InfoBoxEntity?
          if (_stmt.isNull(5) && _stmt.isNull(6) && _stmt.isNull(7) && _stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10)) {
            _tmpLightTicketInfoBox = null
          } else {
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(5)
            val _tmpIcon: String
            _tmpIcon = _stmt.getText(6)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(7)
            val _tmpExternalLink: ExternalLinkEntity?
            if (_stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10)) {
              _tmpExternalLink = null
            } else {
              val _tmpHref: String
              _tmpHref = _stmt.getText(8)
              val _tmpIcon_1: String?
              if (_stmt.isNull(9)) {
                _tmpIcon_1 = null
              } else {
                _tmpIcon_1 = _stmt.getText(9)
              }
              val _tmpText: String
              _tmpText = _stmt.getText(10)
              _tmpExternalLink = ExternalLinkEntity(
                href = _tmpHref,
                icon = _tmpIcon_1,
                text = _tmpText,
              )
            }
            _tmpLightTicketInfoBox = InfoBoxEntity(
              description = _tmpDescription,
              externalLink = _tmpExternalLink,
              icon = _tmpIcon,
              title = _tmpTitle,
            )
          }
          _tmpParent = DisplayItemEntity(
            id = _tmpId,
            orderId = _tmpOrderId,
            index = _tmpIndex,
            segmentId = _tmpSegmentId,
            passengerId = _tmpPassengerId,
            lightTicketInfoBox = _tmpLightTicketInfoBox,
          )
          // Every `_id` read here was given a list in the first pass, so this lookup is expected
          // to succeed. If it finds nothing, the check throws.
          val _tmpChild: ArrayList<DisplayItemServiceEntityWithAllRelations>? = _map_1.get(_stmt.getLong(0))
          checkNotNull(_tmpChild) { "Required value was null." }
          val _item_1: DisplayItemEntityWithAllRelations =
              DisplayItemEntityWithAllRelations(_tmpParent,_tmpChild)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // This closes the statement on every path, including the early return and any converter
      // exception.
      _stmt.close()
    }
  }

  /**
   * Maps stored text to the enum by exact, case-sensitive match. Any other text throws, and that
   * aborts the whole relation fetch, not just one row.
   */
  private fun __PassengerSegmentType_stringToEnum(_value: String): PassengerSegmentType = when (_value) {
    "FLIGHT" -> PassengerSegmentType.FLIGHT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only the three listed spellings are accepted. Any other stored text throws
   * `IllegalArgumentException`.
   */
  private fun __SeatStatus_stringToEnum(_value: String): SeatStatus = when (_value) {
    "PRE_PAID" -> SeatStatus.PRE_PAID
    "COMPLIMENTARY" -> SeatStatus.COMPLIMENTARY
    "ASSIGNED" -> SeatStatus.ASSIGNED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends the passenger segment rows of each order id key to its list in `_map`. This relation
   * has no nested children, so one pass over the rows is enough.
   */
  private fun __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PassengerSegmentInfoEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Chunks to stay within the 999-parameter limit. `true` marks list-valued map entries.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshippassengerSegmentInfoAscomObdarioDataOrderLocalEntityPassengerSegmentInfoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`type`,`passengerId`,`segmentId`,`seat_seatStatus`,`seat_seatNumber`,`seat_displayName`,`seat_isExitRowSeat`,`seat_isSelectingSeatAllowed` FROM `passenger_segment_info` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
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
        val _tmpRelation: MutableList<PassengerSegmentInfoEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PassengerSegmentInfoEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpType: PassengerSegmentType
          // The type column is NOT NULL in this mapping, and an unknown value throws.
          _tmpType = __PassengerSegmentType_stringToEnum(_stmt.getText(3))
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(4)
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(5)
          val _tmpSeat: PassengerSegmentSeatInfo?
          if (_stmt.isNull(6) && _stmt.isNull(7) && _stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10)) {
            _tmpSeat = null
          } else {
            val _tmpSeatStatus: SeatStatus?
            if (_stmt.isNull(6)) {
              _tmpSeatStatus = null
            } else {
              _tmpSeatStatus = __SeatStatus_stringToEnum(_stmt.getText(6))
            }
            val _tmpSeatNumber: String?
            if (_stmt.isNull(7)) {
              _tmpSeatNumber = null
            } else {
              _tmpSeatNumber = _stmt.getText(7)
            }
            val _tmpDisplayName: String?
            if (_stmt.isNull(8)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _stmt.getText(8)
            }
            val _tmp: Int?
            if (_stmt.isNull(9)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(9).toInt()
            }
            val _tmpIsExitRowSeat: Boolean?
            _tmpIsExitRowSeat = _tmp?.let { it != 0 }
            val _tmp_1: Int?
            if (_stmt.isNull(10)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(10).toInt()
            }
            val _tmpIsSelectingSeatAllowed: Boolean?
            _tmpIsSelectingSeatAllowed = _tmp_1?.let { it != 0 }
            _tmpSeat = PassengerSegmentSeatInfo(
              seatStatus = _tmpSeatStatus,
              seatNumber = _tmpSeatNumber,
              displayName = _tmpDisplayName,
              isExitRowSeat = _tmpIsExitRowSeat,
              isSelectingSeatAllowed = _tmpIsSelectingSeatAllowed,
            )
          }
          _item_1 = PassengerSegmentInfoEntity(
            id = _tmpId,
            orderId = _tmpOrderId,
            index = _tmpIndex,
            type = _tmpType,
            passengerId = _tmpPassengerId,
            segmentId = _tmpSegmentId,
            seat = _tmpSeat,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unknown gate status text throws, while a NULL column is handled by the caller before this is
   * reached.
   */
  private fun __GateStatus_stringToEnum(_value: String): GateStatus = when (_value) {
    "INITIATED" -> GateStatus.INITIATED
    "OPEN" -> GateStatus.OPEN
    "SUSPENDED" -> GateStatus.SUSPENDED
    "WAITING_FOR_OPENING" -> GateStatus.WAITING_FOR_OPENING
    "CLOSED" -> GateStatus.CLOSED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends the flight data rows of each order id key to its list in `_map`.
   */
  private fun __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FlightDataEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Same 999-parameter chunking. `true` marks list-valued entries.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipflightDataAscomObdarioDataOrderLocalEntityFlightDataEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_orderId`,`_index`,`aircraftOwner`,`flightNumber`,`airlineDesignator`,`flightNumberCode`,`departureLocationCode`,`arrivalLocationCode`,`gateStatus`,`aircraftType`,`scheduledDepartureTime`,`scheduledArrivalTime`,`estimatedDepartureTime`,`estimatedArrivalTime`,`actualDepartureTime`,`actualTakeOffTime`,`isCancelled`,`registration` FROM `flight_data` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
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
        val _tmpRelation: MutableList<FlightDataEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FlightDataEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(1)
          val _tmpIndex: Int?
          if (_stmt.isNull(2)) {
            _tmpIndex = null
          } else {
            _tmpIndex = _stmt.getLong(2).toInt()
          }
          val _tmpAircraftOwner: String
          _tmpAircraftOwner = _stmt.getText(3)
          val _tmpFlightNumber: String
          _tmpFlightNumber = _stmt.getText(4)
          val _tmpAirlineDesignator: String
          _tmpAirlineDesignator = _stmt.getText(5)
          val _tmpFlightNumberCode: String
          _tmpFlightNumberCode = _stmt.getText(6)
          val _tmpDepartureLocationCode: String
          _tmpDepartureLocationCode = _stmt.getText(7)
          val _tmpArrivalLocationCode: String
          _tmpArrivalLocationCode = _stmt.getText(8)
          val _tmpGateStatus: GateStatus?
          if (_stmt.isNull(9)) {
            _tmpGateStatus = null
          } else {
            _tmpGateStatus = __GateStatus_stringToEnum(_stmt.getText(9))
          }
          val _tmpAircraftType: String?
          if (_stmt.isNull(10)) {
            _tmpAircraftType = null
          } else {
            _tmpAircraftType = _stmt.getText(10)
          }
          val _tmp: String?
          if (_stmt.isNull(11)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(11)
          }
          // A NULL column gives a null time without calling the converter. Only non-null text is
          // parsed into an `OffsetDateTime`.
          val _tmpScheduledDepartureTime: OffsetDateTime?
          if (_tmp == null) {
            _tmpScheduledDepartureTime = null
          } else {
            _tmpScheduledDepartureTime = __simpleConverters.stringToOffsetDateTime(_tmp)
          }
          val _tmp_1: String?
          if (_stmt.isNull(12)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(12)
          }
          val _tmpScheduledArrivalTime: OffsetDateTime?
          if (_tmp_1 == null) {
            _tmpScheduledArrivalTime = null
          } else {
            _tmpScheduledArrivalTime = __simpleConverters.stringToOffsetDateTime(_tmp_1)
          }
          val _tmp_2: String?
          if (_stmt.isNull(13)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(13)
          }
          val _tmpEstimatedDepartureTime: OffsetDateTime?
          if (_tmp_2 == null) {
            _tmpEstimatedDepartureTime = null
          } else {
            _tmpEstimatedDepartureTime = __simpleConverters.stringToOffsetDateTime(_tmp_2)
          }
          val _tmp_3: String?
          if (_stmt.isNull(14)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(14)
          }
          val _tmpEstimatedArrivalTime: OffsetDateTime?
          if (_tmp_3 == null) {
            _tmpEstimatedArrivalTime = null
          } else {
            _tmpEstimatedArrivalTime = __simpleConverters.stringToOffsetDateTime(_tmp_3)
          }
          val _tmp_4: String?
          if (_stmt.isNull(15)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(15)
          }
          val _tmpActualDepartureTime: OffsetDateTime?
          if (_tmp_4 == null) {
            _tmpActualDepartureTime = null
          } else {
            _tmpActualDepartureTime = __simpleConverters.stringToOffsetDateTime(_tmp_4)
          }
          val _tmp_5: String?
          if (_stmt.isNull(16)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(16)
          }
          val _tmpActualTakeOffTime: OffsetDateTime?
          if (_tmp_5 == null) {
            _tmpActualTakeOffTime = null
          } else {
            _tmpActualTakeOffTime = __simpleConverters.stringToOffsetDateTime(_tmp_5)
          }
          val _tmp_6: Int?
          if (_stmt.isNull(17)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(17).toInt()
          }
          val _tmpIsCancelled: Boolean?
          _tmpIsCancelled = _tmp_6?.let { it != 0 }
          val _tmpRegistration: String?
          if (_stmt.isNull(18)) {
            _tmpRegistration = null
          } else {
            _tmpRegistration = _stmt.getText(18)
          }
          _item_1 = FlightDataEntity(
            id = _tmpId,
            orderId = _tmpOrderId,
            index = _tmpIndex,
            aircraftOwner = _tmpAircraftOwner,
            flightNumber = _tmpFlightNumber,
            airlineDesignator = _tmpAirlineDesignator,
            flightNumberCode = _tmpFlightNumberCode,
            departureLocationCode = _tmpDepartureLocationCode,
            arrivalLocationCode = _tmpArrivalLocationCode,
            gateStatus = _tmpGateStatus,
            aircraftType = _tmpAircraftType,
            scheduledDepartureTime = _tmpScheduledDepartureTime,
            scheduledArrivalTime = _tmpScheduledArrivalTime,
            estimatedDepartureTime = _tmpEstimatedDepartureTime,
            estimatedArrivalTime = _tmpEstimatedArrivalTime,
            actualDepartureTime = _tmpActualDepartureTime,
            actualTakeOffTime = _tmpActualTakeOffTime,
            isCancelled = _tmpIsCancelled,
            registration = _tmpRegistration,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the single offer entity for each order id key in `_map`. The keys are expected to arrive
   * with placeholder values, which are replaced in place.
   */
  private fun __fetchRelationshipmobileOfferAscomObdarioDataOffersModelMobileOffersEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MobileOffersEntity>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // `false` marks single-entity values, so each chunk's results are written back as one entity
    // per key.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmobileOfferAscomObdarioDataOffersModelMobileOffersEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_orderId`,`lastUpdate`,`categories`,`oneUpgradeOffer`,`paxLevelQuotas`,`ancillaryOffersDisplayItems`,`extraSections` FROM `mobile_offer` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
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
        // Only keys already in the map are written. Rows for other order ids are ignored.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MobileOffersEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmpLastUpdate: Long
          _tmpLastUpdate = _stmt.getLong(1)
          val _tmp: String?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(2)
          }
          // These converters receive the raw nullable text, so they decide what a NULL column
          // turns into.
          val _tmpCategories = __mobileOffersConverts.stringToAncillaryOfferCategoryList(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(3)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(3)
          }
          val _tmpOneUpgradeOffer: OneUpgradeOffer?
          _tmpOneUpgradeOffer = __mobileOffersConverts.stringToOneUpgradeOffer(_tmp_1)
          val _tmp_2: String?
          if (_stmt.isNull(4)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(4)
          }
          val _tmpPaxLevelQuotas = __mobileOffersConverts.stringToPaxLevelQuotas(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(5)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(5)
          }
          val _tmpAncillaryOffersDisplayItems = __mobileOffersConverts.stringToAncillaryOffersDisplayItems(_tmp_3)
          val _tmp_4: String?
          if (_stmt.isNull(6)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(6)
          }
          val _tmpExtraSections = __mobileOffersConverts.stringToExtraSections(_tmp_4)
          _item_1 = MobileOffersEntity(
            orderId = _tmpOrderId,
            lastUpdate = _tmpLastUpdate,
            categories = _tmpCategories,
            oneUpgradeOffer = _tmpOneUpgradeOffer,
            paxLevelQuotas = _tmpPaxLevelQuotas,
            ancillaryOffersDisplayItems = _tmpAncillaryOffersDisplayItems,
            extraSections = _tmpExtraSections,
          )
          // `put` replaces the value. If several rows share one order id, the last row read wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the single travel extras entity for each order id key in `_map`, replacing its
   * placeholder value.
   */
  private fun __fetchRelationshiptravelExtrasAscomObdarioDataOrderLocalEntityTravelExtrasEntity(_connection: SQLiteConnection, _map: ArrayMap<String, TravelExtrasEntity>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The same chunking for single-entity maps.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshiptravelExtrasAscomObdarioDataOrderLocalEntityTravelExtrasEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_orderId`,`ancillaries`,`infoBoxes` FROM `travel_extras` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: TravelExtrasEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmp: String
          // `ancillaries` and `infoBoxes` are read as non-null text, so the mapping relies on
          // these columns never being NULL.
          _tmp = _stmt.getText(1)
          val _tmpAncillaries: TravelExtras.Ancillaries
          _tmpAncillaries = __travelExtrasConverter.stringToTravelExtrasAncillariesList(_tmp)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(2)
          val _tmpInfoBoxes = __travelExtrasConverter.stringToTravelExtrasInfoBoxesList(_tmp_1)
          _item_1 = TravelExtrasEntity(_tmpOrderId,_tmpAncillaries,_tmpInfoBoxes)
          // If there are duplicate rows for one order id, the last row overwrites the earlier
          // ones.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the single booking entity for each order id key in `_map`, replacing its placeholder
   * value.
   */
  private fun __fetchRelationshipmyBookingAscomObdarioDataOrderLocalEntityMyBookingEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MyBookingEntity>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The same chunking for single-entity maps.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmyBookingAscomObdarioDataOrderLocalEntityMyBookingEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_orderId`,`title`,`bounds` FROM `my_booking` WHERE `_orderId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MyBookingEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(0)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmp: String
          // The `bounds` text is read as non-null and handed whole to the converter to build the
          // bound list.
          _tmp = _stmt.getText(2)
          val _tmpBounds = __myBookingConverts.stringToMyBookingBoundList(_tmp)
          _item_1 = MyBookingEntity(_tmpOrderId,_tmpTitle,_tmpBounds)
          // The last row for a given order id wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

}
