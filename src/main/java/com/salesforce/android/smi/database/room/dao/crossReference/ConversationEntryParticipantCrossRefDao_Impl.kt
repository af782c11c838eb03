/*
 * Writes rows of the DatabaseConversationEntryParticipantCrossRef table, which pairs an entryId
 * text with a subject text, through Room's SQLite driver API. The constructor builds three
 * statement adapters over the shared RoomDatabase. Each adapter pairs an SQL string with a bind
 * step that fills the placeholders from the entity's two fields in column order. The insert and
 * update overrides each pass one adapter to performSuspending, which runs the block on a writable
 * connection inside a transaction. A list insert therefore commits or fails as a whole. Both
 * columns bind as plain text, so no type converters are registered.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION",
  "REMOVAL"
)
public class ConversationEntryParticipantCrossRefDao_Impl(
  __db: RoomDatabase,
) : ConversationEntryParticipantCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>

  private val __deleteAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>

  private val __updateAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseConversationEntryParticipantCrossRef = object :
        EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>() {
      // With OR IGNORE, a row that breaks a uniqueness or other constraint is skipped instead of
      // raising an error, so inserting the same link twice does not throw.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.subject)
      }
    }
    this.__deleteAdapterOfDatabaseConversationEntryParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.subject)
      }
    }
    this.__updateAdapterOfDatabaseConversationEntryParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?"

      // Placeholders 1 and 2 carry the new values and 3 and 4 select the row by the same two
      // fields. The matched row is rewritten with the values it already holds.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.subject)
        statement.bindText(3, entity.entryId)
        statement.bindText(4, entity.subject)
      }
    }
  }

  /**
   * Returns the new rowid, or -1 when OR IGNORE skipped the row.
   */
  public override suspend fun insert(obj: DatabaseConversationEntryParticipantCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long =
        __insertAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Returns one id per element in input order, with -1 for each skipped row; an empty list yields
   * an empty result.
   */
  public override suspend fun insert(obj: List<DatabaseConversationEntryParticipantCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * The result is the number of rows matching both entryId and subject; zero means no such link is
   * stored.
   */
  public override suspend fun update(obj: DatabaseConversationEntryParticipantCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseConversationEntryParticipantCrossRef.handle(_connection, obj)
    _result
  }

  public companion object {
    /**
     * Empty because both fields bind directly as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
