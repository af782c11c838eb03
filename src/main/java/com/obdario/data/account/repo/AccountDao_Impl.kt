package com.obdario.data.account.repo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.data.account.converter.AccountScreenEntityConverters
import com.obdario.data.account.model.AccountEntity
import com.obdario.data.account.model.AccountEntityTypeConverters
import com.obdario.data.account.model.ProfileDataEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [AccountDao] over the `account` table that ObdarioDatabase_Impl
 * creates; profile data and screens are stored as JSON text through their converters.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAccountEntity: EntityInsertAdapter<AccountEntity>

  private val __accountEntityTypeConverters: AccountEntityTypeConverters = AccountEntityTypeConverters()

  private val __accountScreenEntityConverters: AccountScreenEntityConverters = AccountScreenEntityConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfAccountEntity = object : EntityInsertAdapter<AccountEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `account` (`id`,`version`,`profileData`,`screens`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.version.toLong())
        val _tmp: String? = __accountEntityTypeConverters.profileDataEntityToString(entity.profileData)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmpScreens: List<ScreenEntity>? = entity.screens
        if (_tmpScreens == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, __accountScreenEntityConverters.screenEntityListToString(_tmpScreens))
        }
      }
    }
  }

  public override suspend fun insert(item: AccountEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountEntity.insertAndReturnId(_connection, item)
  }

  public override suspend fun insertAll(itemList: List<AccountEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountEntity.insertAndReturnIdsList(_connection, itemList)
  }

  public override suspend fun replace(accountEntity: AccountEntity): Unit = performInTransactionSuspending(__db) {
    super.replace(accountEntity)
  }

  public override fun find(): Flow<AccountEntity?> {
    val _sql: String = "SELECT * FROM  account LIMIT 1"
    return createFlow(__db, false, arrayOf("account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAccountEntity(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findOnce(): AccountEntity? {
    val _sql: String = "SELECT * FROM account LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAccountEntity(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM  account"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readAccountEntity(_stmt: SQLiteStatement): AccountEntity? {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
    val _columnIndexOfProfileData: Int = getColumnIndexOrThrow(_stmt, "profileData")
    val _columnIndexOfScreens: Int = getColumnIndexOrThrow(_stmt, "screens")
    if (!_stmt.step()) {
      return null
    }
    val _tmpProfileData: ProfileDataEntity? = if (_stmt.isNull(_columnIndexOfProfileData)) {
      null
    } else {
      __accountEntityTypeConverters.stringToProfileDataEntity(_stmt.getText(_columnIndexOfProfileData))
    }
    val _tmpScreens: List<ScreenEntity>? = if (_stmt.isNull(_columnIndexOfScreens)) {
      null
    } else {
      __accountScreenEntityConverters.stringToScreenEntityList(_stmt.getText(_columnIndexOfScreens))
    }
    return AccountEntity(
        id = _stmt.getLong(_columnIndexOfId),
        version = _stmt.getLong(_columnIndexOfVersion).toInt(),
        profileData = _tmpProfileData,
        screens = _tmpScreens,
    )
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
