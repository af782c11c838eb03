package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Database entity representing the cross-reference information between items and interactions.
 *
 * @property itemId The ID of the associated item.
 * @property parentId The composite ID of this item consisting of the name of this database entity
 * and the [itemId].
 */
@Entity
internal data class DatabaseItemWithInteractionsCrossRef(
  val itemId: Long,
  @PrimaryKey val parentId: String = DATABASE_ITEM_WITH_INTERACTIONS_CROSS_REF + itemId,
) {
  /**
   * With the trailing hyphen, itemId 7 gives the key "ItemWithInteractionsCrossRef-7"; the prefix
   * keeps these keys apart from other tables' ids.
   */
  private companion object {
    const val DATABASE_ITEM_WITH_INTERACTIONS_CROSS_REF = "ItemWithInteractionsCrossRef-"
  }
}
