package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ChoiceListValueDao_Impl(
  __db: RoomDatabase,
) : ChoiceListValueDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseChoiceListValue: EntityInsertAdapter<DatabaseChoiceListValue>

  private val __deleteAdapterOfDatabaseChoiceListValue: EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

  private val __updateAdapterOfDatabaseChoiceListValue: EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseChoiceListValue = object : EntityInsertAdapter<DatabaseChoiceListValue>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseChoiceListValue` (`order`,`choiceListValueName`,`choiceListValueId`,`isDefaultValue`,`label`,`choiceListId`,`conversationId`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
        statement.bindLong(1, entity.order.toLong())
        statement.bindText(2, entity.choiceListValueName)
        statement.bindText(3, entity.choiceListValueId)
        val _tmp: Int = if (entity.isDefaultValue) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.label)
        statement.bindText(6, entity.choiceListId)
        statement.bindBlob(7, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__deleteAdapterOfDatabaseChoiceListValue = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseChoiceListValue` WHERE `conversationId` = ? AND `choiceListValueId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
        statement.bindBlob(1, convertUUIDToByte(entity.conversationId))
        statement.bindText(2, entity.choiceListValueId)
      }
    }
    this.__updateAdapterOfDatabaseChoiceListValue = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseChoiceListValue` SET `order` = ?,`choiceListValueName` = ?,`choiceListValueId` = ?,`isDefaultValue` = ?,`label` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `conversationId` = ? AND `choiceListValueId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
        statement.bindLong(1, entity.order.toLong())
        statement.bindText(2, entity.choiceListValueName)
        statement.bindText(3, entity.choiceListValueId)
        val _tmp: Int = if (entity.isDefaultValue) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.label)
        statement.bindText(6, entity.choiceListId)
        statement.bindBlob(7, convertUUIDToByte(entity.conversationId))
        statement.bindBlob(8, convertUUIDToByte(entity.conversationId))
        statement.bindText(9, entity.choiceListValueId)
      }
    }
  }

  public override suspend fun insert(obj: DatabaseChoiceListValue): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseChoiceListValue.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun insert(obj: List<DatabaseChoiceListValue>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseChoiceListValue.insertAndReturnIdsList(_connection, obj)
    _result
  }

  public override suspend fun update(obj: DatabaseChoiceListValue): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseChoiceListValue.handle(_connection, obj)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
