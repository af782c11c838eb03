/*
 * Moves the password and FfNumberOrEmail into the EncryptedSharedPreferences file
 * "com.obdario.credprefs", encrypted under the default master key. The auth token methods are
 * inherited, so the token stays in the parent's plain file. Reads of the two encrypted values fall
 * back to the plain file when the encrypted read yields nothing. Removal clears the values from
 * both files.
 */
package com.obdario.data.auth.credentials.repo

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.auth.credentials.model.AuthToken
import com.obdario.data.auth.credentials.model.FfNumberOrEmail
import com.obdario.data.auth.credentials.model.Password

class SecureCredentialsLocalImpl private constructor(
    appContext: Context,
) :
    CredentialsLocalImpl(appContext) {

    /**
     * If opening fails, for example because stored data can no longer be decrypted, the file is
     * cleared and creation is tried once more. A second failure escapes the constructor, where
     * CredentialsRepository.getInstance catches it.
     */
    private val secureSharedPrefs: SharedPreferences = try {
        getSharedPrefs(appContext)
    } catch (e: Exception) {
        FirebaseGA4Analytics.trackException(e)
        clearFiles(appContext) // wipe out files if cannot be decrypted
        getSharedPrefs(appContext) // try to recreate again with new files
    }

    private fun getSharedPrefs(appContext: Context) = EncryptedSharedPreferences.create(
        appContext,
        "com.obdario.credprefs",
        getMasterKey(appContext),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Opens the same file name without encryption, only to wipe its raw entries.
     */
    private fun clearFiles(appContext: Context) {
        val sharedPreferences = appContext.getSharedPreferences(
            "com.obdario.credprefs",
            Context.MODE_PRIVATE,
        )
        with(sharedPreferences.edit()) {
            clear()
            commit()
        }
    }

    private fun getMasterKey(appContext: Context): MasterKey =
        MasterKey.Builder(
            appContext,
            MasterKey.DEFAULT_MASTER_KEY_ALIAS
        ).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    override fun savePassword(password: Password) {
        with(secureSharedPrefs.edit()) {
            putString("password", password.value)
            commit()
        }
    }

    /**
     * A SecurityException wipes stored credentials in both files, so the parent fallback then also
     * finds nothing. Any other failure, or a missing value, falls through to the parent's plain
     * copy.
     */
    override fun getPassword() = try {
        secureSharedPrefs.getString("password", null)
            ?.let { Password(it) }
    } catch (e: SecurityException) {
        removeCredentials()
        null
    } catch (e: Exception) {
        null
    } ?: super.getPassword()

    override fun saveFfNumberOrEmail(ffNumberOrEmail: FfNumberOrEmail) {
        with(secureSharedPrefs.edit()) {
            putString("memberNumber", ffNumberOrEmail.value)
            commit()
        }
    }

    override fun getFfNumberOrEmail() = try {
        secureSharedPrefs.getString("memberNumber", null)
            ?.let { FfNumberOrEmail(it) }
    } catch (e: SecurityException) {
        removeCredentials()
        null
    } catch (e: Exception) {
        null
    } ?: super.getFfNumberOrEmail()

    /**
     * The token goes through the inherited saveAuthToken, so it is committed to the plain file in
     * a separate write before the encrypted edit.
     */
    override fun saveCredentials(
        ffNumberOrEmail: FfNumberOrEmail,
        password: Password,
        authToken: AuthToken
    ) {
        saveAuthToken(authToken)
        with(secureSharedPrefs.edit()) {
            putString("memberNumber", ffNumberOrEmail.value)
            putString("password", password.value)
            commit()
        }
    }

    /**
     * Clears the plain file's three keys first, then the encrypted keys with apply(). Unlike the
     * commit() used elsewhere, apply() writes asynchronously.
     */
    override fun removeCredentials() {
        super.removeCredentials()
        with(secureSharedPrefs.edit()) {
            remove("password")
            remove("memberNumber")
            apply()
        }
    }

    companion object {
        @Volatile
        private var instance: SecureCredentialsLocalImpl? = null
        fun getInstance(
            appContext: Context = ObdarioApplication.context,
        ) = instance ?: synchronized(this) {
            instance ?: SecureCredentialsLocalImpl(appContext).also { instance = it }
        }
    }
}
