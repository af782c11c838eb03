package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.data.order.model.shared.ServiceFlow
import java.time.Instant
import java.time.OffsetDateTime

@Suppress("ClassName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "UNUSED_PARAMETER", "unused", "ReplaceJavaStaticMethodWithKotlinAnalog", "KotlinRedundantDiagnosticSuppress")
@Suppress("WRONG_JVM_SIGNATURE")
@StabilityInferred(parameters = 0)
internal class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  private val __simpleConverters: SimpleConverters

  /**
   * Turns a stored enum name back into ServiceFlow. Only these exact upper-case names are
   * accepted; any other string, including a renamed constant, throws IllegalArgumentException.
   */
  private fun __ServiceFlow_stringToEnum(_value: String): ServiceFlow = when (_value) {
    "MMB_ANCILLARY" -> ServiceFlow.MMB_ANCILLARY
    "AWARD" -> ServiceFlow.AWARD
    "CHANGE_FLOW" -> ServiceFlow.CHANGE_FLOW
    "CANCEL_FLOW" -> ServiceFlow.CANCEL_FLOW
    "BOOKING" -> ServiceFlow.BOOKING
    "REVIEW_AND_PAY" -> ServiceFlow.REVIEW_AND_PAY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
  }

  private fun __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityFlightEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<FlightEntity>>) {
    // An empty key set would build an "IN ()" query, so nothing is queried and the lists stay as
    // they are.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size > 999) {
      // Maps of more than 999 keys are split into smaller maps and fetched recursively, so a
      // single statement never binds more than 999 parameters; each chunk writes into the same
      // lists as the caller's map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipflightAscomObdarioDataOrderModelDbEntityFlightEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // The column order here fixes the positional indices read below: 0 to 2 are the ids and index,
    // 17 to 38 are the flattened embedded fields. Adding or reordering a column means shifting
    // every getLong and getText index after it.
    _stringBuilder.append("SELECT `_flightId`,`_boundId`,`_index`,`id`,`_orderId`,`bookingClass`,`cabinClass`,`flightNumber`,`freeBaggageAllowanceTotal`,`isShortHaul`,`isUpgradeFlow`,`isNonAyFlight`,`isWifiAvailable`,`requiresAirportChange`,`requiresTerminalChange`,`requiresTransportationMethodChange`,`status`,`aircraft_code`,`aircraft_name`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`marketingAirline_code`,`marketingAirline_name`,`operatingAirline_code`,`operatingAirline_name`,`operatingAirline_iconUrl`,`pushNotificationDetails_gate`,`pushNotificationDetails_gateUpdatedAt`,`pushNotificationDetails_isGateOpen`,`pushNotificationDetails_gateOpenDateTime` FROM `flight` WHERE `_orderId` IN (")
    val _inputSize = _map.keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    // Placeholders are numbered from 1, and keys are bound in the map's own iteration order, so
    // the count always matches the appended placeholders.
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "_orderId")
      // If the result has no `_orderId` column, rows cannot be matched to keys, so the lists are
      // left empty; the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose order id is not a key in the map is skipped. Lists are only appended to, so
        // a caller must supply fresh lists for each key or rows are duplicated.
        val _tmpRelation: MutableList<FlightEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpFlightId: Long
          _tmpFlightId = _stmt.getLong(0)
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(1)
          val _tmpIndex: Int
          // The stored integer is narrowed to Int, so values outside the Int range wrap.
          _tmpIndex = _stmt.getLong(2).toInt()
          val _tmpId: String
          _tmpId = _stmt.getText(3)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(4)
          val _tmpBookingClass: String?
          if (_stmt.isNull(5)) {
            _tmpBookingClass = null
          } else {
            _tmpBookingClass = _stmt.getText(5)
          }
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(6)) {
            _tmpCabinClass = null
          } else {
            // The text is mapped to the enum by its exact name; a value with no matching constant
            // throws and aborts the whole fetch.
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_stmt.getText(6))
          }
          val _tmpFlightNumber: String?
          if (_stmt.isNull(7)) {
            _tmpFlightNumber = null
          } else {
            _tmpFlightNumber = _stmt.getText(7)
          }
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(8)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(8).toInt()
          }
          val _tmp: Int?
          if (_stmt.isNull(9)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(9).toInt()
          }
          val _tmpIsShortHaul: Boolean?
          _tmpIsShortHaul = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(10)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(10).toInt()
          }
          val _tmpIsUpgradeFlow: Boolean?
          _tmpIsUpgradeFlow = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(11)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(11).toInt()
          }
          val _tmpIsNonAyFlight: Boolean?
          _tmpIsNonAyFlight = _tmp_2?.let { it != 0 }
          val _tmp_3: Int?
          if (_stmt.isNull(12)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(12).toInt()
          }
          val _tmpIsWifiAvailable: Boolean?
          _tmpIsWifiAvailable = _tmp_3?.let { it != 0 }
          val _tmp_4: Int?
          if (_stmt.isNull(13)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(13).toInt()
          }
          val _tmpRequiresAirportChange: Boolean?
          _tmpRequiresAirportChange = _tmp_4?.let { it != 0 }
          val _tmp_5: Int?
          if (_stmt.isNull(14)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(14).toInt()
          }
          val _tmpRequiresTerminalChange: Boolean?
          _tmpRequiresTerminalChange = _tmp_5?.let { it != 0 }
          val _tmp_6: Int?
          if (_stmt.isNull(15)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(15).toInt()
          }
          val _tmpRequiresTransportationMethodChange: Boolean?
          _tmpRequiresTransportationMethodChange = _tmp_6?.let { it != 0 }
          val _tmpStatus: String?
          if (_stmt.isNull(16)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(16)
          }
          val _tmpAircraft: ObdarioCodeAndName?
          if (_stmt.isNull(17) && _stmt.isNull(18)) {
            _tmpAircraft = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(17)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(17)
            }
            val _tmpName: String?
            if (_stmt.isNull(18)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(18)
            }
            _tmpAircraft = ObdarioCodeAndName(code = _tmpCode, name = _tmpName)
          }
          val _tmpArrival: ObdarioTravelEndpoint
          // Arrival and departure are non-null embeddings. Their date-time and location columns
          // are read without a NULL check, so a NULL there is not turned into a null object.
          val _tmp_7: OffsetDateTime
          val _tmp_8: String
          _tmp_8 = _stmt.getText(19)
          // The date-time is stored as text and parsed by the shared converter; a string the
          // converter cannot parse stops the loop.
          _tmp_7 = __simpleConverters.stringToOffsetDateTime(_tmp_8)
          val _tmpLocationCode: String
          _tmpLocationCode = _stmt.getText(20)
          val _tmpTerminal: String?
          if (_stmt.isNull(21)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(21)
          }
          _tmpArrival = ObdarioTravelEndpoint(_tmp_7, _tmpLocationCode, _tmpTerminal)
          val _tmpDeparture: ObdarioTravelEndpoint
          val _tmp_9: OffsetDateTime
          val _tmp_10: String
          _tmp_10 = _stmt.getText(22)
          _tmp_9 = __simpleConverters.stringToOffsetDateTime(_tmp_10)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(23)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(24)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(24)
          }
          _tmpDeparture = ObdarioTravelEndpoint(_tmp_9, _tmpLocationCode_1, _tmpTerminal_1)
          val _tmpDuration: ObdarioDuration
          // All five duration parts are stored separately and read as given, with no recomputation
          // or consistency check between them.
          val _tmpDays: Long
          _tmpDays = _stmt.getLong(25)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(26)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(27)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(28)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(29)
          _tmpDuration = ObdarioDuration(_tmpDays, _tmpHours, _tmpHoursForDays, _tmpMilliseconds, _tmpMinutes)
          val _tmpMarketingAirline: ObdarioCodeAndName?
          if (_stmt.isNull(30) && _stmt.isNull(31)) {
            _tmpMarketingAirline = null
          } else {
            val _tmpCode_1: String?
            if (_stmt.isNull(30)) {
              _tmpCode_1 = null
            } else {
              _tmpCode_1 = _stmt.getText(30)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(31)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(31)
            }
            _tmpMarketingAirline = ObdarioCodeAndName(code = _tmpCode_1, name = _tmpName_1)
          }
          val _tmpOperatingAirline: ObdarioCodeNameIcon?
          if (_stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34)) {
            _tmpOperatingAirline = null
          } else {
            val _tmpCode_2: String?
            if (_stmt.isNull(32)) {
              _tmpCode_2 = null
            } else {
              _tmpCode_2 = _stmt.getText(32)
            }
            val _tmpName_2: String?
            if (_stmt.isNull(33)) {
              _tmpName_2 = null
            } else {
              _tmpName_2 = _stmt.getText(33)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(34)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _stmt.getText(34)
            }
            _tmpOperatingAirline = ObdarioCodeNameIcon(code = _tmpCode_2, name = _tmpName_2,
                iconUrl = _tmpIconUrl)
          }
          val _tmpPushNotificationDetails: PushNotificationDetails?
          if (_stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38)) {
            _tmpPushNotificationDetails = null
          } else {
            val _tmpGate: String?
            if (_stmt.isNull(35)) {
              _tmpGate = null
            } else {
              _tmpGate = _stmt.getText(35)
            }
            val _tmpGateUpdatedAt: Instant?
            val _tmp_11: Long?
            if (_stmt.isNull(36)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getLong(36)
            }
            // The gate update time is stored as a Long and turned into an Instant only when not
            // NULL, so the converter never receives null.
            _tmpGateUpdatedAt = if (_tmp_11 == null) {
              null
            } else {
              __simpleConverters.longToInstant(_tmp_11)
            }
            val _tmp_12: Int?
            if (_stmt.isNull(37)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getLong(37).toInt()
            }
            val _tmpIsGateOpen: Boolean?
            _tmpIsGateOpen = _tmp_12?.let { it != 0 }
            val _tmpGateOpenDateTime: OffsetDateTime?
            val _tmp_13: String?
            if (_stmt.isNull(38)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getText(38)
            }
            // The gate-open time is converted only when the text is present, otherwise it stays
            // null.
            _tmpGateOpenDateTime = _tmp_13?.let { __simpleConverters.stringToOffsetDateTime(it) }
            _tmpPushNotificationDetails = PushNotificationDetails(gate = _tmpGate,
                gateUpdatedAt = _tmpGateUpdatedAt, isGateOpen = _tmpIsGateOpen,
                gateOpenDateTime = _tmpGateOpenDateTime)
          }
          val _item_1 = FlightEntity(flightId = _tmpFlightId, boundId = _tmpBoundId, index = _tmpIndex,
              id = _tmpId, orderId = _tmpOrderId, bookingClass = _tmpBookingClass,
              cabinClass = _tmpCabinClass, flightNumber = _tmpFlightNumber,
              freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
              isShortHaul = _tmpIsShortHaul, isUpgradeFlow = _tmpIsUpgradeFlow,
              isNonAyFlight = _tmpIsNonAyFlight, isWifiAvailable = _tmpIsWifiAvailable,
              requiresAirportChange = _tmpRequiresAirportChange, requiresTerminalChange = _tmpRequiresTerminalChange, requiresTransportationMethodChange = _tmpRequiresTransportationMethodChange,
              status = _tmpStatus, aircraft = _tmpAircraft, arrival = _tmpArrival,
              departure = _tmpDeparture, duration = _tmpDuration,
              marketingAirline = _tmpMarketingAirline, operatingAirline = _tmpOperatingAirline,
              pushNotificationDetails = _tmpPushNotificationDetails)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed on every path, including the early return for a missing key column
      // and any converter exception.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO needs no converters supplied from outside, so the list is always empty.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
