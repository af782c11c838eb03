/*
 * Binds one FrequentFlyerCardEntity to a replace-on-conflict insert into frequent_flyer_card by
 * filling seven placeholders in column order. PassengerDao_Impl constructs this adapter and runs
 * it for each card in the list given to insertFrequentFlyerCards.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.entity.FrequentFlyerCardEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class FrequentFlyerCardInsertAdapter internal constructor() : EntityInsertAdapter<FrequentFlyerCardEntity>() {
  /**
   * nullif turns a rowId of 0 into NULL, so the database picks the key. A non-zero rowId replaces
   * any row it conflicts with. Only id and tierLevel may be NULL.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `frequent_flyer_card` (`_id`,`_index`,`_passengerId`,`cardNumber`,`companyCode`,`id`,`tierLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FrequentFlyerCardEntity) {
    statement.bindLong(1, entity.rowId)
    statement.bindLong(2, entity.index.toLong())
    statement.bindLong(3, entity.passengerId)
    statement.bindText(4, entity.cardNumber)
    statement.bindText(5, entity.companyCode)
    val _tmpId: String? = entity.id
    if (_tmpId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpId)
    }
    val _tmpTierLevel: String? = entity.tierLevel
    if (_tmpTierLevel == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpTierLevel)
    }
  }
}
