/*
 * Writes checkouts and their items to Room's SQLite database. Each DAO method runs its matching
 * insert adapter inside a write transaction through performSuspending, so a batch is stored whole
 * or not at all. The adapters turn an entity into statement arguments and bind absent optional
 * values as SQL NULL. insertCheckouts returns one row id per checkout, the kind of Long value that
 * the orderCheckoutId of an item holds.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.CheckoutEntity
import com.obdario.data.order.local.entity.CheckoutItemEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CheckoutDao_Impl(
  __db: RoomDatabase,
) : CheckoutDao {
  private val __db: RoomDatabase

  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private val __insertAdapterOfCheckoutEntity: EntityInsertAdapter<CheckoutEntity>

  private val __insertAdapterOfCheckoutItemEntity: EntityInsertAdapter<CheckoutItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCheckoutEntity = object : EntityInsertAdapter<CheckoutEntity>() {
      // INSERT OR REPLACE deletes any row that clashes on a unique key before inserting. nullif(?,
      // 0) turns a rowId of 0 into NULL so SQLite picks a new _id, while any other rowId writes
      // that exact id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `checkout` (`_id`,`_orderId`,`_index`,`id`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CheckoutEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpId)
        }
        // The timestamp is stored as text made by the shared converter; a null timestamp skips the
        // converter and binds NULL.
        val _tmp: String? = entity.timestamp?.let { value ->
          __simpleConverters.offsetDateTimeToString(value)
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
      }
    }
    this.__insertAdapterOfCheckoutItemEntity = object : EntityInsertAdapter<CheckoutItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `checkout_item` (`_id`,`_orderCheckoutId`,`_index`,`id`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CheckoutItemEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.orderCheckoutId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.id)
      }
    }
  }

  /**
   * Returns the row ids in the same order as the input list.
   */
  public override suspend fun insertCheckouts(checkouts: List<CheckoutEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCheckoutEntity.insertAndReturnIdsList(_connection, checkouts)
  }

  public override suspend fun insertCheckoutItems(checkoutItems: List<CheckoutItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCheckoutItemEntity.insert(_connection, checkoutItems)
  }

  public companion object {
    /**
     * Empty because the only converter used, SimpleConverters, is created by this class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
