/*
 * Kinds an ActionModel can name; Unknown is one of the nine constants.
 */
package com.obdario.base.bdui.domain.model

enum class ActionType {
  OPEN_EXTERNAL_BROWSER,
  COPY_TO_CLIPBOARD,
  SHOW_MORE,
  RELOAD_ACCOUNT,
  NAVIGATE_TO_SCREEN,
  CALL,
  LOGIN,
  JOIN,
  Unknown
}
