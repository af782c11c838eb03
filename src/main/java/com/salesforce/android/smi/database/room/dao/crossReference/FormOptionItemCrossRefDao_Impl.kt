/*
 * Stores and updates DatabaseFormOptionItemCrossRef link rows for FormOptionItemCrossRefDao; each
 * row pairs a numeric parentSectionId with a text parentId. The init block builds three statement
 * adapters over the given RoomDatabase, one each for insert, delete and update. The insert and
 * update overrides pass a connection from performSuspending to their adapter, so each call runs as
 * a suspending write inside a transaction. Every WHERE clause names both columns, so a row is
 * found only by the full pair.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
internal class FormOptionItemCrossRefDao_Impl(
  __db: RoomDatabase,
) : FormOptionItemCrossRefDao() {
  private val __db: RoomDatabase

  /**
   * Both insert overloads use this adapter, so single and batch inserts follow the same conflict
   * rule.
   */
  private val __insertAdapterOfDatabaseFormOptionItemCrossRef:
      EntityInsertAdapter<DatabaseFormOptionItemCrossRef>

  private val __deleteAdapterOfDatabaseFormOptionItemCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  private val __updateAdapterOfDatabaseFormOptionItemCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseFormOptionItemCrossRef = object :
        EntityInsertAdapter<DatabaseFormOptionItemCrossRef>() {
      // With OR IGNORE, a row that would break a table constraint is skipped instead of failing
      // the call.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        // Indexes start at 1 and must follow the column order written in the query above.
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__deleteAdapterOfDatabaseFormOptionItemCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__updateAdapterOfDatabaseFormOptionItemCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      // SET and WHERE name the same two fields, so a matched row is rewritten with the values it
      // already has, and the change count shows whether the pair exists.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.parentId)
        statement.bindLong(3, entity.parentSectionId)
        statement.bindText(4, entity.parentId)
      }
    }
  }

  /**
   * Returns the new rowid, or -1 when OR IGNORE skipped the row.
   */
  public override suspend fun insert(obj: DatabaseFormOptionItemCrossRef): Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseFormOptionItemCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * The whole list is written in one transaction, and the ids keep input order, with -1 for each
   * skipped element.
   */
  public override suspend fun insert(obj: List<DatabaseFormOptionItemCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseFormOptionItemCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Gives 0 when no row holds this parentSectionId and parentId pair.
   */
  public override suspend fun update(obj: DatabaseFormOptionItemCrossRef): Int = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDatabaseFormOptionItemCrossRef.handle(_connection, obj)
  }

  public companion object {
    /**
     * Empty because only Long and String values are bound, and SQLite stores those without a
     * converter.
     */
    public val requiredConverters: List<KClass<*>>
      get() {
        return emptyList()
      }
  }
}
