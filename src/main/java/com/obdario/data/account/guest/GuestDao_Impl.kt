package com.obdario.data.account.guest

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.account.converter.AccountScreenEntityConverters
import com.obdario.data.account.guest.model.GuestEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [GuestDao] over the `account_guest` table that ObdarioDatabase_Impl
 * creates; the screens are stored as JSON text.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class GuestDao_Impl(
  __db: RoomDatabase,
) : GuestDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGuestEntity: EntityInsertAdapter<GuestEntity>

  private val __accountScreenEntityConverters: AccountScreenEntityConverters = AccountScreenEntityConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfGuestEntity = object : EntityInsertAdapter<GuestEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `account_guest` (`id`,`version`,`screens`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GuestEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.version.toLong())
        statement.bindText(3, __accountScreenEntityConverters.screenEntityListToString(entity.screens))
      }
    }
  }

  public override suspend fun insert(item: GuestEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGuestEntity.insertAndReturnId(_connection, item)
  }

  public override suspend fun insertAll(itemList: List<GuestEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGuestEntity.insertAndReturnIdsList(_connection, itemList)
  }

  public override suspend fun replace(guestEntity: GuestEntity): Unit = performInTransactionSuspending(__db) {
    super.replace(guestEntity)
  }

  public override fun find(): Flow<GuestEntity> {
    val _sql: String = "SELECT * FROM account_guest"
    return createFlow(__db, false, arrayOf("account_guest")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfScreens: Int = getColumnIndexOrThrow(_stmt, "screens")
        if (_stmt.step()) {
          GuestEntity(
              id = _stmt.getLong(_columnIndexOfId),
              version = _stmt.getLong(_columnIndexOfVersion).toInt(),
              screens = __accountScreenEntityConverters.stringToScreenEntityList(_stmt.getText(_columnIndexOfScreens)),
          )
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.obdario.`data`.account.guest.model.GuestEntity>.")
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM account_guest"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
