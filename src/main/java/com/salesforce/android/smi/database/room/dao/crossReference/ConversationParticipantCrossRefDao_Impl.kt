/*
 * Writes rows of the DatabaseConversationParticipantCrossRef table, which pairs a UUID identifier
 * with a subject text. The constructor builds insert, delete and update adapters over the shared
 * RoomDatabase. Each adapter pairs an SQL string with a bind step that turns the identifier into a
 * BLOB with convertUUIDToByte and binds subject as text. The insert and update overrides run their
 * adapter through performSuspending, which uses a writable connection inside a transaction.
 * Because every adapter encodes the identifier the same way, a row written by insert can be
 * matched again by the WHERE clauses of update and delete.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION",
  "REMOVAL"
)
public class ConversationParticipantCrossRefDao_Impl(
  __db: RoomDatabase,
) : ConversationParticipantCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseConversationParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationParticipantCrossRef>

  private val __deleteAdapterOfDatabaseConversationParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>

  private val __updateAdapterOfDatabaseConversationParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseConversationParticipantCrossRef = object :
        EntityInsertAdapter<DatabaseConversationParticipantCrossRef>() {
      // OR IGNORE skips a row that would break a constraint instead of failing the call, so a
      // repeated link insert returns without error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
        // Room's helper stores the UUID as a BLOB. Any query that filters on identifier must bind
        // it the same way, or no row will match.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.subject)
      }
    }
    this.__deleteAdapterOfDatabaseConversationParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.subject)
      }
    }
    this.__updateAdapterOfDatabaseConversationParticipantCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?"

      // Indexes 1 and 2 set the values and 3 and 4 locate the row, all bound from the same entity.
      // The identifier is encoded twice, once for each role.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.subject)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
        statement.bindText(4, entity.subject)
      }
    }
  }

  /**
   * Yields the inserted rowid, or -1 when the row was ignored.
   */
  public override suspend fun insert(obj: DatabaseConversationParticipantCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long =
        __insertAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * One id comes back per input element, in the same order. The whole list shares a single
   * transaction.
   */
  public override suspend fun insert(obj: List<DatabaseConversationParticipantCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseConversationParticipantCrossRef.insertAndReturnIdsList(_connection,
        obj)
    _result
  }

  /**
   * Counts the rows matched by identifier and subject, so a return of zero means the pair was
   * never stored.
   */
  public override suspend fun update(obj: DatabaseConversationParticipantCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseConversationParticipantCrossRef.handle(_connection, obj)
    _result
  }

  public companion object {
    /**
     * Empty because the UUID conversion uses Room's built-in helper rather than a registered
     * TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
