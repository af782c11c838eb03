/*
 * Visual ranks for a button: PRIMARY, SECONDARY and an Unknown constant.
 */
package com.obdario.base.bdui.domain.model

enum class ButtonKind {
  PRIMARY,
  SECONDARY,
  Unknown
}
