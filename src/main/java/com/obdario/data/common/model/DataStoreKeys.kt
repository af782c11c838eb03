/*
 * Typed DataStore keys whose names are the enum entries' names, so stored values are found by
 * those exact strings; renaming an entry gives a new key and leaves values saved under the old one
 * unread.
 */
package com.obdario.data.common.model

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of the values kept in the app's DataStore, each named by its [SharedPreferencesKeys] entry.
 */
object DataStoreKeys {
    val accessToken = stringPreferencesKey(SharedPreferencesKeys.KEY_ACCESS_TOKEN.name)
    val refreshToken = stringPreferencesKey(SharedPreferencesKeys.KEY_REFRESH_TOKEN.name)
    /**
     * An Int key, unlike the Long timestamp key below.
     */
    val accessTokenExpiry = intPreferencesKey(SharedPreferencesKeys.KEY_ACCESS_TOKEN_EXPIRY.name)
    val accessTokenExpiryTimestamp = longPreferencesKey(SharedPreferencesKeys.KEY_ACCESS_TOKEN_EXPIRY_TIMESTAMP.name)
    val memberNumber = stringPreferencesKey(SharedPreferencesKeys.KEY_MEMBER_NUMBER.name)
    val loginState = stringPreferencesKey(SharedPreferencesKeys.KEY_LOGIN_STATE.name)
}
