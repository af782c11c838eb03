package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Database entity representing the cross-reference information between form items and selected options.
 *
 * @property parentSectionId The ID of the parent section item of the associated item which can possibly turn into a FormItem.
 * @property parentId The composite ID of this item consisting of the name of this database entity
 * and the [parentSectionId].
 */
@Entity
internal data class DatabaseFormOptionItemCrossRef(
  val parentSectionId: Long,
  @PrimaryKey val parentId: String = DATABASE_FORM_OPTION_ITEM + parentSectionId,
) {
  /**
   * The prefix has no trailing separator, so parentSectionId 12 gives "FormOptionItemCrossRef12".
   */
  private companion object {
    const val DATABASE_FORM_OPTION_ITEM = "FormOptionItemCrossRef"
  }
}
