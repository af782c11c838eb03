/*
 * Implements the DAO over Room's SQLite connections. Each call runs its statement through
 * performSuspending and binds the order ID as text, while BookingLocalConverters turns the
 * passenger ID to and from a string. Insert goes through a reusable insert adapter built in init.
 * The query and the delete prepare and close their own statements. The query maps at most one row
 * back to an entity.
 */
package com.obdario.data.order.passengers.currentuser.repo

import kotlin.reflect.KClass
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.common.local.converters.BookingLocalConverters
import com.obdario.data.order.passengers.currentuser.model.CurrentAppUserAsOrderPassengerEntity
import com.obdario.domain.order.model.PassengerIdInternal

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
class CurrentAppUserDao_Impl(
  __db: RoomDatabase,
) : CurrentAppUserDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves both directions: binding the passenger on insert and reading it
   * back in getByOrderId.
   */
  private val __bookingLocalConverters: BookingLocalConverters =BookingLocalConverters()

  private val __insertAdapterOfCurrentAppUserAsOrderPassengerEntity:
      EntityInsertAdapter<CurrentAppUserAsOrderPassengerEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfCurrentAppUserAsOrderPassengerEntity = object :
        EntityInsertAdapter<CurrentAppUserAsOrderPassengerEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `current_app_user_as_order_passenger` (`orderId`,`currentPassenger`) VALUES (?,?)"

      // Placeholder 1 takes orderId and placeholder 2 takes the passenger as converted text, or
      // SQL NULL when the converter returns null.
      protected override fun bind(statement: SQLiteStatement, entity: CurrentAppUserAsOrderPassengerEntity) {
        statement.bindText(1, entity.orderId)
        val _tmp: String? = __bookingLocalConverters.passengerIdToString(entity.currentPassenger)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }
  }

  /**
   * Runs writable and inside a transaction; the adapter returns the SQLite row ID of the inserted
   * or replacing row.
   */
  public override suspend fun insert(currentAppUserAsOrderPassengerEntity: CurrentAppUserAsOrderPassengerEntity): Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCurrentAppUserAsOrderPassengerEntity.insertAndReturnId(_connection, currentAppUserAsOrderPassengerEntity)
  }

  public override suspend fun getByOrderId(orderId: String): CurrentAppUserAsOrderPassengerEntity? {
    val _sql: String = "select * from current_app_user_as_order_passenger where orderId = ?"
    // Runs read-only and outside a transaction. Column indexes are looked up by name, so the
    // mapping does not depend on the column order of select *; a missing column throws.
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, orderId)
            val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
            val _columnIndexOfCurrentPassenger: Int = getColumnIndexOrThrow(_stmt,
                    "currentPassenger")
            val _result: CurrentAppUserAsOrderPassengerEntity?
            if (_stmt.step()) {
              val _tmpOrderId: String
              _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
              val _tmpCurrentPassenger: PassengerIdInternal?
              val _tmp: String?
              if (_stmt.isNull(_columnIndexOfCurrentPassenger)) {
                _tmp = null
              } else {
                _tmp = _stmt.getText(_columnIndexOfCurrentPassenger)
              }
              val _tmp_1: PassengerIdInternal? = __bookingLocalConverters.stringToPassengerId(_tmp)
              // A null from the converter fails the call instead of yielding null, so a null
              // result from this method means only that no row matched the order ID.
              if (_tmp_1 == null) {
                error("Expected NON-NULL 'com.obdario.domain.order.model.PassengerIdInternal', but it was NULL.")
              } else {
                _tmpCurrentPassenger = _tmp_1
              }
              _result = CurrentAppUserAsOrderPassengerEntity(_tmpOrderId,_tmpCurrentPassenger)
            } else {
              _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }
  }

  public override suspend fun deleteWithOrderId(orderId: String) {
    val _sql: String = "delete from current_app_user_as_order_passenger where orderId = ?"
    performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, orderId)
            // Steps once to execute the delete; an order ID with no row deletes nothing and does
            // not fail.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }

  public companion object {
    /**
     * The converter used here is created in the field above, so none is listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
