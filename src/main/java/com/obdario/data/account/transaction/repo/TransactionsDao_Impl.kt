package com.obdario.data.account.transaction.repo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.data.account.transaction.model.TransactionEntity
import com.obdario.data.account.transaction.model.TransactionEntityTypeConverter
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

/**
 * Room's implementation of [TransactionsDao] over the `transactions` table that
 * ObdarioDatabase_Impl creates; the items are stored as JSON text.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TransactionsDao_Impl(
  __db: RoomDatabase,
) : TransactionsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTransactionEntity: EntityInsertAdapter<TransactionEntity>

  private val __transactionEntityTypeConverter: TransactionEntityTypeConverter = TransactionEntityTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfTransactionEntity = object : EntityInsertAdapter<TransactionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `transactions` (`id`,`hasMoreItem`,`items`,`note`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, if (entity.hasMoreItem) 1L else 0L)
        statement.bindText(3, __transactionEntityTypeConverter.fromItemEntityList(entity.items))
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNote)
        }
      }
    }
  }

  public override suspend fun insert(item: TransactionEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransactionEntity.insertAndReturnId(_connection, item)
  }

  public override suspend fun insertAll(itemList: List<TransactionEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransactionEntity.insertAndReturnIdsList(_connection, itemList)
  }

  public override suspend fun insertEntity(transactionEntity: TransactionEntity): Unit =
      performInTransactionSuspending(__db) {
    super.insertEntity(transactionEntity)
  }

  public override suspend fun getAllTransactionDBData(): TransactionEntity? {
    val _sql: String = "SELECT * FROM transactions "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHasMoreItem: Int = getColumnIndexOrThrow(_stmt, "hasMoreItem")
        val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        if (_stmt.step()) {
          val _tmpItems: List<ItemEntity>? = if (_stmt.isNull(_columnIndexOfItems)) {
            null
          } else {
            __transactionEntityTypeConverter.toItemEntityList(_stmt.getText(_columnIndexOfItems))
          }
          TransactionEntity(
              id = _stmt.getLong(_columnIndexOfId),
              hasMoreItem = _stmt.getLong(_columnIndexOfHasMoreItem).toInt() != 0,
              items = _tmpItems,
              note = if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
          )
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM transactions"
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
