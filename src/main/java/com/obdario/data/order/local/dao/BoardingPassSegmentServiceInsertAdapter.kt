/*
 * Writes segment services, each with a code and a comment, into `boarding_pass_segment_service`
 * and replaces rows that clash. BoardingPassDao_Impl.insertLegServices passes whole lists to it.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity

/**
 * Override class that sets `ON CONFLICT` strategy as `REPLACE`.
 */
public class BoardingPassSegmentServiceInsertAdapter() :
    EntityInsertAdapter<BoardingPassSegmentServiceEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `boarding_pass_segment_service` (`_id`,`_boardingPassId`,`_index`,`code`,`comment`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BoardingPassSegmentServiceEntity)
      {
    statement.bindLong(1, entity.rowId)
    statement.bindLong(2, entity.boardingPassId)
    statement.bindLong(3, entity.index.toLong())
    // A null code or comment is bound as NULL explicitly, so no value from an earlier row stays in
    // the reused statement. A rowId of 0 becomes NULL through `nullif(?, 0)`.
    val _tmpCode: String? = entity.code
    if (_tmpCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCode)
    }
    val _tmpComment: String? = entity.comment
    if (_tmpComment == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpComment)
    }
  }
}
