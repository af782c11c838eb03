package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.BoundEntity
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.db.entity.ObdarioItineraryItemFlightEntityWithAll
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.model.shared.DocumentType
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Each fetch helper below loads one level of a relation for a batch of parent keys and appends
 * results into caller-owned lists keyed by parent id.
 */
@SuppressWarnings(value = ["UNCHECKED_CAST"])
public class OrderDao_Impl(
  __db: RoomDatabase,
  private val __simpleConverters: SimpleConverters,
) : OrderDao {
  private val __db: RoomDatabase

  @SuppressWarnings(value = ["UNCHECKED_CAST"])
  private fun
      /**
       * Fills each bound's list with its flights, keyed by `_boundId`. Each flight carries its own
       * baggage allowances.
       */
      __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityObdarioItineraryItemFlightEntityWithAll(_connection:
      SQLiteConnection,
      _map: LongSparseArray<ArrayList<ObdarioItineraryItemFlightEntityWithAll>>) {
    // An empty map means no parents to load for, so no query is prepared.
    if (_map.isEmpty()) {
      return
    }
    // SQLite caps bound parameters per statement, so a map with more than 999 keys is split into
    // chunks and each chunk re-enters this method. Results land in the same lists, because every
    // chunk's values are the lists held by the full map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true){ _tmpMap ->
        __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityObdarioItineraryItemFlightEntityWithAll(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_flightId`,`_boundId`,`_index`,`id`,`_orderId`,`bookingClass`,`cabinClass`,`flightNumber`,`freeBaggageAllowanceTotal`,`isShortHaul`,`isUpgradeFlow`,`isNonAyFlight`,`isWifiAvailable`,`requiresAirportChange`,`requiresTerminalChange`,`requiresTransportationMethodChange`,`status`,`aircraft_code`,`aircraft_name`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`marketingAirline_code`,`marketingAirline_name`,`operatingAirline_code`,`operatingAirline_name`,`operatingAirline_iconUrl`,`pushNotificationDetails_gate`,`pushNotificationDetails_gateUpdatedAt`,`pushNotificationDetails_isGateOpen`,`pushNotificationDetails_gateOpenDateTime` FROM `flight` WHERE `_boundId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one `?` per key, comma-separated; three keys, for example, produce `?,?,?` inside the
    // IN clause.
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    // Parameters are 1-based, and each key of the map is bound in index order to its placeholder.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // parent key column index
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_boundId")
      // If the result set lacks the parent key column, nothing can be matched back to a parent.
      // The method returns leaving every list empty, and the statement is still closed by the
      // finally block.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntityId: Int = 0
      val _cursorIndexOfEntityBoundId: Int = 1
      val _cursorIndexOfEntityIndex: Int = 2
      val _cursorIndexOfEntityId_1: Int = 3
      val _cursorIndexOfEntityOrderId: Int = 4
      val _cursorIndexOfEntityBookingClass: Int = 5
      val _cursorIndexOfEntityCabinClass: Int = 6
      val _cursorIndexOfEntityFlightNumber: Int = 7
      val _cursorIndexOfEntityFreeBaggageAllowanceTotal: Int = 8
      val _cursorIndexOfEntityIsShortHaul: Int = 9
      val _cursorIndexOfEntityIsUpgradeFlow: Int = 10
      val _cursorIndexOfEntityIsNonAyFlight: Int = 11
      val _cursorIndexOfEntityIsWifiAvailable: Int = 12
      val _cursorIndexOfEntityRequiresAirportChange: Int = 13
      val _cursorIndexOfEntityRequiresTerminalChange: Int = 14
      val _cursorIndexOfEntityRequiresTransportationMethodChange: Int = 15
      val _cursorIndexOfEntityStatus: Int = 16
      // Embedded objects occupy consecutive columns, and only their first index is stored; the
      // rest are reached by offset. Aircraft uses 17 (code) and 18 (name), so arrival starts at
      // 19. Departure at 22 follows arrival's three columns (dateTime, locationCode, terminal).
      val _cursorIndexOfEntityAircraft: Int = 17
      val _cursorIndexOfEntityArrival: Int = 19
      val _cursorIndexOfEntityDeparture: Int = 22
      // Duration spans five columns, 25 to 29: days, hours, hoursForDays, milliseconds, minutes.
      // That is why marketingAirline starts at 30 and operatingAirline at 32. Reordering the
      // SELECT list requires shifting every one of these constants.
      val _cursorIndexOfEntityDuration: Int = 25
      val _cursorIndexOfEntityMarketingAirline: Int = 30
      val _cursorIndexOfEntityOperatingAirline: Int = 32
      val _cursorIndexOfEntityPushNotificationDetails: Int = 35
      val _collectionObdarioFreeBaggageAllowance: LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>> =
          LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>>()
      // First pass over the rows only gathers each flight's own id (column 0, `_flightId`) as a
      // key for the baggage-allowance children. Every child list therefore exists before the
      // second pass reads it.
      while (_stmt.step()) {
        // `_tmpKey` is the flight's own id, not the parent bound id. Allowances hang off the
        // individual flight.
        val _tmpKey: Long = _stmt.getLong(_cursorIndexOfEntityId)
        if (!_collectionObdarioFreeBaggageAllowance.containsKey(_tmpKey)) {
          _collectionObdarioFreeBaggageAllowance.put(_tmpKey, ArrayList<ObdarioFreeBaggageAllowanceEntity>())
        }
      }
      // Rewinds the same prepared statement so the rows can be walked again after the children are
      // loaded. The child fetch must run between the two passes, or the lists attached to each
      // flight would still be empty.
      _stmt.reset()
      // Loads baggage allowances for every collected flight id in one batched query, filling the
      // empty lists created above in place.
      __fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection,
          _collectionObdarioFreeBaggageAllowance)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<ObdarioItineraryItemFlightEntityWithAll>? = _map.get(_tmpKey_1)
        // Rows whose `_boundId` is not a key in this map (possible only through chunking) are
        // skipped rather than failing.
        if (_tmpRelation != null) {
          val _item_1: ObdarioItineraryItemFlightEntityWithAll
          val _tmpFlight: FlightEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfEntityId)
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(_cursorIndexOfEntityBoundId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_cursorIndexOfEntityIndex).toInt()
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(_cursorIndexOfEntityId_1)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_cursorIndexOfEntityOrderId)
          val _tmpBookingClass: String?
          if (_stmt.isNull(_cursorIndexOfEntityBookingClass)) {
            _tmpBookingClass = null
          } else {
            _tmpBookingClass = _stmt.getText(_cursorIndexOfEntityBookingClass)
          }
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(_cursorIndexOfEntityCabinClass)) {
            _tmpCabinClass = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_cursorIndexOfEntityCabinClass)
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_tmp)
          }
          val _tmpFlightNumber: String?
          if (_stmt.isNull(_cursorIndexOfEntityFlightNumber)) {
            _tmpFlightNumber = null
          } else {
            _tmpFlightNumber = _stmt.getText(_cursorIndexOfEntityFlightNumber)
          }
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(_cursorIndexOfEntityFreeBaggageAllowanceTotal)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(_cursorIndexOfEntityFreeBaggageAllowanceTotal).toInt()
          }
          // Booleans are stored as integers. NULL stays null, 0 maps to false, and any other value
          // maps to true; 2, for example, also reads as true.
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsShortHaul)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfEntityIsShortHaul).toInt()
          }
          val _tmpIsShortHaul: Boolean?
          _tmpIsShortHaul = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsUpgradeFlow)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfEntityIsUpgradeFlow).toInt()
          }
          val _tmpIsUpgradeFlow: Boolean?
          _tmpIsUpgradeFlow = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsNonAyFlight)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_cursorIndexOfEntityIsNonAyFlight).toInt()
          }
          val _tmpIsNonAyFlight: Boolean?
          _tmpIsNonAyFlight = _tmp_3?.let { it != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(_cursorIndexOfEntityIsWifiAvailable)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_cursorIndexOfEntityIsWifiAvailable).toInt()
          }
          val _tmpIsWifiAvailable: Boolean?
          _tmpIsWifiAvailable = _tmp_4?.let { it != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(_cursorIndexOfEntityRequiresAirportChange)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_cursorIndexOfEntityRequiresAirportChange).toInt()
          }
          val _tmpRequiresAirportChange: Boolean?
          _tmpRequiresAirportChange = _tmp_5?.let { it != 0 }
          val _tmp_6: Int?
          if (_stmt.isNull(_cursorIndexOfEntityRequiresTerminalChange)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_cursorIndexOfEntityRequiresTerminalChange).toInt()
          }
          val _tmpRequiresTerminalChange: Boolean?
          _tmpRequiresTerminalChange = _tmp_6?.let { it != 0 }
          val _tmp_7: Int?
          if (_stmt.isNull(_cursorIndexOfEntityRequiresTransportationMethodChange)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_cursorIndexOfEntityRequiresTransportationMethodChange).toInt()
          }
          val _tmpRequiresTransportationMethodChange: Boolean?
          _tmpRequiresTransportationMethodChange = _tmp_7?.let { it != 0 }
          val _tmpStatus: String?
          if (_stmt.isNull(_cursorIndexOfEntityStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_cursorIndexOfEntityStatus)
          }
          val _tmpAircraft: ObdarioCodeAndName?
          if (_stmt.isNull(_cursorIndexOfEntityAircraft) && _stmt.isNull(_cursorIndexOfEntityAircraft + 1)) {
            _tmpAircraft = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(_cursorIndexOfEntityAircraft)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_cursorIndexOfEntityAircraft)
            }
            val _tmpName: String?
            if (_stmt.isNull(_cursorIndexOfEntityAircraft + 1)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfEntityAircraft + 1)
            }
            _tmpAircraft = ObdarioCodeAndName(
                code = _tmpCode,
                name = _tmpName,
            )
          }
          // Arrival and departure are non-null embeds. dateTime and locationCode are read without
          // a null check, so a NULL there is not turned into a null endpoint.
          val _tmpArrival: ObdarioTravelEndpoint
          val _tmpDateTime: OffsetDateTime
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_cursorIndexOfEntityArrival)
          // The stored text is parsed by SimpleConverters. Parsing happens per row during the
          // second pass, so a bad value aborts the whole relation load.
          _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_8)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(_cursorIndexOfEntityArrival + 1)
          val _tmpTerminal: String?
          if (_stmt.isNull(_cursorIndexOfEntityArrival + 2)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(_cursorIndexOfEntityArrival + 2)
          }
          _tmpArrival = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime,
              locationCode = _tmpLocationCode,
              terminal = _tmpTerminal,
          )
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmpDateTime_1: OffsetDateTime
          val _tmp_9: String
          _tmp_9 = _stmt.getText(_cursorIndexOfEntityDeparture)
          _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_9)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 1)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityDeparture + 2)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 2)
          }
          _tmpDeparture = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime_1,
              locationCode = _tmpLocationCode_1,
              terminal = _tmpTerminal_1,
          )
          // Duration is not nullable. All five columns are read with getLong, with no null
          // handling.
          val _tmpDuration: ObdarioDuration
          val _tmpDays: Long
          _tmpDays = _stmt.getLong(_cursorIndexOfEntityDuration)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(_cursorIndexOfEntityDuration + 1)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(_cursorIndexOfEntityDuration + 2)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(_cursorIndexOfEntityDuration + 3)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(_cursorIndexOfEntityDuration + 4)
          _tmpDuration = ObdarioDuration(
              days = _tmpDays,
              hours = _tmpHours,
              hoursForDays = _tmpHoursForDays,
              milliseconds = _tmpMilliseconds,
              minutes = _tmpMinutes,
          )
          val _tmpMarketingAirline: ObdarioCodeAndName?
          if (_stmt.isNull(_cursorIndexOfEntityMarketingAirline) && _stmt.isNull(_cursorIndexOfEntityMarketingAirline + 1)) {
            _tmpMarketingAirline = null
          } else {
            val _tmpCode_1: String?
            if (_stmt.isNull(_cursorIndexOfEntityMarketingAirline)) {
              _tmpCode_1 = null
            } else {
              _tmpCode_1 = _stmt.getText(_cursorIndexOfEntityMarketingAirline)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(_cursorIndexOfEntityMarketingAirline + 1)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(_cursorIndexOfEntityMarketingAirline + 1)
            }
            _tmpMarketingAirline = ObdarioCodeAndName(
                code = _tmpCode_1,
                name = _tmpName_1,
            )
          }
          val _tmpOperatingAirline: ObdarioCodeNameIcon?
          if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline) && _stmt.isNull(_cursorIndexOfEntityOperatingAirline + 1)
              && _stmt.isNull(_cursorIndexOfEntityOperatingAirline + 2)) {
            _tmpOperatingAirline = null
          } else {
            val _tmpCode_2: String?
            if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline)) {
              _tmpCode_2 = null
            } else {
              _tmpCode_2 = _stmt.getText(_cursorIndexOfEntityOperatingAirline)
            }
            val _tmpName_2: String?
            if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline + 1)) {
              _tmpName_2 = null
            } else {
              _tmpName_2 = _stmt.getText(_cursorIndexOfEntityOperatingAirline + 1)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(_cursorIndexOfEntityOperatingAirline + 2)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _stmt.getText(_cursorIndexOfEntityOperatingAirline + 2)
            }
            _tmpOperatingAirline = ObdarioCodeNameIcon(
                code = _tmpCode_2,
                name = _tmpName_2,
                iconUrl = _tmpIconUrl,
            )
          }
          val _tmpPushNotificationDetails: PushNotificationDetails?
          if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails) &&
              _stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 1) &&
              _stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 2) &&
              _stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 3)) {
            _tmpPushNotificationDetails = null
          } else {
            val _tmpGate: String?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails)) {
              _tmpGate = null
            } else {
              _tmpGate = _stmt.getText(_cursorIndexOfEntityPushNotificationDetails)
            }
            val _tmpGateUpdatedAt: Instant?
            val _tmp_10: Long?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 1)) {
              _tmp_10 = null
            } else {
              // gateUpdatedAt is stored as an integer and converted to Instant only when present;
              // a NULL column yields a null Instant.
              _tmp_10 = _stmt.getLong(_cursorIndexOfEntityPushNotificationDetails + 1)
            }
            _tmpGateUpdatedAt = if (_tmp_10 == null) null else __simpleConverters.longToInstant(_tmp_10)
            val _tmp_11: Int?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 2)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getLong(_cursorIndexOfEntityPushNotificationDetails + 2).toInt()
            }
            val _tmpIsGateOpen: Boolean?
            _tmpIsGateOpen = _tmp_11?.let { it != 0 }
            val _tmpGateOpenDateTime: OffsetDateTime?
            val _tmp_12: String?
            if (_stmt.isNull(_cursorIndexOfEntityPushNotificationDetails + 3)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_cursorIndexOfEntityPushNotificationDetails + 3)
            }
            _tmpGateOpenDateTime = if (_tmp_12 == null) null else __simpleConverters.stringToOffsetDateTime(_tmp_12)
            _tmpPushNotificationDetails = PushNotificationDetails(
                gate = _tmpGate,
                gateUpdatedAt = _tmpGateUpdatedAt,
                isGateOpen = _tmpIsGateOpen,
                gateOpenDateTime = _tmpGateOpenDateTime,
            )
          }
          _tmpFlight = FlightEntity(
              id = _tmpId,
              boundId = _tmpBoundId,
              index = _tmpIndex,
              itineraryId = _tmpId_1,
              orderId = _tmpOrderId,
              bookingClass = _tmpBookingClass,
              cabinClass = _tmpCabinClass,
              arrival = _tmpArrival,
              flightNumber = _tmpFlightNumber,
              departure = _tmpDeparture,
              duration = _tmpDuration,
              status = _tmpStatus,
              freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
              isShortHaul = _tmpIsShortHaul,
              isUpgradeFlow = _tmpIsUpgradeFlow,
              isNonAyFlight = _tmpIsNonAyFlight,
              isWifiAvailable = _tmpIsWifiAvailable,
              aircraft = _tmpAircraft,
              marketingAirline = _tmpMarketingAirline,
              operatingAirline = _tmpOperatingAirline,
              requiresAirportChange = _tmpRequiresAirportChange,
              requiresTerminalChange = _tmpRequiresTerminalChange,
              requiresTransportationMethodChange = _tmpRequiresTransportationMethodChange,
              pushNotificationDetails = _tmpPushNotificationDetails,
          )
          val _tmpObdarioFreeBaggageAllowance: ArrayList<ObdarioFreeBaggageAllowanceEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_cursorIndexOfEntityId)
          // Cannot fail for a row that reached this point. The first pass put a list under every
          // `_flightId` the statement returns, and the second pass walks the same rows.
          _tmpObdarioFreeBaggageAllowance = checkNotNull(_collectionObdarioFreeBaggageAllowance.get(_tmpKey_2))
          _item_1 = ObdarioItineraryItemFlightEntityWithAll(
              flight = _tmpFlight,
              obdarioFreeBaggageAllowance = _tmpObdarioFreeBaggageAllowance,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  @SuppressWarnings(value = ["UNCHECKED_CAST"])
  private fun
      /**
       * Fills each order's list with its bounds, keyed by `_orderId`. Each bound is loaded with
       * its flights and baggage allowances.
       */
      __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection:
      SQLiteConnection,
      _map: ArrayMap<String, ArrayList<ObdarioBoundItemEntityWithAll>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same 999-parameter ceiling as the flight fetch. recursiveFetchArrayMap splits the key set
    // and calls back with sub-maps whose values are the caller's own lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true){ _tmpMap ->
        __fetchRelationshipboundAscomObdarioDataOrderModelDbEntityObdarioBoundItemEntityWithAll(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_boundId`,`id`,`_orderId`,`_index`,`cabinClass`,`flights`,`freeBaggageAllowanceTotal`,`notes`,`operatingAirlineCodes`,`stops`,`uniqueAirlineNames`,`disruptionId`,`_disruptedBoundId`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`fareFamily_code`,`fareFamily_name` FROM `bound` WHERE `_orderId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    // The order keys are bound as text in key-set iteration order, one per placeholder appended
    // above.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // parent key column index
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_orderId")
      // Without an `_orderId` column no row can be attached to an order, so the lists stay empty.
      // The finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntityBoundId: Int = 0
      val _cursorIndexOfEntityId: Int = 1
      val _cursorIndexOfEntityOrderId: Int = 2
      val _cursorIndexOfEntityIndex: Int = 3
      val _cursorIndexOfEntityCabinClass: Int = 4
      val _cursorIndexOfEntityFlightsTotal: Int = 5
      val _cursorIndexOfEntityFreeBaggageAllowanceTotal: Int = 6
      val _cursorIndexOfEntityNotes: Int = 7
      val _cursorIndexOfEntityOperatingAirlineCodes: Int = 8
      val _cursorIndexOfEntityStops: Int = 9
      val _cursorIndexOfEntityUniqueAirlineNames: Int = 10
      val _cursorIndexOfEntityDisruptionId: Int = 11
      val _cursorIndexOfEntityDisruptedBoundId: Int = 12
      // Arrival covers 13 to 15 and departure 16 to 18. Duration covers 19 to 23 (five columns),
      // leaving fareFamily at 24 and 25. These must match the SELECT order exactly.
      val _cursorIndexOfEntityArrival: Int = 13
      val _cursorIndexOfEntityDeparture: Int = 16
      val _cursorIndexOfEntityDuration: Int = 19
      val _cursorIndexOfEntityFareFamily: Int = 24
      val _collectionFlight: LongSparseArray<ArrayList<ObdarioItineraryItemFlightEntityWithAll>> =
          LongSparseArray<ArrayList<ObdarioItineraryItemFlightEntityWithAll>>()
      val _collectionObdarioFreeBaggageAllowance: LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>> =
          LongSparseArray<ArrayList<ObdarioFreeBaggageAllowanceEntity>>()
      // First pass records each bound id twice, once for the flight relation and once for the
      // baggage-allowance relation. Both child fetches are then batched by bound id rather than
      // queried per row.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_cursorIndexOfEntityBoundId)
        if (!_collectionFlight.containsKey(_tmpKey)) {
          _collectionFlight.put(_tmpKey, ArrayList<ObdarioItineraryItemFlightEntityWithAll>())
        }
        val _tmpKey_1: Long = _stmt.getLong(_cursorIndexOfEntityBoundId)
        if (!_collectionObdarioFreeBaggageAllowance.containsKey(_tmpKey_1)) {
          _collectionObdarioFreeBaggageAllowance.put(_tmpKey_1, ArrayList<ObdarioFreeBaggageAllowanceEntity>())
        }
      }
      // The statement is reset and stepped again only after both child relations are filled. Each
      // BoundEntity built below then receives complete flight and allowance lists.
      _stmt.reset()
      // Flights are fetched by `_boundId`. That fetch in turn loads allowances per flight, so one
      // call here pulls a three-level tree with one query per level per chunk.
      __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityObdarioItineraryItemFlightEntityWithAll(_connection,
          _collectionFlight)
      __fetchRelationshipfinnairFreeBaggageAllowanceAscomObdarioDataOrderModelDbEntityObdarioFreeBaggageAllowanceEntity(_connection,
          _collectionObdarioFreeBaggageAllowance)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // Rows are grouped under their order id. A row for an order absent from the map is
        // ignored.
        val _tmpRelation: ArrayList<ObdarioBoundItemEntityWithAll>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: ObdarioBoundItemEntityWithAll
          val _tmpBound: BoundEntity
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(_cursorIndexOfEntityBoundId)
          val _tmpId: String?
          if (_stmt.isNull(_cursorIndexOfEntityId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfEntityId)
          }
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_cursorIndexOfEntityOrderId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_cursorIndexOfEntityIndex).toInt()
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(_cursorIndexOfEntityCabinClass)) {
            _tmpCabinClass = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_cursorIndexOfEntityCabinClass)
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_tmp)
          }
          val _tmpFlightsTotal: Int
          _tmpFlightsTotal = _stmt.getLong(_cursorIndexOfEntityFlightsTotal).toInt()
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(_cursorIndexOfEntityFreeBaggageAllowanceTotal)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(_cursorIndexOfEntityFreeBaggageAllowanceTotal).toInt()
          }
          val _tmp_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityNotes)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfEntityNotes)
          }
          // Notes are stored as a JSON string and decoded only when the column is non-null. The
          // airline code and name lists below are decoded unconditionally.
          val _tmpNotes = if (_tmp_1 == null) null else __simpleConverters.jsonToObdarioBoundNoteList(_tmp_1)
          val _tmpOperatingAirlineCodes: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_cursorIndexOfEntityOperatingAirlineCodes)
          _tmpOperatingAirlineCodes = __simpleConverters.jsonToStringList(_tmp_2)
          val _tmpStops: Int
          _tmpStops = _stmt.getLong(_cursorIndexOfEntityStops).toInt()
          val _tmpUniqueAirlineNames: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_cursorIndexOfEntityUniqueAirlineNames)
          _tmpUniqueAirlineNames = __simpleConverters.jsonToStringList(_tmp_3)
          val _tmpDisruptionId: String?
          if (_stmt.isNull(_cursorIndexOfEntityDisruptionId)) {
            _tmpDisruptionId = null
          } else {
            _tmpDisruptionId = _stmt.getText(_cursorIndexOfEntityDisruptionId)
          }
          val _tmpDisruptedBoundId: Long?
          if (_stmt.isNull(_cursorIndexOfEntityDisruptedBoundId)) {
            _tmpDisruptedBoundId = null
          } else {
            _tmpDisruptedBoundId = _stmt.getLong(_cursorIndexOfEntityDisruptedBoundId)
          }
          val _tmpArrival: ObdarioTravelEndpoint
          val _tmpDateTime: OffsetDateTime
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_cursorIndexOfEntityArrival)
          _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_4)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(_cursorIndexOfEntityArrival + 1)
          val _tmpTerminal: String?
          if (_stmt.isNull(_cursorIndexOfEntityArrival + 2)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(_cursorIndexOfEntityArrival + 2)
          }
          _tmpArrival = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime,
              locationCode = _tmpLocationCode,
              terminal = _tmpTerminal,
          )
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmpDateTime_1: OffsetDateTime
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_cursorIndexOfEntityDeparture)
          _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_5)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 1)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityDeparture + 2)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(_cursorIndexOfEntityDeparture + 2)
          }
          _tmpDeparture = ObdarioTravelEndpoint(
              dateTime = _tmpDateTime_1,
              locationCode = _tmpLocationCode_1,
              terminal = _tmpTerminal_1,
          )
          val _tmpDuration: ObdarioDuration
          val _tmpDays: Long
          _tmpDays = _stmt.getLong(_cursorIndexOfEntityDuration)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(_cursorIndexOfEntityDuration + 1)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(_cursorIndexOfEntityDuration + 2)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(_cursorIndexOfEntityDuration + 3)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(_cursorIndexOfEntityDuration + 4)
          _tmpDuration = ObdarioDuration(
              days = _tmpDays,
              hours = _tmpHours,
              hoursForDays = _tmpHoursForDays,
              milliseconds = _tmpMilliseconds,
              minutes = _tmpMinutes,
          )
          val _tmpFareFamily: ObdarioCodeAndName?
          if (_stmt.isNull(_cursorIndexOfEntityFareFamily) && _stmt.isNull(_cursorIndexOfEntityFareFamily + 1)) {
            _tmpFareFamily = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(_cursorIndexOfEntityFareFamily)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_cursorIndexOfEntityFareFamily)
            }
            val _tmpName: String?
            if (_stmt.isNull(_cursorIndexOfEntityFareFamily + 1)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfEntityFareFamily + 1)
            }
            _tmpFareFamily = ObdarioCodeAndName(
                code = _tmpCode,
                name = _tmpName,
            )
          }
          _tmpBound = BoundEntity(
              id = _tmpBoundId,
              itineraryId = _tmpId,
              orderId = _tmpOrderId,
              index = _tmpIndex,
              arrival = _tmpArrival,
              cabinClass = _tmpCabinClass,
              departure = _tmpDeparture,
              duration = _tmpDuration,
              fareFamily = _tmpFareFamily,
              flightsTotal = _tmpFlightsTotal,
              freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
              notes = _tmpNotes,
              operatingAirlineCodes = _tmpOperatingAirlineCodes,
              stops = _tmpStops,
              uniqueAirlineNames = _tmpUniqueAirlineNames,
              disruptionId = _tmpDisruptionId,
              disruptedBoundId = _tmpDisruptedBoundId,
          )
          val _tmpFlight: ArrayList<ObdarioItineraryItemFlightEntityWithAll>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_cursorIndexOfEntityBoundId)
          // Safe to assert because the first pass created an entry for every `_boundId` this
          // statement yields. Both relation lookups use the same key read from column 0.
          _tmpFlight = checkNotNull(_collectionFlight.get(_tmpKey_3))
          val _tmpObdarioFreeBaggageAllowance: ArrayList<ObdarioFreeBaggageAllowanceEntity>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_cursorIndexOfEntityBoundId)
          _tmpObdarioFreeBaggageAllowance = checkNotNull(_collectionObdarioFreeBaggageAllowance.get(_tmpKey_4))
          _item_1 = ObdarioBoundItemEntityWithAll(
              bound = _tmpBound,
              flight = _tmpFlight,
              obdarioFreeBaggageAllowance = _tmpObdarioFreeBaggageAllowance,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  @SuppressWarnings(value = ["UNCHECKED_CAST"])
  private fun
      /**
       * Fills each passenger's list with frequent flyer cards, keyed by `_passengerId`.
       */
      __fetchRelationshipfrequentFlyerCardAscomObdarioDataOrderLocalEntityFrequentFlyerCardEntity(_connection:
      SQLiteConnection,
      _map: LongSparseArray<ArrayList<FrequentFlyerCardEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Passenger ids above 999 are fetched in chunks through recursion, so no single IN list
    // exceeds the SQLite parameter limit.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true){ _tmpMap ->
        __fetchRelationshipfrequentFlyerCardAscomObdarioDataOrderLocalEntityFrequentFlyerCardEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `_id`,`_index`,`_passengerId`,`cardNumber`,`companyCode`,`id`,`tierLevel` FROM `frequent_flyer_card` WHERE `_passengerId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // parent key column index
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "_passengerId")
      // Missing `_passengerId` column means no card can be assigned. Early return, and the
      // statement is still closed in finally.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntityId: Int = 0
      val _cursorIndexOfEntityIndex: Int = 1
      val _cursorIndexOfEntityPassengerId: Int = 2
      val _cursorIndexOfEntityCardNumber: Int = 3
      val _cursorIndexOfEntityCompanyCode: Int = 4
      val _cursorIndexOfEntityId_1: Int = 5
      val _cursorIndexOfEntityTierLevel: Int = 6
      // Cards have no child relations, so a single pass over the rows is enough; no reset is
      // needed.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<FrequentFlyerCardEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FrequentFlyerCardEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfEntityId)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(_cursorIndexOfEntityIndex).toInt()
          val _tmpPassengerId: Long
          _tmpPassengerId = _stmt.getLong(_cursorIndexOfEntityPassengerId)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_cursorIndexOfEntityCardNumber)
          val _tmpCompanyCode: String
          _tmpCompanyCode = _stmt.getText(_cursorIndexOfEntityCompanyCode)
          val _tmpId_1: String?
          if (_stmt.isNull(_cursorIndexOfEntityId_1)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _stmt.getText(_cursorIndexOfEntityId_1)
          }
          val _tmpTierLevel: String?
          if (_stmt.isNull(_cursorIndexOfEntityTierLevel)) {
            _tmpTierLevel = null
          } else {
            _tmpTierLevel = _stmt.getText(_cursorIndexOfEntityTierLevel)
          }
          _item_1 = FrequentFlyerCardEntity(
              id = _tmpId,
              index = _tmpIndex,
              passengerId = _tmpPassengerId,
              cardNumber = _tmpCardNumber,
              companyCode = _tmpCompanyCode,
              itineraryId = _tmpId_1,
              tierLevel = _tmpTierLevel,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only "EMD" and "ETICKET" are accepted. Any other stored text, including null, throws
   * IllegalArgumentException instead of producing a default.
   */
  private fun __DocumentEntityType_stringToEnum(_value: String?): DocumentEntityType = when (_value) {
    "EMD" -> DocumentEntityType.EMD
    "ETICKET" -> DocumentEntityType.ETICKET
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
        _value)
  }

  /**
   * Only "ETICKET" and "SERVICES" map to a value. Anything else, null included, throws.
   */
  private fun __DocumentType_stringToEnum(_value: String?): DocumentType = when (_value) {
    "ETICKET" -> DocumentType.ETICKET
    "SERVICES" -> DocumentType.SERVICES
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
        _value)
  }

}
