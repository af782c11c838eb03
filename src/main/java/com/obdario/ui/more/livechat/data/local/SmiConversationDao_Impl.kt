/*
 * Implements the conversation DAO with explicit SQL statements, binding arguments by position and
 * mapping result columns back into SmiConversationEntity with its embedded PreChatDataEntity.
 * Writes run through performSuspending or performBlocking with isReadOnly false inside a
 * transaction, and reads use a read-only connection outside a transaction. UUIDs travel as byte
 * blobs, instants as longs through one shared SimpleConverters instance, and OrderId as its text
 * value, so every read and lookup must use the same conversions the insert used. Each prepared
 * statement is closed in a finally block, whether the call succeeds or throws.
 */
package com.obdario.ui.more.livechat.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.domain.order.model.OrderId
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

/**
 * The Room database is the only constructor input; the converters and the insert adapter are built
 * once in init and reused by every call.
 */
@Suppress("ktlint")
public class SmiConversationDao_Impl(
  __db: RoomDatabase,
) : SmiConversationDao {
  /**
   * Passed to every performSuspending and performBlocking call, which supply the connection each
   * statement runs on.
   */
  private val __db: RoomDatabase

  /**
   * One instance serves both directions, so instants written by insert, update and delete read
   * back through the same encoding.
   */
  private val __simpleConverters: SimpleConverters

  /**
   * Holds the insert SQL and its binder; insert hands each entity to it together with the current
   * connection.
   */
  private val __insertAdapterOfSmiConversationEntity: EntityInsertAdapter<SmiConversationEntity>

  init {
    this.__db = __db
    this.__simpleConverters = SimpleConverters()
    this.__insertAdapterOfSmiConversationEntity = object : EntityInsertAdapter<SmiConversationEntity>() {
      // INSERT OR REPLACE means a row whose conversation_id already exists is replaced by the new
      // one, so re-inserting leaves exactly one row per id. The order of this column list fixes
      // the positions that bind must use.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `smi_conversation` (`conversation_id`,`created_at`,`ended_at`,`preChatData_firstName`,`preChatData_lastName`,`preChatData_email`,`preChatData_orderId`,`preChatData_memberNumber`,`preChatData_memberTier`,`preChatData_language`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 10 follow the column list above; moving a column in the SQL without
      // renumbering here would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SmiConversationEntity) {
        // The UUID is stored as a byte blob; getConversationById and setEndedAtIfNotNull bind the
        // same byte form, so their equality tests match the stored value.
        statement.bindBlob(1, convertUUIDToByte(entity.conversationId))
        statement.bindLong(2, __simpleConverters.instantToJson(entity.createdAt))
        // A null end time, meaning the conversation is still open, is bound as SQL NULL rather
        // than as a converted value, which the IS NULL test in setEndedAtIfNotNull depends on.
        val _tmpEndedAt: Long? = entity.endedAt?.let{ __simpleConverters.instantToJson(it) }
        if (_tmpEndedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpEndedAt)
        }
        // The embedded pre-chat fields are flattened into the preChatData_ columns, and each
        // absent value is bound as NULL.
        val _tmpPreChatData: PreChatDataEntity = entity.preChatData
        val _tmpFirstName: String? = _tmpPreChatData.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFirstName)
        }
        val _tmpLastName: String? = _tmpPreChatData.lastName
        if (_tmpLastName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLastName)
        }
        val _tmpEmail: String? = _tmpPreChatData.email
        if (_tmpEmail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEmail)
        }
        // Only the text inside OrderId is stored; the reads wrap it back into OrderId.
        val _tmp: String? = _tmpPreChatData.orderId?.value
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpMemberNumber: String? = _tmpPreChatData.memberNumber
        if (_tmpMemberNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMemberNumber)
        }
        val _tmpMemberTier: String? = _tmpPreChatData.memberTier
        if (_tmpMemberTier == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMemberTier)
        }
        val _tmpLanguage: String? = _tmpPreChatData.language
        if (_tmpLanguage == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLanguage)
        }
      }
    }
  }

  /**
   * Writes with isReadOnly false inside a transaction; the adapter prepares, binds and executes
   * the statement on the given connection.
   */
  public override suspend fun insert(entity: SmiConversationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSmiConversationEntity.insert(_connection, entity)
  }

  /**
   * Returns the row with the largest stored created_at long, or null when the table is empty; when
   * several rows share that value, any one of them may come back.
   */
  public override suspend fun getLatest(): SmiConversationEntity? {
    val _sql: String = "SELECT * from `smi_conversation` ORDER BY `created_at` DESC LIMIT 1"
    // Read-only and outside a transaction, since nothing is written.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name before stepping, so a missing column throws
        // instead of reading the wrong slot.
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "ended_at")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "preChatData_firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "preChatData_lastName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "preChatData_email")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "preChatData_orderId")
        val _columnIndexOfMemberNumber: Int = getColumnIndexOrThrow(_stmt, "preChatData_memberNumber")
        val _columnIndexOfMemberTier: Int = getColumnIndexOrThrow(_stmt, "preChatData_memberTier")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "preChatData_language")
        val _result: SmiConversationEntity?
        if (_stmt.step()) {
          val _tmpConversationId: UUID
          // Reverses the convertUUIDToByte call used when binding the insert.
          _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
          val _tmpCreatedAt: Instant
          val _tmp: Long
          // created_at is read without a null check because the entity field is non-null and
          // insert always binds a long there.
          _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = __simpleConverters.longToInstant(_tmp)
          // The null check has to come first: reading a NULL column as a long would give 0, which
          // would then be converted as if it were a real end time.
          val _tmpEndedAt: Instant?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEndedAt)
          }
          _tmpEndedAt = _tmp_1?.let{ __simpleConverters.longToInstant(it) }
          // The pre-chat object is always built, even when all seven columns are NULL, so
          // preChatData is never null and an empty form reads back as all-null fields.
          val _tmpPreChatData: PreChatDataEntity
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpOrderId: OrderId?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfOrderId)
          }
          // Non-null text is wrapped back into OrderId, and NULL stays a null orderId.
          _tmpOrderId = _tmp_2?.let{ OrderId(it) }
          val _tmpMemberNumber: String?
          if (_stmt.isNull(_columnIndexOfMemberNumber)) {
            _tmpMemberNumber = null
          } else {
            _tmpMemberNumber = _stmt.getText(_columnIndexOfMemberNumber)
          }
          val _tmpMemberTier: String?
          if (_stmt.isNull(_columnIndexOfMemberTier)) {
            _tmpMemberTier = null
          } else {
            _tmpMemberTier = _stmt.getText(_columnIndexOfMemberTier)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          _tmpPreChatData = PreChatDataEntity(_tmpFirstName, _tmpLastName, _tmpEmail, _tmpOrderId,
              _tmpMemberNumber, _tmpMemberTier, _tmpLanguage)
          _result = SmiConversationEntity(_tmpConversationId, _tmpCreatedAt, _tmpEndedAt,
              _tmpPreChatData)
        } else {
          // With no row, the caller gets null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closes the statement whether mapping succeeded or threw, for example from
        // getColumnIndexOrThrow.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one conversation by primary key and returns null when no row has that id; the column
   * mapping is the same as in getLatest.
   */
  public override suspend fun getConversationById(conversationId: UUID): SmiConversationEntity? {
    val _sql: String = "SELECT * from `smi_conversation` WHERE `conversation_id` = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound in the byte form the insert wrote, so the comparison matches byte for
        // byte.
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "ended_at")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "preChatData_firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "preChatData_lastName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "preChatData_email")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "preChatData_orderId")
        val _columnIndexOfMemberNumber: Int = getColumnIndexOrThrow(_stmt, "preChatData_memberNumber")
        val _columnIndexOfMemberTier: Int = getColumnIndexOrThrow(_stmt, "preChatData_memberTier")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "preChatData_language")
        val _result: SmiConversationEntity?
        if (_stmt.step()) {
          val _tmpConversationId: UUID
          _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
          val _tmpCreatedAt: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = __simpleConverters.longToInstant(_tmp)
          val _tmpEndedAt: Instant?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEndedAt)
          }
          _tmpEndedAt = _tmp_1?.let{ __simpleConverters.longToInstant(it) }
          val _tmpPreChatData: PreChatDataEntity
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpOrderId: OrderId?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfOrderId)
          }
          _tmpOrderId = _tmp_2?.let{ OrderId(it) }
          val _tmpMemberNumber: String?
          if (_stmt.isNull(_columnIndexOfMemberNumber)) {
            _tmpMemberNumber = null
          } else {
            _tmpMemberNumber = _stmt.getText(_columnIndexOfMemberNumber)
          }
          val _tmpMemberTier: String?
          if (_stmt.isNull(_columnIndexOfMemberTier)) {
            _tmpMemberTier = null
          } else {
            _tmpMemberTier = _stmt.getText(_columnIndexOfMemberTier)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          _tmpPreChatData = PreChatDataEntity(_tmpFirstName, _tmpLastName, _tmpEmail, _tmpOrderId,
              _tmpMemberNumber, _tmpMemberTier, _tmpLanguage)
          _result = SmiConversationEntity(_tmpConversationId, _tmpCreatedAt, _tmpEndedAt,
              _tmpPreChatData)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stamps an end time only on a conversation that is still open: the WHERE clause requires
   * ended_at IS NULL, so a later call for the same id changes nothing and keeps the first end
   * time. Returns the changed-row count, for example 1 for the first call on an open conversation
   * and 0 for a repeat call or an unknown id.
   */
  public override suspend fun setEndedAtIfNotNull(conversationId: UUID, endedAt: Instant?): Int {
    val _sql: String = "UPDATE `smi_conversation` SET `ended_at` = ? WHERE `conversation_id` = ? AND `ended_at` IS NULL"
    // Runs in a write transaction, so the update and the changed-row count read after it use the
    // same connection.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Position 1 is the SET value and position 2 the WHERE id, following the order of the ?
        // marks in the SQL.
        val _tmpEndedAt: Long? = endedAt?.let{ __simpleConverters.instantToJson(it) }
        if (_tmpEndedAt == null) {
          // A null endedAt binds NULL, so the row still matches ended_at IS NULL on later calls.
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpEndedAt)
        }
        _argIndex = 2
        _stmt.bindBlob(_argIndex, convertUUIDToByte(conversationId))
        // Executes the update; it yields no rows, so the step result is not checked.
        _stmt.step()
        // Read right after the step on the same connection, so it counts this update: 0 or 1,
        // because conversation_id is the primary key.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every conversation row, open or ended, inside a write transaction.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM `smi_conversation`"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * performBlocking runs on the caller's thread and returns once the delete finishes. For example,
   * if the cutoff converts to 1000, a row stored with 999 is deleted, while rows with 1000 or with
   * NULL are kept, because NULL never satisfies < in SQL.
   */
  public override fun deleteEndedConversations(endedAtLessThan: Instant): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM `smi_conversation` WHERE `ended_at` < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The cutoff goes through the same converter as the stored ended_at values, so both sides of
      // the comparison are longs in the same encoding.
      _stmt.bindLong(_argIndex, __simpleConverters.instantToJson(endedAtLessThan))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports no type converters that must be supplied from outside; SimpleConverters is created
   * directly in init.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
