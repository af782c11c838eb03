/*
 * Binds one frequent flyer card into an INSERT OR REPLACE on `boarding_pass_frequent_flyer_card`.
 * BoardingPassDao_Impl.insertFrequentFlyerCards passes a whole list to it inside performBlocking,
 * so every card goes through this one statement.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity

/**
 * Override class that sets `ON CONFLICT` strategy as `REPLACE`.
 */
public class BoardingPassFrequentFlyerCardInsertAdapter() :
    EntityInsertAdapter<BoardingPassFrequentFlyerCardEntity>() {
  /**
   * The nine `?` slots follow the column list in order, starting at 1. `nullif(?, 0)` turns a
   * rowId of 0 into NULL for `_id`. A row that clashes with a unique key is replaced.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `boarding_pass_frequent_flyer_card` (`_id`,`_boardingPassId`,`_index`,`cardNumber`,`companyCode`,`id`,`tierLevel`,`tierLevelName`,`allianceTierLevelName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BoardingPassFrequentFlyerCardEntity) {
    statement.bindLong(1, entity.rowId)
    statement.bindLong(2, entity.boardingPassId)
    statement.bindLong(3, entity.index.toLong())
    statement.bindText(4, entity.cardNumber)
    statement.bindText(5, entity.companyCode)
    // Each nullable field is bound to NULL explicitly, because the statement is reused for every
    // card in the list and an unbound slot could keep the previous card's value.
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
    val _tmpTierLevelName: String? = entity.tierLevelName
    if (_tmpTierLevelName == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTierLevelName)
    }
    val _tmpAllianceTierLevelName: String? = entity.allianceTierLevelName
    if (_tmpAllianceTierLevelName == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpAllianceTierLevelName)
    }
  }
}
