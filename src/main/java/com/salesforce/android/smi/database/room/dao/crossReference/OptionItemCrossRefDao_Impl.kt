/*
 * Keeps DatabaseOptionItemCrossRef rows for OptionItemCrossRefDao; each row ties an entryId to an
 * optionId, and both are stored as text. The init block sets the database and prepares insert,
 * delete and update adapters whose bind steps fill every placeholder from the entity's two
 * strings. The insert and update overrides run inside performSuspending as transactional writes,
 * and each returns what its adapter reports. Neither column is numeric, so only text binding
 * appears here.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
internal class OptionItemCrossRefDao_Impl(
  __db: RoomDatabase,
) : OptionItemCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseOptionItemCrossRef:
      EntityInsertAdapter<DatabaseOptionItemCrossRef>

  private val __deleteAdapterOfDatabaseOptionItemCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>

  private val __updateAdapterOfDatabaseOptionItemCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>
  init {
    this.__db = __db
    // Used by both insert overloads, so a single row and a batch are handled under the same OR
    // IGNORE rule.
    this.__insertAdapterOfDatabaseOptionItemCrossRef = object :
        EntityInsertAdapter<DatabaseOptionItemCrossRef>() {
      // OR IGNORE turns a constraint clash into a skipped row and leaves the stored row untouched.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
        // Both values go through bindText, in the placeholder order entryId then optionId, as in
        // the column list.
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.optionId)
      }
    }
    this.__deleteAdapterOfDatabaseOptionItemCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.optionId)
      }
    }
    this.__updateAdapterOfDatabaseOptionItemCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
      // OR ABORT undoes only this statement on a constraint error, and the values written equal
      // the ones matched.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.optionId)
        statement.bindText(3, entity.entryId)
        statement.bindText(4, entity.optionId)
      }
    }
  }

  /**
   * Resolves to the inserted rowid, or -1 if the row was ignored.
   */
  public override suspend fun insert(obj: DatabaseOptionItemCrossRef): Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseOptionItemCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * Ids come back in list order from one transaction, so an exception partway through rolls back
   * the whole batch.
   */
  public override suspend fun insert(obj: List<DatabaseOptionItemCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseOptionItemCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns how many rows matched the given entryId and optionId pair.
   */
  public override suspend fun update(obj: DatabaseOptionItemCrossRef): Int = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDatabaseOptionItemCrossRef.handle(_connection, obj)
  }

  public companion object {
    /**
     * No converters are listed because the entity binds only strings.
     */
    public val requiredConverters: List<KClass<*>>
      get() {
        return emptyList()
      }
  }
}
