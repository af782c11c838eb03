package com.obdario.data.order.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.Instant
import java.time.OffsetDateTime

@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier"])
public class OrderDao_Impl(
  private val __simpleConverters: SimpleConverters,
  private val __db: RoomDatabase,
) : OrderDao {
  // Reads the flight rows of an order and maps each row to a FlightEntity.
  public override suspend fun queryFlightEntity(id: String): List<FlightEntity> {
    // Runs as a read-only operation inside a transaction, so every row in the returned list comes
    // from one consistent state of the database, even if another writer commits while the rows are
    // being stepped through.
    return performSuspending(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM `flight` WHERE `flight`._orderId = ?"
      // The statement is created here and must be closed in the finally block below. Any exception
      // during binding or mapping still releases it.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite bind indexes start at 1, not 0. This fills the single placeholder with the order
        // id. An id that matches no row gives an empty list, not an error.
        _stmt.bindText(_argIndex, id)
        // All column positions are looked up by name once, before the first row, rather than per
        // row. A renamed or dropped column makes the query throw here, instead of reading the
        // wrong column later. Because the query selects every column, the positions depend on the
        // table layout, not on the order of these lookups.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_flightId")
        val _columnIndexOfBoundId: Int = getColumnIndexOrThrow(_stmt, "_boundId")
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "_index")
        val _columnIndexOfInternalId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "_orderId")
        val _columnIndexOfBookingClass: Int = getColumnIndexOrThrow(_stmt, "bookingClass")
        val _columnIndexOfCabinClass: Int = getColumnIndexOrThrow(_stmt, "cabinClass")
        val _columnIndexOfFlightNumber: Int = getColumnIndexOrThrow(_stmt, "flightNumber")
        val _columnIndexOfFreeBaggageAllowanceTotal: Int =
            getColumnIndexOrThrow(_stmt, "freeBaggageAllowanceTotal")
        val _columnIndexOfIsShortHaul: Int = getColumnIndexOrThrow(_stmt, "isShortHaul")
        val _columnIndexOfIsUpgradeFlow: Int = getColumnIndexOrThrow(_stmt, "isUpgradeFlow")
        val _columnIndexOfIsNonAyFlight: Int = getColumnIndexOrThrow(_stmt, "isNonAyFlight")
        val _columnIndexOfIsWifiAvailable: Int = getColumnIndexOrThrow(_stmt, "isWifiAvailable")
        val _columnIndexOfRequiresAirportChange: Int =
            getColumnIndexOrThrow(_stmt, "requiresAirportChange")
        val _columnIndexOfRequiresTerminalChange: Int =
            getColumnIndexOrThrow(_stmt, "requiresTerminalChange")
        val _columnIndexOfRequiresTransportationMethodChange: Int =
            getColumnIndexOrThrow(_stmt, "requiresTransportationMethodChange")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAircraft_code: Int = getColumnIndexOrThrow(_stmt, "aircraft_code")
        val _columnIndexOfAircraft_name: Int = getColumnIndexOrThrow(_stmt, "aircraft_name")
        val _columnIndexOfArrival_dateTime: Int = getColumnIndexOrThrow(_stmt, "arrival_dateTime")
        val _columnIndexOfArrival_locationCode: Int =
            getColumnIndexOrThrow(_stmt, "arrival_locationCode")
        val _columnIndexOfArrival_terminal: Int = getColumnIndexOrThrow(_stmt, "arrival_terminal")
        val _columnIndexOfDeparture_dateTime: Int =
            getColumnIndexOrThrow(_stmt, "departure_dateTime")
        val _columnIndexOfDeparture_locationCode: Int =
            getColumnIndexOrThrow(_stmt, "departure_locationCode")
        val _columnIndexOfDeparture_terminal: Int =
            getColumnIndexOrThrow(_stmt, "departure_terminal")
        val _columnIndexOfDuration_days: Int = getColumnIndexOrThrow(_stmt, "duration_days")
        val _columnIndexOfDuration_hours: Int = getColumnIndexOrThrow(_stmt, "duration_hours")
        val _columnIndexOfDuration_hoursForDays: Int =
            getColumnIndexOrThrow(_stmt, "duration_hoursForDays")
        val _columnIndexOfDuration_milliseconds: Int =
            getColumnIndexOrThrow(_stmt, "duration_milliseconds")
        val _columnIndexOfDuration_minutes: Int = getColumnIndexOrThrow(_stmt, "duration_minutes")
        val _columnIndexOfMarketingAirline_code: Int =
            getColumnIndexOrThrow(_stmt, "marketingAirline_code")
        val _columnIndexOfMarketingAirline_name: Int =
            getColumnIndexOrThrow(_stmt, "marketingAirline_name")
        val _columnIndexOfOperatingAirline_code: Int =
            getColumnIndexOrThrow(_stmt, "operatingAirline_code")
        val _columnIndexOfOperatingAirline_name: Int =
            getColumnIndexOrThrow(_stmt, "operatingAirline_name")
        val _columnIndexOfOperatingAirline_iconUrl: Int =
            getColumnIndexOrThrow(_stmt, "operatingAirline_iconUrl")
        val _columnIndexOfPushNotificationDetails_gate: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_gate")
        val _columnIndexOfPushNotificationDetails_gateUpdatedAt: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_gateUpdatedAt")
        val _columnIndexOfPushNotificationDetails_isGateOpen: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_isGateOpen")
        val _columnIndexOfPushNotificationDetails_gateOpenDateTime: Int =
            getColumnIndexOrThrow(_stmt, "pushNotificationDetails_gateOpenDateTime")
        val _result: MutableList<FlightEntity> = mutableListOf()
        // step() returns false once the rows run out, so the loop ends cleanly on an empty result.
        while (_stmt.step()) {
          val _item: FlightEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBoundId: Long
          _tmpBoundId = _stmt.getLong(_columnIndexOfBoundId)
          val _tmpIndex: Int
          // The value is stored as a 64-bit integer and narrowed to Int. A stored value outside
          // the Int range would wrap rather than fail.
          _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
          val _tmpInternalId: String
          // This column and the order id are read without a null check, so the mapping relies on
          // them being NOT NULL in the table.
          _tmpInternalId = _stmt.getText(_columnIndexOfInternalId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpBookingClass: String?
          if (_stmt.isNull(_columnIndexOfBookingClass)) {
            _tmpBookingClass = null
          } else {
            _tmpBookingClass = _stmt.getText(_columnIndexOfBookingClass)
          }
          val _tmpCabinClass: ObdarioCabinClass?
          if (_stmt.isNull(_columnIndexOfCabinClass)) {
            _tmpCabinClass = null
          } else {
            // Null is handled here, so the conversion to the enum is only ever given a non-null
            // string.
            _tmpCabinClass = __ObdarioCabinClass_stringToEnum(_stmt.getText(_columnIndexOfCabinClass))
          }
          val _tmpFlightNumber: String?
          if (_stmt.isNull(_columnIndexOfFlightNumber)) {
            _tmpFlightNumber = null
          } else {
            _tmpFlightNumber = _stmt.getText(_columnIndexOfFlightNumber)
          }
          val _tmpFreeBaggageAllowanceTotal: Int?
          if (_stmt.isNull(_columnIndexOfFreeBaggageAllowanceTotal)) {
            _tmpFreeBaggageAllowanceTotal = null
          } else {
            _tmpFreeBaggageAllowanceTotal = _stmt.getLong(_columnIndexOfFreeBaggageAllowanceTotal).toInt()
          }
          val _tmpIsShortHaul: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsShortHaul)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsShortHaul).toInt()
          }
          // Booleans are stored as integers. Any non-zero value maps to true, so 1 and 2 both read
          // as true. A SQL NULL stays null, which keeps three states: true, false and unknown. The
          // same rule applies to every flag below.
          _tmpIsShortHaul = _tmp?.let { it != 0 }
          val _tmpIsUpgradeFlow: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsUpgradeFlow)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsUpgradeFlow).toInt()
          }
          _tmpIsUpgradeFlow = _tmp_1?.let { it != 0 }
          val _tmpIsNonAyFlight: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsNonAyFlight)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsNonAyFlight).toInt()
          }
          _tmpIsNonAyFlight = _tmp_2?.let { it != 0 }
          val _tmpIsWifiAvailable: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsWifiAvailable)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsWifiAvailable).toInt()
          }
          _tmpIsWifiAvailable = _tmp_3?.let { it != 0 }
          val _tmpRequiresAirportChange: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRequiresAirportChange)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRequiresAirportChange).toInt()
          }
          _tmpRequiresAirportChange = _tmp_4?.let { it != 0 }
          val _tmpRequiresTerminalChange: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfRequiresTerminalChange)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfRequiresTerminalChange).toInt()
          }
          _tmpRequiresTerminalChange = _tmp_5?.let { it != 0 }
          val _tmpRequiresTransportationMethodChange: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfRequiresTransportationMethodChange)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfRequiresTransportationMethodChange).toInt()
          }
          _tmpRequiresTransportationMethodChange = _tmp_6?.let { it != 0 }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpAircraft: ObdarioCodeAndName?
          if (_stmt.isNull(_columnIndexOfAircraft_code) && _stmt.isNull(_columnIndexOfAircraft_name)) {
            _tmpAircraft = null
          } else {
            val _tmpCode: String?
            if (_stmt.isNull(_columnIndexOfAircraft_code)) {
              _tmpCode = null
            } else {
              _tmpCode = _stmt.getText(_columnIndexOfAircraft_code)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfAircraft_name)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfAircraft_name)
            }
            _tmpAircraft = ObdarioCodeAndName(
              code = _tmpCode,
              name = _tmpName,
            )
          }
          val _tmp_7: String
          // The arrival time is read without a null check and passed straight to the converter, so
          // the column is expected to hold a non-null text value that the converter can parse. The
          // departure fields below follow the same rule.
          _tmp_7 = _stmt.getText(_columnIndexOfArrival_dateTime)
          val _tmpDateTime: OffsetDateTime
          _tmpDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_7)
          val _tmpLocationCode: String
          // The location code is required, but the terminal is optional. An endpoint is therefore
          // always built, never null.
          _tmpLocationCode = _stmt.getText(_columnIndexOfArrival_locationCode)
          val _tmpTerminal: String?
          if (_stmt.isNull(_columnIndexOfArrival_terminal)) {
            _tmpTerminal = null
          } else {
            _tmpTerminal = _stmt.getText(_columnIndexOfArrival_terminal)
          }
          val _tmpArrival: ObdarioTravelEndpoint
          _tmpArrival = ObdarioTravelEndpoint(
            dateTime = _tmpDateTime,
            locationCode = _tmpLocationCode,
            terminal = _tmpTerminal,
          )
          val _tmp_8: String
          _tmp_8 = _stmt.getText(_columnIndexOfDeparture_dateTime)
          val _tmpDateTime_1: OffsetDateTime
          _tmpDateTime_1 = __simpleConverters.stringToOffsetDateTime(_tmp_8)
          val _tmpLocationCode_1: String
          _tmpLocationCode_1 = _stmt.getText(_columnIndexOfDeparture_locationCode)
          val _tmpTerminal_1: String?
          if (_stmt.isNull(_columnIndexOfDeparture_terminal)) {
            _tmpTerminal_1 = null
          } else {
            _tmpTerminal_1 = _stmt.getText(_columnIndexOfDeparture_terminal)
          }
          val _tmpDeparture: ObdarioTravelEndpoint
          _tmpDeparture = ObdarioTravelEndpoint(
            dateTime = _tmpDateTime_1,
            locationCode = _tmpLocationCode_1,
            terminal = _tmpTerminal_1,
          )
          val _tmpDuration: ObdarioDuration
          val _tmpDays: Long
          // The duration columns are read without null checks and the duration object is always
          // built. If a NULL were stored, SQLite would return 0 for it, so a missing duration
          // would not show up as an error.
          _tmpDays = _stmt.getLong(_columnIndexOfDuration_days)
          val _tmpHours: Long
          _tmpHours = _stmt.getLong(_columnIndexOfDuration_hours)
          val _tmpHoursForDays: Long
          _tmpHoursForDays = _stmt.getLong(_columnIndexOfDuration_hoursForDays)
          val _tmpMilliseconds: Long
          _tmpMilliseconds = _stmt.getLong(_columnIndexOfDuration_milliseconds)
          val _tmpMinutes: Long
          _tmpMinutes = _stmt.getLong(_columnIndexOfDuration_minutes)
          _tmpDuration = ObdarioDuration(
            days = _tmpDays,
            hours = _tmpHours,
            hoursForDays = _tmpHoursForDays,
            milliseconds = _tmpMilliseconds,
            minutes = _tmpMinutes,
          )
          val _tmpMarketingAirline: ObdarioCodeAndName?
          if (_stmt.isNull(_columnIndexOfMarketingAirline_code) &&
              _stmt.isNull(_columnIndexOfMarketingAirline_name)) {
            _tmpMarketingAirline = null
          } else {
            val _tmpCode_1: String?
            if (_stmt.isNull(_columnIndexOfMarketingAirline_code)) {
              _tmpCode_1 = null
            } else {
              _tmpCode_1 = _stmt.getText(_columnIndexOfMarketingAirline_code)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(_columnIndexOfMarketingAirline_name)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfMarketingAirline_name)
            }
            _tmpMarketingAirline = ObdarioCodeAndName(
              code = _tmpCode_1,
              name = _tmpName_1,
            )
          }
          // Same all-NULL rule as above, extended to three columns. Only a row with code, name and
          // icon all NULL yields no operating airline.
          val _tmpOperatingAirline: ObdarioCodeNameIcon?
          if (_stmt.isNull(_columnIndexOfOperatingAirline_code) &&
              _stmt.isNull(_columnIndexOfOperatingAirline_name) &&
              _stmt.isNull(_columnIndexOfOperatingAirline_iconUrl)) {
            _tmpOperatingAirline = null
          } else {
            val _tmpCode_2: String?
            if (_stmt.isNull(_columnIndexOfOperatingAirline_code)) {
              _tmpCode_2 = null
            } else {
              _tmpCode_2 = _stmt.getText(_columnIndexOfOperatingAirline_code)
            }
            val _tmpName_2: String?
            if (_stmt.isNull(_columnIndexOfOperatingAirline_name)) {
              _tmpName_2 = null
            } else {
              _tmpName_2 = _stmt.getText(_columnIndexOfOperatingAirline_name)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(_columnIndexOfOperatingAirline_iconUrl)) {
              _tmpIconUrl = null
            } else {
              _tmpIconUrl = _stmt.getText(_columnIndexOfOperatingAirline_iconUrl)
            }
            _tmpOperatingAirline = ObdarioCodeNameIcon(
              code = _tmpCode_2,
              name = _tmpName_2,
              iconUrl = _tmpIconUrl,
            )
          }
          // The push details become null only when all four of their columns are NULL. A row with
          // just a gate value, for example, still yields details with the other three fields null.
          val _tmpPushNotificationDetails: PushNotificationDetails?
          if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gate) &&
              _stmt.isNull(_columnIndexOfPushNotificationDetails_gateUpdatedAt) &&
              _stmt.isNull(_columnIndexOfPushNotificationDetails_isGateOpen) &&
              _stmt.isNull(_columnIndexOfPushNotificationDetails_gateOpenDateTime)) {
            _tmpPushNotificationDetails = null
          } else {
            val _tmpGate: String?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gate)) {
              _tmpGate = null
            } else {
              _tmpGate = _stmt.getText(_columnIndexOfPushNotificationDetails_gate)
            }
            val _tmpGateUpdatedAt: Long?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gateUpdatedAt)) {
              _tmpGateUpdatedAt = null
            } else {
              // The update time is stored as a number and converted to an Instant. The null check
              // comes first so the converter is never called with null.
              _tmpGateUpdatedAt = _stmt.getLong(_columnIndexOfPushNotificationDetails_gateUpdatedAt)
            }
            val _tmpGateUpdatedAt_1: Instant?
            if (_tmpGateUpdatedAt == null) {
              _tmpGateUpdatedAt_1 = null
            } else {
              _tmpGateUpdatedAt_1 = __simpleConverters.longToInstant(_tmpGateUpdatedAt)
            }
            val _tmpIsGateOpen: Boolean?
            val _tmp_9: Int?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_isGateOpen)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getLong(_columnIndexOfPushNotificationDetails_isGateOpen).toInt()
            }
            _tmpIsGateOpen = _tmp_9?.let { it != 0 }
            val _tmpGateOpenDateTime: OffsetDateTime?
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfPushNotificationDetails_gateOpenDateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfPushNotificationDetails_gateOpenDateTime)
            }
            // The converter is reached only with a non-null string. A NULL column becomes a null
            // time without parsing.
            if (_tmp_10 == null) {
              _tmpGateOpenDateTime = null
            } else {
              _tmpGateOpenDateTime = __simpleConverters.stringToOffsetDateTime(_tmp_10)
            }
            _tmpPushNotificationDetails = PushNotificationDetails(
              gate = _tmpGate,
              gateUpdatedAt = _tmpGateUpdatedAt_1,
              isGateOpen = _tmpIsGateOpen,
              gateOpenDateTime = _tmpGateOpenDateTime,
            )
          }
          // The entity's constructor parameters are passed by name, so their order here does not
          // need to match the column order.
          _item = FlightEntity(
            id = _tmpId,
            boundId = _tmpBoundId,
            index = _tmpIndex,
            internalId = _tmpInternalId,
            orderId = _tmpOrderId,
            aircraft = _tmpAircraft,
            arrival = _tmpArrival,
            bookingClass = _tmpBookingClass,
            cabinClass = _tmpCabinClass,
            departure = _tmpDeparture,
            duration = _tmpDuration,
            flightNumber = _tmpFlightNumber,
            freeBaggageAllowanceTotal = _tmpFreeBaggageAllowanceTotal,
            isShortHaul = _tmpIsShortHaul,
            isUpgradeFlow = _tmpIsUpgradeFlow,
            isNonAyFlight = _tmpIsNonAyFlight,
            isWifiAvailable = _tmpIsWifiAvailable,
            marketingAirline = _tmpMarketingAirline,
            operatingAirline = _tmpOperatingAirline,
            requiresAirportChange = _tmpRequiresAirportChange,
            requiresTerminalChange = _tmpRequiresTerminalChange,
            requiresTransportationMethodChange = _tmpRequiresTransportationMethodChange,
            status = _tmpStatus,
            pushNotificationDetails = _tmpPushNotificationDetails,
          )
          _result.add(_item)
        }
        // The list is the value returned by the block, and so by the method. Rows keep the order
        // SQLite returns them in. The query has no ORDER BY, so that order is not guaranteed.
        _result
      } finally {
        // Closing in finally means a failing row, such as a parse error in a date string, releases
        // the statement before the exception leaves the transaction.
        _stmt.close()
      }
    }
  }
}
