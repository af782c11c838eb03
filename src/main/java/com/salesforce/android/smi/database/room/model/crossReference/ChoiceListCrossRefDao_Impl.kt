/*
 * Implements the choice list cross reference DAO over a RoomDatabase by turning each
 * DatabaseChoiceListCrossRef into SQL parameters through statement adapters built once in init.
 * Both insert and update run their adapter through performSuspending on a writable connection
 * inside a transaction. Rows are keyed by choiceListId plus conversationId. The UUID is written as
 * a byte blob, so inserted rows and update lookups use the same stored key.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
internal class ChoiceListCrossRefDao_Impl(
  __db: RoomDatabase,
) : ChoiceListCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseChoiceListCrossRef:
      EntityInsertAdapter<DatabaseChoiceListCrossRef>

  private val __deleteAdapterOfDatabaseChoiceListCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>

  private val __updateAdapterOfDatabaseChoiceListCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>
  init {
    this.__db = __db
    // Duplicate keys are skipped rather than raising an error, so inserting an existing pair keeps
    // the stored name.
    this.__insertAdapterOfDatabaseChoiceListCrossRef = object :
        EntityInsertAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseChoiceListCrossRef` (`name`,`choiceListId`,`conversationId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.choiceListId)
        // Parameter indexes follow the column order in the query: name is 1, choiceListId is 2 and
        // conversationId is 3.
        statement.bindBlob(3, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__deleteAdapterOfDatabaseChoiceListCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseChoiceListCrossRef` WHERE `choiceListId` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.choiceListId)
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__updateAdapterOfDatabaseChoiceListCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
      // The WHERE clause reuses the entity's own key, so only name can actually change, and a key
      // with no stored row updates nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseChoiceListCrossRef` SET `name` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `choiceListId` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.choiceListId)
        statement.bindBlob(3, convertUUIDToByte(entity.conversationId))
        statement.bindText(4, entity.choiceListId)
        // Parameters 4 and 5 repeat the key values bound at 2 and 3 so that the row can be
        // located.
        statement.bindBlob(5, convertUUIDToByte(entity.conversationId))
      }
    }
  }

  /**
   * Returns the new row id, or -1 when the pair already existed and the insert was ignored.
   */
  public override suspend fun insert(obj: DatabaseChoiceListCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseChoiceListCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * The whole list is written in one transaction, and the ids come back in list order with -1 for
   * each skipped duplicate.
   */
  public override suspend fun insert(obj: List<DatabaseChoiceListCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseChoiceListCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun update(obj: DatabaseChoiceListCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDatabaseChoiceListCrossRef.handle(_connection, obj)
  }

  public companion object {
    /**
     * No type converters are needed because the UUID column is converted inline by
     * convertUUIDToByte.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
