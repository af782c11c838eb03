/*
 * Writes a lounge entry into `boarding_pass_segment_lounge` with INSERT OR REPLACE.
 * BoardingPassDao_Impl.insertLounges runs it for a list inside performSuspending.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity

/**
 * Override class that sets `ON CONFLICT` strategy as `REPLACE`.
 */
public class BoardingPassSegmentLoungeInsertAdapter() :
    EntityInsertAdapter<BoardingPassSegmentLoungeEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `boarding_pass_segment_lounge` (`_id`,`_boardingPassId`,`_index`,`loungeHeader`,`loungeBody`) VALUES (nullif(?, 0),?,?,?,?)"

  /**
   * All five slots are bound without null checks, so the header and body text are written as
   * given. Slot 1 feeds `nullif(?, 0)`, which stores NULL when rowId is 0.
   */
  protected override fun bind(statement: SQLiteStatement, entity: BoardingPassSegmentLoungeEntity) {
    statement.bindLong(1, entity.rowId)
    statement.bindLong(2, entity.boardingPassId)
    statement.bindLong(3, entity.index.toLong())
    statement.bindText(4, entity.loungeHeader)
    statement.bindText(5, entity.loungeBody)
  }
}
