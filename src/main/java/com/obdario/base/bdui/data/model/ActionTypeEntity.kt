/*
 * Besides the eight named actions, Unknown stands for any other; LinkItemModel's target uses
 * these.
 */
package com.obdario.base.bdui.data.model

/**
 * The action kinds the backend sends; an unlisted one is read as Unknown (ActionTypeSerializer).
 */
enum class ActionTypeEntity {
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
