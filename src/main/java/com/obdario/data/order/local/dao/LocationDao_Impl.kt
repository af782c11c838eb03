/*
 * Room DAO that writes locations and their responsive image links through two insert adapters,
 * each pairing an INSERT OR REPLACE statement with a bind step that fills its placeholders in
 * column order. Each insert method runs its whole list inside one write transaction through
 * performSuspending, so a failure part way leaves none of that list written. Image link rows point
 * at a location through their locationId column.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.entity.LocationEntity
import com.obdario.data.order.local.entity.ResponsiveImageLinkEntity
import kotlin.reflect.KClass

/**
 * Room implementation of [LocationDao], written in the form of the generated DAOs beside it: each
 * insert replaces a row with the same key.
 */
public class LocationDao_Impl(
  __db: RoomDatabase,
) : LocationDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfLocationEntity: EntityInsertAdapter<LocationEntity> =
      object : EntityInsertAdapter<LocationEntity>() {
    // nullif(?, 0) sends a rowId of 0 as NULL so the database assigns a new key, while a rowId of
    // 7 writes or replaces the row with key 7.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `location` (`_id`,`_orderId`,`locationKey`,`cityCode`,`cityName`,`countryCode`,`name`,`type`,`pictureAlt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    // Placeholders follow the column list above, 1 for _id through 9 for pictureAlt; nullable
    // fields bind NULL explicitly.
    protected override fun bind(statement: SQLiteStatement, entity: LocationEntity) {
      statement.bindLong(1, entity.rowId)
      statement.bindText(2, entity.orderId)
      statement.bindText(3, entity.locationKey)
      statement.bindText(4, entity.cityCode)
      val _tmpCityName: String? = entity.cityName
      if (_tmpCityName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCityName)
      }
      statement.bindText(6, entity.countryCode)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpName)
      }
      // Stores the enum by its name, which is why no type converter is listed below.
      statement.bindText(8, entity.type.name)
      val _tmpPictureAlt: String? = entity.pictureAlt
      if (_tmpPictureAlt == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPictureAlt)
      }
    }
  }

  private val __insertAdapterOfResponsiveImageLinkEntity: EntityInsertAdapter<ResponsiveImageLinkEntity> =
      object : EntityInsertAdapter<ResponsiveImageLinkEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `responsive_image_link` (`_id`,`_locationId`,`ratio`,`size`,`url`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ResponsiveImageLinkEntity) {
      // An id of 0 takes a generated key, as for locations.
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.locationId)
      statement.bindText(3, entity.ratio)
      statement.bindText(4, entity.size)
      statement.bindText(5, entity.url)
    }
  }

  /**
   * Returns one row id per entity, in list order.
   */
  public override suspend fun insertLocations(locations: List<LocationEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocationEntity.insertAndReturnIdsList(_connection, locations)
  }

  public override suspend fun insertResponsiveImageLinks(responsiveImageLinks: List<ResponsiveImageLinkEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfResponsiveImageLinkEntity.insert(_connection, responsiveImageLinks)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
