/*
 * Wraps a CredentialsLocal behind synchronized methods and adds an in-memory login cool-down
 * timestamp. getInstance prefers the encrypted store. If creating it throws, it reports the
 * exception to analytics and uses the plain store instead. Only one repository is built, and the
 * store chosen on that first call stays in use.
 */
package com.obdario.data.auth.credentials.repo

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.auth.credentials.model.AuthToken
import com.obdario.data.auth.credentials.model.FfNumberOrEmail
import com.obdario.data.auth.credentials.model.Password
import java.time.Instant

class CredentialsRepository private constructor(private val localSource: CredentialsLocal) {

    /**
     * Starts at the epoch, so isLoginCoolDown is false until updateLastLoginTime runs. The value
     * lives only in memory.
     */
    private var lastLoginTime: Instant = Instant.EPOCH

    @Synchronized
    fun savePassword(password: Password) {
        return localSource.savePassword(password)
    }

    @Synchronized
    fun saveAuthToken(authToken: AuthToken) {
        return localSource.saveAuthToken(authToken)
    }

    @Synchronized
    fun saveFfNumberOrEmail(ffNumberOrEmail: FfNumberOrEmail) {
        return localSource.saveFfNumberOrEmail(ffNumberOrEmail)
    }

    @Synchronized
    fun getFfNumberOrEmail() = localSource.getFfNumberOrEmail()

    @Synchronized
    fun getAuthToken() = localSource.getAuthToken()

    @Synchronized
    fun getPassword() = localSource.getPassword()

    /**
     * Not synchronized itself, so each getter takes the lock separately. The result is true only
     * when all three values are stored.
     */
    fun hasCredentials() =
        getFfNumberOrEmail() != null && getAuthToken() != null && getPassword() != null

    /**
     * True within 30 seconds of the last login. With a last login at t=100s, a call at t=120s
     * gives a cutoff of 90s, and 100 is after it, so the result is true. A call at t=131s gives a
     * cutoff of 101s, so the result is false.
     */
    @Synchronized
    fun isLoginCoolDown(): Boolean = lastLoginTime.isAfter(Instant.now().minusSeconds(30))

    @Synchronized
    fun updateLastLoginTime(newTime: Instant = Instant.now()) {
        lastLoginTime = newTime
    }

    @Synchronized
    fun removeCredentials() {
        localSource.removeCredentials()
    }

    @Synchronized
    fun saveCredentials(
        ffNumberOrEmail: FfNumberOrEmail,
        password: Password,
        authToken: AuthToken
    ) = localSource.saveCredentials(ffNumberOrEmail, password, authToken)

    companion object {
        @Volatile
        private var instance: CredentialsRepository? = null

        fun getInstance(): CredentialsRepository {
            val credLocalUsed = try {
                SecureCredentialsLocalImpl.getInstance()
            } catch (e: Exception) {
                FirebaseGA4Analytics.trackException(e)
                CredentialsLocalImpl.getInstance()
            }

            return instance ?: synchronized(this) {
                instance
                    ?: CredentialsRepository(credLocalUsed).also { instance = it }
            }
        }
    }
}
