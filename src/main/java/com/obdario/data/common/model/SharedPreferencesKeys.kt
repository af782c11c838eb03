/*
 * Names the keys for stored values: tokens and their expiry, member number, cached landing screen
 * data and login state.
 */
package com.obdario.data.common.model

enum class SharedPreferencesKeys {
    KEY_ACCESS_TOKEN,
    KEY_REFRESH_TOKEN,
    KEY_ACCESS_TOKEN_EXPIRY,
    KEY_ACCESS_TOKEN_EXPIRY_TIMESTAMP,
    KEY_MEMBER_NUMBER,
    KEY_LANDING_SCREEN_EXPIRY_TIMESTAMP,
    KEY_LANDING_SCREEN_DATA,
    KEY_LOGIN_STATE
}
