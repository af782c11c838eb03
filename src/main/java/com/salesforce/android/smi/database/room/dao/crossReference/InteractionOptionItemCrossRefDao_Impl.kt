/*
 * Writes DatabaseItemWithInteractionsCrossRef rows for InteractionOptionItemCrossRefDao; each row
 * joins a numeric itemId to a text parentId. Construction stores the database and builds insert,
 * delete and update adapters, each with its SQL text and a bind step that copies the entity's two
 * fields into the placeholders. The insert and update overrides each wrap one adapter call in
 * performSuspending, which supplies a writable, transactional connection. Rows are addressed only
 * by the itemId and parentId pair.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
internal class InteractionOptionItemCrossRefDao_Impl(
  __db: RoomDatabase,
) : InteractionOptionItemCrossRefDao() {
  /**
   * Every override passes this database to performSuspending, which provides the connection the
   * adapters run on.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseItemWithInteractionsCrossRef:
      EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>

  private val __deleteAdapterOfDatabaseItemWithInteractionsCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>

  private val __updateAdapterOfDatabaseItemWithInteractionsCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseItemWithInteractionsCrossRef = object :
        EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>() {
      // Under OR IGNORE, a duplicate or otherwise constraint-breaking row is dropped without an
      // error.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractionsCrossRef) {
        // Bind order must match the column list, with itemId in slot 1 and parentId in slot 2.
        statement.bindLong(1, entity.itemId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__deleteAdapterOfDatabaseItemWithInteractionsCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractionsCrossRef) {
        statement.bindLong(1, entity.itemId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__updateAdapterOfDatabaseItemWithInteractionsCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
      // The key columns are also the only SET columns, so the update cannot move a row to another
      // pair and only reports whether the given pair matched.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractionsCrossRef) {
        statement.bindLong(1, entity.itemId)
        statement.bindText(2, entity.parentId)
        // Slots 3 and 4 repeat the entity's own fields so the WHERE clause can locate the row.
        statement.bindLong(3, entity.itemId)
        statement.bindText(4, entity.parentId)
      }
    }
  }

  /**
   * Resolves to the inserted rowid, or -1 when the row was ignored.
   */
  public override suspend fun insert(obj: DatabaseItemWithInteractionsCrossRef): Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * Each element is inserted in turn within one transaction, and an empty list returns an empty
   * list.
   */
  public override suspend fun insert(obj: List<DatabaseItemWithInteractionsCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * The result is the count of updated rows, which is 0 if the pair is absent.
   */
  public override suspend fun update(obj: DatabaseItemWithInteractionsCrossRef): Int = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDatabaseItemWithInteractionsCrossRef.handle(_connection, obj)
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() {
        // No converters are needed because itemId is bound as a Long and parentId as text.
        return emptyList()
      }
  }
}
