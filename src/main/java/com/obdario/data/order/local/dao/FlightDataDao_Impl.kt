/*
 * Writes lists of flight data entities into the `flight_data` table through Room.
 * `insertFlightData` opens a writable connection in a transaction and hands it to one insert
 * adapter, built once in `init` and reused for every call. The adapter's SQL is INSERT OR REPLACE,
 * so a row that conflicts on a key is overwritten. Its `bind` maps each entity field to one of
 * nineteen positional parameters: nullable fields become SQL NULL, date-times pass through
 * `SimpleConverters` to text, the gate status is stored as its constant name, and `isCancelled` as
 * 1 or 0.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.remote.model.GateStatus

public class FlightDataDao_Impl(
    __db: RoomDatabase,
) : FlightDataDao {
    override public suspend fun insertFlightData(flights: List<FlightDataEntity>): Unit {
        // The false and true arguments ask Room for a writable connection inside a transaction, so
        // the whole list is written as one unit.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfFlightDataEntity.insert(_connection, flights)
        }
    }

    /**
     * A single converter instance, shared by every `bind` call for this DAO.
     */
    private val __simpleConverters: SimpleConverters = SimpleConverters()

    /**
     * Assigned in `init`; `insertFlightData` reads it only after construction has finished.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfFlightDataEntity: EntityInsertAdapter<FlightDataEntity>

    init {
        this.__db = __db
        // The adapter runs `createQuery` and `bind` once per entity, so parameter positions in
        // `bind` must follow the column order of the query.
        this.__insertAdapterOfFlightDataEntity =
            object : EntityInsertAdapter<FlightDataEntity>() {
                // `nullif(?, 0)` sends a `rowId` of 0 as NULL, the value SQLite treats as "assign
                // a new key" for an integer primary key. Any other `rowId` is written as given and
                // replaces a row with that id.
                override protected fun createQuery(): String =
                    "INSERT OR REPLACE INTO `flight_data` (`_id`,`_orderId`,`_index`,`aircraftOwner`,`flightNumber`,`airlineDesignator`,`flightNumberCode`,`departureLocationCode`,`arrivalLocationCode`,`gateStatus`,`aircraftType`,`scheduledDepartureTime`,`scheduledArrivalTime`,`estimatedDepartureTime`,`estimatedArrivalTime`,`actualDepartureTime`,`actualTakeOffTime`,`isCancelled`,`registration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Indexes are 1-based and tied to the column list, so for example parameter 10 is
                // `gateStatus` and 19 is `registration`.
                override protected fun bind(
                    statement: SQLiteStatement,
                    entity: FlightDataEntity,
                ) {
                    // `rowId`, `orderId` and the text columns 4 to 9 are bound with no null check,
                    // so those properties must be non-null.
                    statement.bindLong(1, entity.rowId)
                    statement.bindText(2, entity.orderId)
                    // `index` is a nullable Int that is widened to Long when present.
                    if (entity.index == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, entity.index.toLong())
                    }
                    statement.bindText(4, entity.aircraftOwner)
                    statement.bindText(5, entity.flightNumber)
                    statement.bindText(6, entity.airlineDesignator)
                    statement.bindText(7, entity.flightNumberCode)
                    statement.bindText(8, entity.departureLocationCode)
                    statement.bindText(9, entity.arrivalLocationCode)
                    // Copied into a local so the null check and the conversion see the same value.
                    val _tmpGateStatus: GateStatus? = entity.gateStatus
                    if (_tmpGateStatus == null) {
                        statement.bindNull(10)
                    } else {
                        // Stored by name, so for example `GateStatus.OPEN` becomes the text
                        // "OPEN".
                        statement.bindText(10, __GateStatus_enumToString(_tmpGateStatus))
                    }
                    if (entity.aircraftType == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, entity.aircraftType)
                    }
                    // The converter runs only for a non-null time; a null time skips conversion
                    // and is bound as NULL. The same pattern repeats for parameters 13 to 17.
                    val _tmpScheduledDepartureTime: String? =
                        entity.scheduledDepartureTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                    if (_tmpScheduledDepartureTime == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpScheduledDepartureTime)
                    }
                    val _tmpScheduledArrivalTime: String? =
                        entity.scheduledArrivalTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                    if (_tmpScheduledArrivalTime == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpScheduledArrivalTime)
                    }
                    val _tmpEstimatedDepartureTime: String? =
                        entity.estimatedDepartureTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                    if (_tmpEstimatedDepartureTime == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpEstimatedDepartureTime)
                    }
                    val _tmpEstimatedArrivalTime: String? =
                        entity.estimatedArrivalTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                    if (_tmpEstimatedArrivalTime == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpEstimatedArrivalTime)
                    }
                    val _tmpActualDepartureTime: String? =
                        entity.actualDepartureTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                    if (_tmpActualDepartureTime == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpActualDepartureTime)
                    }
                    val _tmpActualTakeOffTime: String? =
                        entity.actualTakeOffTime?.let { __simpleConverters.offsetDateTimeToString(it) }
                    if (_tmpActualTakeOffTime == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmpActualTakeOffTime)
                    }
                    // Nullable Boolean to integer: true gives 1, false gives 0, and null stays
                    // NULL.
                    val _tmp: Int? = entity.isCancelled?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, _tmp.toLong())
                    }
                    if (entity.registration == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, entity.registration)
                    }
                }
            }
    }

    /**
     * The `when` has no else branch, so adding a constant to `GateStatus` stops this from
     * compiling until a branch is added here.
     */
    private fun __GateStatus_enumToString(_value: GateStatus): String =
        when (_value) {
            GateStatus.WAITING_FOR_OPENING -> "WAITING_FOR_OPENING"
            GateStatus.OPEN -> "OPEN"
            GateStatus.INITIATED -> "INITIATED"
            GateStatus.SUSPENDED -> "SUSPENDED"
            GateStatus.CLOSED -> "CLOSED"
        }

    public companion object {
        /**
         * Returns an empty list, so this DAO reports no converter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
