package com.obdario.data.cms.onboard_menu.repo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.cms.onboard_menu.model.OnboardMenu
import com.obdario.data.common.local.converters.OnboardMenuConverters
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

/**
 * Room's implementation of [OnboardMenuDao] over the `onboard_menu` table that
 * ObdarioDatabase_Impl creates; items and valid flights are stored as JSON text.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OnboardMenuDao_Impl(
  __db: RoomDatabase,
) : OnboardMenuDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOnboardMenu: EntityInsertAdapter<OnboardMenu>

  private val __onboardMenuConverters: OnboardMenuConverters = OnboardMenuConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfOnboardMenu = object : EntityInsertAdapter<OnboardMenu>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `onboard_menu` (`id`,`catalogValidFrom`,`catalogValidTo`,`detailText`,`items`,`validFlights`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OnboardMenu) {
        statement.bindLong(1, entity.id)
        bindNullableLong(statement, 2, entity.catalogValidFrom)
        bindNullableLong(statement, 3, entity.catalogValidTo)
        bindNullableText(statement, 4, entity.detailText)
        bindNullableText(statement, 5, __onboardMenuConverters.menuFoodListToString(entity.items))
        bindNullableText(statement, 6, __onboardMenuConverters.stringListToString(entity.validFlights))
      }
    }
  }

  public override suspend fun insert(item: OnboardMenu): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnboardMenu.insertAndReturnId(_connection, item)
  }

  public override suspend fun insertAll(itemList: List<OnboardMenu>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnboardMenu.insertAndReturnIdsList(_connection, itemList)
  }

  public override suspend fun findByFlightId(flightId: String): OnboardMenu? {
    val _sql: String = "SELECT * FROM onboard_menu WHERE validFlights LIKE '%\"' || ? || '\"%'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, flightId)
        readOnboardMenu(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByFlightIdAndDate(flightId: String, validFrom: Long, validTo: Long): OnboardMenu? {
    val _sql: String =
        "SELECT * FROM onboard_menu WHERE validFlights LIKE '%\"' || ? || '\"%' AND (catalogValidFrom BETWEEN ? AND ?) AND (catalogValidTo BETWEEN ? AND ?) LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, flightId)
        _stmt.bindLong(2, validFrom)
        _stmt.bindLong(3, validTo)
        _stmt.bindLong(4, validFrom)
        _stmt.bindLong(5, validTo)
        readOnboardMenu(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM onboard_menu"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readOnboardMenu(_stmt: SQLiteStatement): OnboardMenu? {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfCatalogValidFrom: Int = getColumnIndexOrThrow(_stmt, "catalogValidFrom")
    val _columnIndexOfCatalogValidTo: Int = getColumnIndexOrThrow(_stmt, "catalogValidTo")
    val _columnIndexOfDetailText: Int = getColumnIndexOrThrow(_stmt, "detailText")
    val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
    val _columnIndexOfValidFlights: Int = getColumnIndexOrThrow(_stmt, "validFlights")
    if (!_stmt.step()) {
      return null
    }
    return OnboardMenu(
        id = _stmt.getLong(_columnIndexOfId),
        catalogValidFrom = if (_stmt.isNull(_columnIndexOfCatalogValidFrom)) null else _stmt.getLong(_columnIndexOfCatalogValidFrom),
        catalogValidTo = if (_stmt.isNull(_columnIndexOfCatalogValidTo)) null else _stmt.getLong(_columnIndexOfCatalogValidTo),
        detailText = if (_stmt.isNull(_columnIndexOfDetailText)) null else _stmt.getText(_columnIndexOfDetailText),
        items = __onboardMenuConverters.stringToMenuFoodList(
            if (_stmt.isNull(_columnIndexOfItems)) null else _stmt.getText(_columnIndexOfItems)),
        validFlights = __onboardMenuConverters.stringToStringList(
            if (_stmt.isNull(_columnIndexOfValidFlights)) null else _stmt.getText(_columnIndexOfValidFlights)),
    )
  }

  private fun bindNullableLong(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
  }

  private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
