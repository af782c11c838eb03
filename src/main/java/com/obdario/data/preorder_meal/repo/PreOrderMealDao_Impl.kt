package com.obdario.data.preorder_meal.repo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.common.local.converters.FlightMealCMSConverts
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.data.preorder_meal.model.PreOrderMealItem
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
class PreOrderMealDao_Impl(
  __db: RoomDatabase,
) : PreOrderMealDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfPreOrderMealItem: EntityInsertAdapter<PreOrderMealItem>

  private val __flightMealCMSConverts: FlightMealCMSConverts = FlightMealCMSConverts()

  init {
    this.__db = __db
    this.__insertAdapterOfPreOrderMealItem = object : EntityInsertAdapter<PreOrderMealItem>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `flight_meal_cms` (`flightUniqueId`,`recLoc`,`ttl`,`hash`,`content`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PreOrderMealItem) {
        statement.bindText(1, entity.flightUniqueId)
        statement.bindText(2, entity.recLoc)
        statement.bindLong(3, entity.ttl)
        statement.bindText(4, entity.hash)
        val _tmp: String? = __flightMealCMSConverts.mealContentResponseItemListToString(entity.content)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
      }
    }
  }

  public override suspend fun insert(flightMealItemHolder: PreOrderMealItem): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPreOrderMealItem.insert(_connection, flightMealItemHolder)
  }

  public override suspend fun getByFlightUniqueId(flightUniqueId: String, now: Long): PreOrderMealItem? {
    val _sql: String = "select * from flight_meal_cms where flightUniqueId = ? and ? < ttl"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, flightUniqueId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        val _columnIndexOfFlightUniqueId: Int = getColumnIndexOrThrow(_stmt, "flightUniqueId")
        val _columnIndexOfRecLoc: Int = getColumnIndexOrThrow(_stmt, "recLoc")
        val _columnIndexOfTtl: Int = getColumnIndexOrThrow(_stmt, "ttl")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: PreOrderMealItem?
        if (_stmt.step()) {
          val _tmpFlightUniqueId: String
          _tmpFlightUniqueId = _stmt.getText(_columnIndexOfFlightUniqueId)
          val _tmpRecLoc: String
          _tmpRecLoc = _stmt.getText(_columnIndexOfRecLoc)
          val _tmpTtl: Long
          _tmpTtl = _stmt.getLong(_columnIndexOfTtl)
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpContent_1: List<MobileMealCMSItem>? = __flightMealCMSConverts.stringToAncillaryOfferCategoryList(_tmpContent)
          if (_tmpContent_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.obdario.`data`.preorder_meal.model.MobileMealCMSItem>', but it was NULL.")
          } else {
            _result = PreOrderMealItem(
                flightUniqueId = _tmpFlightUniqueId,
                recLoc = _tmpRecLoc,
                ttl = _tmpTtl,
                hash = _tmpHash,
                content = _tmpContent_1,
            )
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "delete from flight_meal_cms"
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
