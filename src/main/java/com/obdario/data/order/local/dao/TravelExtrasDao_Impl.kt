/*
 * Stores one order's travel extras as a single row in travel_extras, with the ancillaries and
 * info-box lists each turned into text by TravelExtrasConverter. The adapter is built once in init
 * and used by insert inside a write transaction.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.converters.TravelExtrasConverter
import com.obdario.data.order.local.entity.TravelExtrasEntity

import kotlin.reflect.KClass

@Suppress("unchecked", "ktlint")
public class TravelExtrasDao_Impl(
  __db: RoomDatabase,
) : TravelExtrasDao {
  private val __db: RoomDatabase

  private val __travelExtrasConverter: TravelExtrasConverter = TravelExtrasConverter()

  private val __insertAdapterOfTravelExtrasEntity: EntityInsertAdapter<TravelExtrasEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTravelExtrasEntity = object : EntityInsertAdapter<TravelExtrasEntity>() {
      // There is no nullif here: _orderId is bound as given rather than generated, and a row that
      // clashes on a key is replaced rather than duplicated.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `travel_extras` (`_orderId`,`ancillaries`,`infoBoxes`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TravelExtrasEntity) {
        statement.bindText(1, entity.orderId)
        // Both lists are always bound as text, so the converter alone decides how an empty list is
        // stored.
        statement.bindText(2, __travelExtrasConverter.travelExtrasAncillariesListToString(entity.ancillaries))
        statement.bindText(3, __travelExtrasConverter.travelExtrasInfoBoxesListToString(entity.infoBoxes))
      }
    }
  }

  public override suspend fun insert(travelExtras: TravelExtrasEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTravelExtrasEntity.insert(_connection, travelExtras)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
