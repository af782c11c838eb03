/*
 * Implements the legacy booking DAO by preparing SQLite statements on connections from the Room
 * database. Reads run through performSuspending as read-only and outside a transaction, and writes
 * run as write transactions. The unmigrated count is wrapped in a Flow that re-queries whenever
 * the booking table changes. Every statement is closed in a finally block once its result is
 * built, and JSON columns are decoded through the two converter instances.
 */
package com.obdario.data.booking.legacy

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.common.local.converters.BookingLocalConverters
import com.obdario.data.common.local.converters.LegacyBookingConverters
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.model.booking.legacy.LegacyBookingLocal
import com.obdario.model.booking.legacy.LegacyPassenger
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LegacyBookingDao_Impl(
  __db: RoomDatabase,
) : LegacyBookingDao {
  private val __db: RoomDatabase

  private val __legacyBookingConverters: LegacyBookingConverters = LegacyBookingConverters()

  private val __bookingLocalConverters: BookingLocalConverters = BookingLocalConverters()
  init {
    this.__db = __db
  }

  public override fun getUnmigratedBookingCount(): Flow<Int> {
    val _sql: String = "select COUNT(isMigrationToOrdersCompleted) from booking WHERE isMigrationToOrdersCompleted=0"
    // The false flag keeps the query outside a transaction, and naming booking makes Room re-run
    // this block and emit a new count each time that table is invalidated.
    return createFlow(__db, false, arrayOf("booking")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // A COUNT query returns one row even when nothing matches, giving 0; the else branch also
        // yields 0 if no row comes back.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flags true, false ask for a read-only connection without a transaction.
   */
  public override suspend fun getMigratedBookingCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select COUNT(isMigrationToOrdersCompleted) from booking WHERE isMigrationToOrdersCompleted=1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findAllUnmigratedBookings(): List<UnmigratedBooking> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT `recLoc`, `journeys`, `passengers`, `migrationErrorCount` FROM (select * from booking WHERE isMigrationToOrdersCompleted=0)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Indexes are fixed because the wrapping SELECT names its four columns in exactly this
      // order.
      val _columnIndexOfRecLoc: Int = 0
      val _columnIndexOfJourneys: Int = 1
      val _columnIndexOfPassengers: Int = 2
      val _columnIndexOfMigrationErrorCount: Int = 3
      val _result: MutableList<UnmigratedBooking> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnmigratedBooking
        val _tmpRecLoc: String
        _tmpRecLoc = _stmt.getText(_columnIndexOfRecLoc)
        val _tmpJourneys: List<LegacyJourney>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfJourneys)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfJourneys)
        }
        _tmpJourneys = __legacyBookingConverters.stringToJourneyList(_tmp)
        val _tmpPassengers: List<LegacyPassenger>
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfPassengers)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfPassengers)
        }
        _tmpPassengers = __legacyBookingConverters.stringToPassengerList(_tmp_1)
        val _tmpMigrationErrorCount: Int
        _tmpMigrationErrorCount = _stmt.getLong(_columnIndexOfMigrationErrorCount).toInt()
        // Arguments follow the constructor order, where passengers come before journeys, unlike
        // the column order.
        _item = UnmigratedBooking(_tmpRecLoc,_tmpPassengers,_tmpJourneys,_tmpMigrationErrorCount)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun markBookingMigrationCompleted(recLoc: String) {
    // Flags false, true ask for a writable connection inside a transaction.
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE booking SET isMigrationToOrdersCompleted=1 WHERE recLoc = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indexes start at 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, recLoc)
        // An unknown recLoc matches no row and changes nothing, without raising an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markAllBookingsMigrationCompleted() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE booking SET isMigrationToOrdersCompleted=1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // With no WHERE clause every booking row is flagged, whatever its error count.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun incrementMigrationErrorCount(recLoc: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE booking SET migrationErrorCount=migrationErrorCount+1 WHERE recLoc = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, recLoc)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLegacyBookingLocal(recLoc: String): LegacyBookingLocal? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM booking_local WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, recLoc)
      // Columns are looked up by name because SELECT * leaves their positions to the table
      // definition; a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCurrentPassenger: Int = getColumnIndexOrThrow(_stmt, "currentPassenger")
      val _result: LegacyBookingLocal?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCurrentPassenger: PassengerIdInternal?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfCurrentPassenger)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfCurrentPassenger)
        }
        _tmpCurrentPassenger = __bookingLocalConverters.stringToPassengerId(_tmp)
        // A row whose currentPassenger is NULL, or that the converter turns into null, throws
        // IllegalStateException instead of returning null.
        if (_tmpCurrentPassenger == null) {
          error("Expected NON-NULL 'com.obdario.domain.order.model.PassengerIdInternal', but it was NULL.")
        }
        _result = LegacyBookingLocal(_tmpId,_tmpCurrentPassenger)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list is empty because both converters are created by this class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
