/*
 * Button size choices: LARGE, SMALL and an Unknown constant.
 */
package com.obdario.base.bdui.domain.model

enum class ButtonSize {
  LARGE,
  SMALL,
  Unknown
}
