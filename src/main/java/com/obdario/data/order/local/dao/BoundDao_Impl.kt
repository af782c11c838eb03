/*
 * Implements BoundDao by turning each entity into the positional parameters of an INSERT OR
 * REPLACE statement and running it against the RoomDatabase. Three EntityInsertAdapter objects,
 * built once in init, hold the SQL and the field-to-parameter binding for flights, bounds and
 * baggage allowances. The public insert methods pick an adapter and hand it the list inside
 * performSuspending. The gate update instead prepares its own UPDATE statement on each call. All
 * paths share one SimpleConverters instance for dates, instants and lists, and one mapper for
 * cabin class.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.BoundEntity
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.Instant
import java.time.OffsetDateTime
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL"
)
/**
 * Takes the database that every operation runs against; the adapters are created eagerly in init,
 * so the object is ready for any call once constructed.
 */
public class BoundDao_Impl(
  __db: RoomDatabase,
) : BoundDao {
  private val __db: RoomDatabase

  /**
   * Converter for OffsetDateTime, Instant and list values, created directly in init rather than
   * passed in; this is why getRequiredConverters lists no converter classes.
   */
  private val __simpleConverters: SimpleConverters

  /**
   * Holds the flight INSERT OR REPLACE text and binds all 39 columns of one FlightEntity; the same
   * adapter is applied to every entity in a list.
   */
  private val __insertAdapterOfFlightEntity: EntityInsertAdapter<FlightEntity>

  /**
   * Same role for bounds: 26 columns, with the nested endpoints, duration and fare family
   * flattened into prefixed columns.
   */
  private val __insertAdapterOfBoundEntity: EntityInsertAdapter<BoundEntity>

  /**
   * Four-column adapter for baggage allowances; unlike the other two, its first key column is
   * bound as given, with no nullif.
   */
  private val __insertAdapterOfObdarioFreeBaggageAllowanceEntity:
      EntityInsertAdapter<ObdarioFreeBaggageAllowanceEntity>
  init {
    this.__db = __db
    this.__simpleConverters = SimpleConverters()
    this.__insertAdapterOfFlightEntity = object : EntityInsertAdapter<FlightEntity>() {
      // nullif(?, 0) turns a flightId of 0 into NULL, so an entity whose id is still 0 never
      // writes key 0; when _flightId is the table's integer primary key, SQLite then assigns a
      // fresh rowid. A non-zero id that already exists hits REPLACE: the old row is deleted and
      // this one inserted, so all 39 columns, gate details included, take this entity's values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `flight` (`_flightId`,`_boundId`,`_index`,`id`,`_orderId`,`bookingClass`,`cabinClass`,`flightNumber`,`freeBaggageAllowanceTotal`,`isShortHaul`,`isUpgradeFlow`,`isNonAyFlight`,`isWifiAvailable`,`requiresAirportChange`,`requiresTerminalChange`,`requiresTransportationMethodChange`,`status`,`aircraft_code`,`aircraft_name`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`marketingAirline_code`,`marketingAirline_name`,`operatingAirline_code`,`operatingAirline_name`,`operatingAirline_iconUrl`,`pushNotificationDetails_gate`,`pushNotificationDetails_gateUpdatedAt`,`pushNotificationDetails_isGateOpen`,`pushNotificationDetails_gateOpenDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers must follow the column order in createQuery exactly; adding or removing
      // a column means renumbering every later bind call to match.
      protected override fun bind(statement: SQLiteStatement, entity: FlightEntity) {
        statement.bindLong(1, entity.flightId)
        statement.bindLong(2, entity.boundId)
        // The Int index is widened to Long because bindLong is the only integer binder.
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
        statement.bindText(5, entity.orderId)
        val _tmpBookingClass: String? = entity.bookingClass
        if (_tmpBookingClass == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBookingClass)
        }
        val _tmpCabinClass: ObdarioCabinClass? = entity.cabinClass
        if (_tmpCabinClass == null) {
          statement.bindNull(7)
        } else {
          // Cabin class is stored as the constant's name, e.g. BUSINESS becomes "BUSINESS",
          // through the mapper at the end of the class.
          statement.bindText(7, __ObdarioCabinClass_enumToString(_tmpCabinClass))
        }
        val _tmpFlightNumber: String? = entity.flightNumber
        if (_tmpFlightNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFlightNumber)
        }
        val _tmpFreeBaggageAllowanceTotal: Int? = entity.freeBaggageAllowanceTotal
        if (_tmpFreeBaggageAllowanceTotal == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpFreeBaggageAllowanceTotal.toLong())
        }
        val _tmpIsShortHaul: Boolean? = entity.isShortHaul
        // Nullable Booleans have three stored states: null stays NULL, true is 1 and false is 0;
        // e.g. isShortHaul = false stores 0 in parameter 10. The same pattern repeats for
        // parameters 11 to 16 and 38.
        val _tmp: Int? = if (_tmpIsShortHaul == null) null else if (_tmpIsShortHaul) 1 else 0
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp.toLong())
        }
        val _tmpIsUpgradeFlow: Boolean? = entity.isUpgradeFlow
        val _tmp_1: Int? = if (_tmpIsUpgradeFlow == null) null else if (_tmpIsUpgradeFlow) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmpIsNonAyFlight: Boolean? = entity.isNonAyFlight
        val _tmp_2: Int? = if (_tmpIsNonAyFlight == null) null else if (_tmpIsNonAyFlight) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmpIsWifiAvailable: Boolean? = entity.isWifiAvailable
        val _tmp_3: Int? = if (_tmpIsWifiAvailable == null) null else if (_tmpIsWifiAvailable) 1 else 0
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_3.toLong())
        }
        val _tmpRequiresAirportChange: Boolean? = entity.requiresAirportChange
        val _tmp_4: Int? = if (_tmpRequiresAirportChange == null) null else if (_tmpRequiresAirportChange) 1 else 0
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmpRequiresTerminalChange: Boolean? = entity.requiresTerminalChange
        val _tmp_5: Int? = if (_tmpRequiresTerminalChange == null) null else if (_tmpRequiresTerminalChange) 1 else 0
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_5.toLong())
        }
        val _tmpRequiresTransportationMethodChange: Boolean? = entity.requiresTransportationMethodChange
        val _tmp_6: Int? = if (_tmpRequiresTransportationMethodChange == null) null else if (_tmpRequiresTransportationMethodChange) 1 else 0
        if (_tmp_6 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_6.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpStatus)
        }
        // A nullable embedded object spreads over several columns: when it is present, each field
        // binds on its own, and when it is absent, all its columns are NULL. As a result, an
        // aircraft whose code and name are both null is stored exactly like no aircraft.
        val _tmpAircraft: ObdarioCodeAndName? = entity.aircraft
        if (_tmpAircraft != null) {
          val _tmpCode: String? = _tmpAircraft.code
          if (_tmpCode == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpCode)
          }
          val _tmpName: String? = _tmpAircraft.name
          if (_tmpName == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpName)
          }
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Arrival and departure are not nullable, so their date and location code are always bound
        // as text; only the terminal may be NULL.
        val _tmpArrival: ObdarioTravelEndpoint = entity.arrival
        // The OffsetDateTime is written as text through SimpleConverters, the same conversion used
        // for the gate open time in parameter 39 and in the update method.
        statement.bindText(20, __simpleConverters.offsetDateTimeToString(_tmpArrival.dateTime))
        statement.bindText(21, _tmpArrival.locationCode)
        val _tmpTerminal: String? = _tmpArrival.terminal
        if (_tmpTerminal == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpTerminal)
        }
        val _tmpDeparture: ObdarioTravelEndpoint = entity.departure
        statement.bindText(23, __simpleConverters.offsetDateTimeToString(_tmpDeparture.dateTime))
        statement.bindText(24, _tmpDeparture.locationCode)
        val _tmpTerminal_1: String? = _tmpDeparture.terminal
        if (_tmpTerminal_1 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpTerminal_1)
        }
        // Duration is stored as five separate integer columns, each value bound exactly as the
        // entity holds it.
        val _tmpDuration: ObdarioDuration = entity.duration
        statement.bindLong(26, _tmpDuration.days)
        statement.bindLong(27, _tmpDuration.hours)
        statement.bindLong(28, _tmpDuration.hoursForDays)
        statement.bindLong(29, _tmpDuration.milliseconds)
        statement.bindLong(30, _tmpDuration.minutes)
        val _tmpMarketingAirline: ObdarioCodeAndName? = entity.marketingAirline
        if (_tmpMarketingAirline != null) {
          val _tmpCode_1: String? = _tmpMarketingAirline.code
          if (_tmpCode_1 == null) {
            statement.bindNull(31)
          } else {
            statement.bindText(31, _tmpCode_1)
          }
          val _tmpName_1: String? = _tmpMarketingAirline.name
          if (_tmpName_1 == null) {
            statement.bindNull(32)
          } else {
            statement.bindText(32, _tmpName_1)
          }
        } else {
          statement.bindNull(31)
          statement.bindNull(32)
        }
        val _tmpOperatingAirline: ObdarioCodeNameIcon? = entity.operatingAirline
        if (_tmpOperatingAirline != null) {
          val _tmpCode_2: String? = _tmpOperatingAirline.code
          if (_tmpCode_2 == null) {
            statement.bindNull(33)
          } else {
            statement.bindText(33, _tmpCode_2)
          }
          val _tmpName_2: String? = _tmpOperatingAirline.name
          if (_tmpName_2 == null) {
            statement.bindNull(34)
          } else {
            statement.bindText(34, _tmpName_2)
          }
          val _tmpIconUrl: String? = _tmpOperatingAirline.iconUrl
          if (_tmpIconUrl == null) {
            statement.bindNull(35)
          } else {
            statement.bindText(35, _tmpIconUrl)
          }
        } else {
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
        }
        // Gate details occupy parameters 36 to 39. A null details object clears all four, which is
        // also what re-inserting this flight does to values set earlier by the update method.
        val _tmpPushNotificationDetails: PushNotificationDetails? = entity.pushNotificationDetails
        if (_tmpPushNotificationDetails != null) {
          val _tmpGate: String? = _tmpPushNotificationDetails.gate
          if (_tmpGate == null) {
            statement.bindNull(36)
          } else {
            statement.bindText(36, _tmpGate)
          }
          val _tmpGateUpdatedAt: Instant? = _tmpPushNotificationDetails.gateUpdatedAt
          // The Instant goes through instantToJson, which yields a Long, so this column holds an
          // integer rather than text.
          val _tmp_7: Long? = if (_tmpGateUpdatedAt == null) null else __simpleConverters.instantToJson(_tmpGateUpdatedAt)
          if (_tmp_7 == null) {
            statement.bindNull(37)
          } else {
            statement.bindLong(37, _tmp_7)
          }
          val _tmpIsGateOpen: Boolean? = _tmpPushNotificationDetails.isGateOpen
          val _tmp_8: Int? = if (_tmpIsGateOpen == null) null else if (_tmpIsGateOpen) 1 else 0
          if (_tmp_8 == null) {
            statement.bindNull(38)
          } else {
            statement.bindLong(38, _tmp_8.toLong())
          }
          val _tmpGateOpenDateTime: OffsetDateTime? = _tmpPushNotificationDetails.gateOpenDateTime
          val _tmp_9: String? = if (_tmpGateOpenDateTime == null) null else __simpleConverters.offsetDateTimeToString(_tmpGateOpenDateTime)
          if (_tmp_9 == null) {
            statement.bindNull(39)
          } else {
            statement.bindText(39, _tmp_9)
          }
        } else {
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
        }
      }
    }
    this.__insertAdapterOfBoundEntity = object : EntityInsertAdapter<BoundEntity>() {
      // The bound key follows the same nullif(?, 0) rule as flights: a boundId of 0 is written as
      // NULL, and any other existing value replaces the row with that key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `bound` (`_boundId`,`id`,`_orderId`,`_index`,`cabinClass`,`flights`,`freeBaggageAllowanceTotal`,`notes`,`operatingAirlineCodes`,`stops`,`uniqueAirlineNames`,`disruptionId`,`_disruptedBoundId`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`duration_days`,`duration_hours`,`duration_hoursForDays`,`duration_milliseconds`,`duration_minutes`,`fareFamily_code`,`fareFamily_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BoundEntity) {
        statement.bindLong(1, entity.boundId)
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpId)
        }
        statement.bindText(3, entity.orderId)
        statement.bindLong(4, entity.index.toLong())
        val _tmpCabinClass: ObdarioCabinClass? = entity.cabinClass
        if (_tmpCabinClass == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ObdarioCabinClass_enumToString(_tmpCabinClass))
        }
        // flights is a numeric field of the entity, bound directly as an integer.
        statement.bindLong(6, entity.flights.toLong())
        val _tmpFreeBaggageAllowanceTotal: Int? = entity.freeBaggageAllowanceTotal
        if (_tmpFreeBaggageAllowanceTotal == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpFreeBaggageAllowanceTotal.toLong())
        }
        val _tmpNotes = entity.notes
        // When notes is null the column stays NULL; otherwise the whole list is converted into a
        // single text value by obdarioBoundNoteListToJson.
        val _tmp: String? = if (_tmpNotes == null) null else __simpleConverters.obdarioBoundNoteListToJson(_tmpNotes)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        // Both string lists are non-null and each is stored as one text value, so even an empty
        // list goes through the converter instead of becoming NULL.
        val _tmp_1: String = __simpleConverters.stringListToJson(entity.operatingAirlineCodes)
        statement.bindText(9, _tmp_1)
        statement.bindLong(10, entity.stops.toLong())
        val _tmp_2: String = __simpleConverters.stringListToJson(entity.uniqueAirlineNames)
        statement.bindText(11, _tmp_2)
        val _tmpDisruptionId: String? = entity.disruptionId
        if (_tmpDisruptionId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDisruptionId)
        }
        // A null disruptedBoundId is written as NULL, not as 0.
        val _tmpDisruptedBoundId: Long? = entity.disruptedBoundId
        if (_tmpDisruptedBoundId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpDisruptedBoundId)
        }
        val _tmpArrival: ObdarioTravelEndpoint = entity.arrival
        statement.bindText(14, __simpleConverters.offsetDateTimeToString(_tmpArrival.dateTime))
        statement.bindText(15, _tmpArrival.locationCode)
        val _tmpTerminal: String? = _tmpArrival.terminal
        if (_tmpTerminal == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTerminal)
        }
        val _tmpDeparture: ObdarioTravelEndpoint = entity.departure
        statement.bindText(17, __simpleConverters.offsetDateTimeToString(_tmpDeparture.dateTime))
        statement.bindText(18, _tmpDeparture.locationCode)
        val _tmpTerminal_1: String? = _tmpDeparture.terminal
        if (_tmpTerminal_1 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpTerminal_1)
        }
        val _tmpDuration: ObdarioDuration = entity.duration
        statement.bindLong(20, _tmpDuration.days)
        statement.bindLong(21, _tmpDuration.hours)
        statement.bindLong(22, _tmpDuration.hoursForDays)
        statement.bindLong(23, _tmpDuration.milliseconds)
        statement.bindLong(24, _tmpDuration.minutes)
        // Fare family follows the embedded-object rule: when it is absent, both of its columns are
        // NULL.
        val _tmpFareFamily: ObdarioCodeAndName? = entity.fareFamily
        if (_tmpFareFamily != null) {
          val _tmpCode: String? = _tmpFareFamily.code
          if (_tmpCode == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, _tmpCode)
          }
          val _tmpName: String? = _tmpFareFamily.name
          if (_tmpName == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26, _tmpName)
          }
        } else {
          statement.bindNull(25)
          statement.bindNull(26)
        }
      }
    }
    this.__insertAdapterOfObdarioFreeBaggageAllowanceEntity = object :
        EntityInsertAdapter<ObdarioFreeBaggageAllowanceEntity>() {
      // There is no nullif here: fragmentId is bound exactly as given, including 0, and any key
      // conflict replaces the existing row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `obdario_free_baggage_allowance` (`_fragmentId`,`_orderId`,`id`,`quantity`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ObdarioFreeBaggageAllowanceEntity) {
        statement.bindLong(1, entity.fragmentId)
        statement.bindText(2, entity.orderId)
        statement.bindText(3, entity.id)
        statement.bindLong(4, entity.quantity.toLong())
      }
    }
  }

  /**
   * Runs the flight adapter inside a write transaction and returns one row id per entity in list
   * order; if a bind or step throws, the transaction does not commit and none of the list is kept.
   */
  public override suspend fun insertFlights(flights: List<FlightEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFlightEntity.insertAndReturnIdsList(_connection, flights)
  }

  /**
   * Same transaction and id list for bounds; for an entity whose boundId was 0, the list holds the
   * row id the database gave it rather than 0.
   */
  public override suspend fun insertBounds(bounds: List<BoundEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBoundEntity.insertAndReturnIdsList(_connection, bounds)
  }

  /**
   * Inserts allowances in one write transaction and returns no ids; an empty list runs no
   * statement steps.
   */
  public override suspend fun insertFreeBaggageAllowances(flights: List<ObdarioFreeBaggageAllowanceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfObdarioFreeBaggageAllowanceEntity.insert(_connection, flights)
  }

  /**
   * Updates the gate details of one flight and leaves its other columns untouched, unlike a
   * re-insert, which rewrites the whole row.
   */
  public override suspend fun updateFlightPushNotificationDetailsByOrderIdAndSegmentId(
    orderId: String,
    segmentId: String,
    gate: String?,
    gateUpdatedAt: Instant?,
    isGateOpen: Boolean?,
    gateOpenTime: OffsetDateTime?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update `flight` set `pushNotificationDetails_gate` = ?, `pushNotificationDetails_gateUpdatedAt` = ?,`pushNotificationDetails_isGateOpen` = ?, `pushNotificationDetails_gateOpenDateTime` = ? where `flight`.id = ? and `flight`._orderId = ?"
    // The statement is prepared for this call only, and use closes it even if binding or stepping
    // throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Parameters are bound in the order they appear in the SQL: the four SET values first, then
      // segmentId and orderId for the WHERE clause.
      if (gate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, gate)
      }
      _argIndex = 2
      // gateUpdatedAt uses the same Instant-to-Long conversion as the insert adapter, so both
      // paths store the same representation.
      val _tmp: Long? = if (gateUpdatedAt == null) null else __simpleConverters.instantToJson(gateUpdatedAt)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp)
      }
      _argIndex = 3
      // isGateOpen maps to 1, 0 or NULL, matching parameter 38 of the flight insert.
      val _tmp_1: Int? = if (isGateOpen == null) null else if (isGateOpen) 1 else 0
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
      }
      _argIndex = 4
      val _tmp_2: String? = if (gateOpenTime == null) null else __simpleConverters.offsetDateTimeToString(gateOpenTime)
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp_2)
      }
      // segmentId is matched against the flight's id column, not _flightId; both it and orderId
      // must match, so the same segment id under another order is left alone.
      _argIndex = 5
      _stmt.bindText(_argIndex, segmentId)
      _argIndex = 6
      _stmt.bindText(_argIndex, orderId)
      // A single step runs the UPDATE. The changed-row count is never read, so a call that matches
      // no flight finishes without error.
      _stmt.step()
    }
  }

  /**
   * An exhaustive when over ObdarioCabinClass with no else branch, so adding an enum constant
   * stops compilation here until that constant gets its stored string.
   */
  private fun __ObdarioCabinClass_enumToString(_value: ObdarioCabinClass): String = when (_value) {
    ObdarioCabinClass.ECONOMY -> "ECONOMY"
    ObdarioCabinClass.ECOPREMIUM -> "ECOPREMIUM"
    ObdarioCabinClass.BUSINESS -> "BUSINESS"
    ObdarioCabinClass.FIRST -> "FIRST"
  }

  public companion object {
    /**
     * Reports no converter classes that must be supplied from outside; the only converter used is
     * the SimpleConverters instance created in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
