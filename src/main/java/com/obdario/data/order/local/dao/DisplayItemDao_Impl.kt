/*
 * Persists display items, their services and the services' additional sections to Room's SQLite
 * database. Each public method hands its list to a matching insert adapter inside a write
 * transaction through performSuspending, so the rows of one call are stored together or not at
 * all. The adapters share one SimpleConverters instance to turn string lists into JSON text. Two
 * private helpers map enum values to the text stored in the type columns. Display items and
 * services return their new row ids, which have the same Long type as the displayItemId and
 * displayItemServiceId fields that the child entities carry.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.AdditionalSectionItemType
import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemEntity
import com.obdario.data.order.local.entity.DisplayItemFieldName
import com.obdario.data.order.local.entity.DisplayItemServiceEntity
import com.obdario.data.order.local.entity.ExternalLinkEntity
import com.obdario.data.order.local.entity.InfoBoxEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DisplayItemDao_Impl(
  __db: RoomDatabase,
) : DisplayItemDao {
  private val __db: RoomDatabase

  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private val __insertAdapterOfDisplayItemEntity: EntityInsertAdapter<DisplayItemEntity>

  private val __insertAdapterOfDisplayItemServiceEntity:
      EntityInsertAdapter<DisplayItemServiceEntity>

  private val __insertAdapterOfDisplayItemAdditionalSectionEntity:
      EntityInsertAdapter<DisplayItemAdditionalSectionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDisplayItemEntity = object :
        EntityInsertAdapter<DisplayItemEntity>() {
      // The info box and its external link are flattened into prefixed columns of the display_item
      // row. nullif(?, 0) makes a rowId of 0 insert with an _id chosen by SQLite, and REPLACE
      // first drops any row that clashes on a unique key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `display_item` (`_id`,`_orderId`,`_index`,`segmentId`,`passengerId`,`lightTicketInfoBox_description`,`lightTicketInfoBox_icon`,`lightTicketInfoBox_title`,`lightTicketInfoBox_externalLink_href`,`lightTicketInfoBox_externalLink_icon`,`lightTicketInfoBox_externalLink_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DisplayItemEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindText(2, entity.orderId)
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, entity.segmentId)
        statement.bindText(5, entity.passengerId)
        val _tmpLightTicketInfoBox: InfoBoxEntity? = entity.lightTicketInfoBox
        // A missing info box binds NULL to all six box columns, 6 through 11. A box without an
        // external link still binds its description, icon and title to 6 to 8 and binds NULL to 9
        // to 11.
        if (_tmpLightTicketInfoBox != null) {
          statement.bindText(6, _tmpLightTicketInfoBox.description)
          statement.bindText(7, _tmpLightTicketInfoBox.icon)
          statement.bindText(8, _tmpLightTicketInfoBox.title)
          val _tmpExternalLink: ExternalLinkEntity? = _tmpLightTicketInfoBox.externalLink
          if (_tmpExternalLink != null) {
            statement.bindText(9, _tmpExternalLink.href)
            // Only the link icon is optional; href and text are bound as non-null text whenever a
            // link exists.
            val _tmpIcon: String? = _tmpExternalLink.icon
            if (_tmpIcon == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpIcon)
            }
            statement.bindText(11, _tmpExternalLink.text)
          } else {
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
          }
        } else {
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
      }
    }
    this.__insertAdapterOfDisplayItemServiceEntity = object :
        EntityInsertAdapter<DisplayItemServiceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `display_item_service` (`_id`,`_displayItemId`,`_index`,`_parentField`,`type`,`title`,`values`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DisplayItemServiceEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.displayItemId)
        statement.bindLong(3, entity.index.toLong())
        // parentField is stored by constant name, so MEALS is stored as the text MEALS. values is
        // stored as one JSON text column rather than as child rows.
        statement.bindText(4, __DisplayItemFieldName_enumToString(entity.parentField))
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.title)
        statement.bindText(7, __simpleConverters.stringListToJson(entity.values))
      }
    }
    this.__insertAdapterOfDisplayItemAdditionalSectionEntity = object :
        EntityInsertAdapter<DisplayItemAdditionalSectionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `display_item_additional_section` (`_id`,`_displayItemServiceId`,`_index`,`_type`,`_nodeId`,`_parentNodeId`,`ordinal`,`title`,`icon`,`href`,`listType`,`text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: DisplayItemAdditionalSectionEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.displayItemServiceId)
        statement.bindLong(3, entity.index.toLong())
        // The item type is stored by constant name. nodeId and parentNodeId are widened from Int
        // to Long for binding, so the full Int range fits.
        statement.bindText(4, __AdditionalSectionItemType_enumToString(entity.itemType))
        statement.bindLong(5, entity.nodeId.toLong())
        statement.bindLong(6, entity.parentNodeId.toLong())
        statement.bindLong(7, entity.ordinal.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTitle)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpIcon)
        }
        val _tmpHref: String? = entity.href
        if (_tmpHref == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpHref)
        }
        val _tmpListType: String? = entity.listType
        if (_tmpListType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpListType)
        }
        // A null text list binds NULL; a non-null list, even an empty one, goes through
        // stringListToJson and binds its JSON text.
        val _tmp: String? = entity.text?.let { value ->
          __simpleConverters.stringListToJson(value)
        }
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp)
        }
      }
    }
  }

  /**
   * Returns one row id per display item, in input order, from a single transaction.
   */
  public override suspend fun insertDisplayItems(displayItems: List<DisplayItemEntity>): List<Long>
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDisplayItemEntity.insertAndReturnIdsList(_connection, displayItems)
  }

  public override suspend fun insertServices(services: List<DisplayItemServiceEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDisplayItemServiceEntity.insertAndReturnIdsList(_connection, services)
  }

  public override suspend
      fun insertAdditionalSections(additionalSections: List<DisplayItemAdditionalSectionEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDisplayItemAdditionalSectionEntity.insert(_connection, additionalSections)
  }

  /**
   * The when lists every constant with no else branch, so adding a constant to
   * DisplayItemFieldName stops this from compiling until a mapping is added.
   */
  private fun __DisplayItemFieldName_enumToString(_value: DisplayItemFieldName): String = when
      (_value) {
    DisplayItemFieldName.ALLOWANCES -> "ALLOWANCES"
    DisplayItemFieldName.MEALS -> "MEALS"
  }

  /**
   * The same exhaustive mapping applies to AdditionalSectionItemType: SECTION becomes the text
   * SECTION and CONTENT becomes CONTENT.
   */
  private fun __AdditionalSectionItemType_enumToString(_value: AdditionalSectionItemType): String =
      when (_value) {
    AdditionalSectionItemType.SECTION -> "SECTION"
    AdditionalSectionItemType.CONTENT -> "CONTENT"
  }

  public companion object {
    /**
     * Empty because SimpleConverters is created here rather than supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
