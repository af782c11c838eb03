package com.obdario.data.cms.onboard_menu.repo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.obdario.data.cms.onboard_menu.model.LocalMedia
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

/**
 * Room's implementation of [OnboardMenuLocalMediaDao] over the `local_media` table that
 * ObdarioDatabase_Impl creates.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OnboardMenuLocalMediaDao_Impl(
  __db: RoomDatabase,
) : OnboardMenuLocalMediaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocalMedia: EntityInsertAdapter<LocalMedia>

  init {
    this.__db = __db
    this.__insertAdapterOfLocalMedia = object : EntityInsertAdapter<LocalMedia>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `local_media` (`id`,`data`,`imageData`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalMedia) {
        statement.bindLong(1, entity.id)
        val _tmpData: String? = entity.data
        if (_tmpData == null) statement.bindNull(2) else statement.bindText(2, _tmpData)
        val _tmpImageData: ByteArray? = entity.imageData
        if (_tmpImageData == null) statement.bindNull(3) else statement.bindBlob(3, _tmpImageData)
      }
    }
  }

  public override suspend fun insert(item: LocalMedia): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalMedia.insertAndReturnId(_connection, item)
  }

  public override suspend fun insertAll(itemList: List<LocalMedia>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalMedia.insertAndReturnIdsList(_connection, itemList)
  }

  public override suspend fun findById(id: Long): LocalMedia? {
    val _sql: String = "SELECT * FROM local_media WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfImageData: Int = getColumnIndexOrThrow(_stmt, "imageData")
        if (_stmt.step()) {
          LocalMedia(
              id = _stmt.getLong(_columnIndexOfId),
              data = if (_stmt.isNull(_columnIndexOfData)) null else _stmt.getText(_columnIndexOfData),
              imageData = if (_stmt.isNull(_columnIndexOfImageData)) null else _stmt.getBlob(_columnIndexOfImageData),
          )
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
