/*
 * Keeps the three credentials as plain strings in the private preferences file
 * "com.obdario.prefs", under one key each, and hands out a single shared instance. Every save and
 * remove uses commit(), so it blocks until the write finishes. Getters wrap the stored string back
 * into its model type, or return null when the key is absent.
 */
package com.obdario.data.auth.credentials.repo

import android.content.Context
import android.content.SharedPreferences
import com.obdario.ObdarioApplication
import com.obdario.data.auth.credentials.model.AuthToken
import com.obdario.data.auth.credentials.model.FfNumberOrEmail
import com.obdario.data.auth.credentials.model.Password

open class CredentialsLocalImpl protected constructor(
    private val appContext: Context,
) :
    CredentialsLocal {

    /**
     * Opened on first use, so constructing the instance does not read the file.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        appContext.getSharedPreferences(
            "com.obdario.prefs",
            Context.MODE_PRIVATE,
        )
    }

    override fun savePassword(password: Password) {
        with(sharedPrefs.edit()) {
            putString("password", password.value)
            commit()
        }
    }

    override fun saveFfNumberOrEmail(ffNumberOrEmail: FfNumberOrEmail) {
        with(sharedPrefs.edit()) {
            putString("memberNumber", ffNumberOrEmail.value)
            commit()
        }
    }

    override fun saveAuthToken(authToken: AuthToken) {
        with(sharedPrefs.edit()) {
            putString("token", authToken.value)
            commit()
        }
    }

    override fun getPassword() =
        sharedPrefs.getString("password", null)
            ?.let { Password(it) }

    override fun getFfNumberOrEmail() =
        sharedPrefs.getString("memberNumber", null)
            ?.let { FfNumberOrEmail(it) }

    override fun getAuthToken() =
        sharedPrefs.getString("token", null)
            ?.let { AuthToken(it) }

    /**
     * All three keys are removed in one edit, so a single commit clears them together.
     */
    override fun removeCredentials() {
        with(sharedPrefs.edit()) {
            remove("token")
            remove("password")
            remove("memberNumber")
            commit()
        }
    }

    /**
     * Writes all three values in one edit and one commit instead of three separate saves.
     */
    override fun saveCredentials(
        ffNumberOrEmail: FfNumberOrEmail,
        password: Password,
        authToken: AuthToken
    ) {
        with(sharedPrefs.edit()) {
            putString("memberNumber", ffNumberOrEmail.value)
            putString("password", password.value)
            putString("token", authToken.value)
            commit()
        }
    }

    /**
     * Double-checked singleton: the volatile read skips the lock once the instance is set, and the
     * second check inside the lock stops two threads from each building one. appContext only
     * matters on the first call.
     */
    companion object {
        @Volatile
        private var instance: CredentialsLocalImpl? = null
        fun getInstance(
            appContext: Context = ObdarioApplication.context,
        ) = instance ?: synchronized(this) {
            instance ?: CredentialsLocalImpl(appContext).also { instance = it }
        }
    }
}
