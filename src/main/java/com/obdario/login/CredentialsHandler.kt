/*
 * A global entry point to CredentialsRepository for code that does not use injection. Every read
 * goes to the repository again. Token validation calls the AuthRepository taken from Koin on the
 * IO dispatcher and answers on the main thread.
 */
package com.obdario.login

import com.obdario.data.auth.credentials.repo.CredentialsRepository
import com.obdario.data.auth.repo.AuthRepository
import com.obdario.domain.common.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The signed-in member's credentials as the older screens and services read them, kept in
 * [CredentialsRepository].
 */
object CredentialsHandler {

    /**
     * A getter rather than a stored value, so each access fetches the current instance.
     */
    private val repository get() = CredentialsRepository.getInstance()

    val token: String?
        @JvmName("currentToken") get() = repository.getAuthToken()?.value

    fun getToken(): String? = token

    fun hasCredentials(): Boolean = repository.hasCredentials()

    /**
     * Here "logged in" only means a token is stored; whether it is still valid is checked only by
     * validateToken.
     */
    fun isLoggedIn(): Boolean = token != null

    fun getMemberNumber(): String? = repository.getFfNumberOrEmail()?.value

    fun getFfNumber(): String? = getMemberNumber()

    fun getAutofillMemberNumber(): String? = getMemberNumber()

    /** Asks the backend whether the stored token is still valid; answers on the main thread. */
    fun validateToken(completion: (valid: Boolean, token: String?) -> Unit) {
        // Uses a new scope on every call that is not tied to any lifecycle, so the completion can
        // run after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val result = KoinJavaComponent.get<AuthRepository>(AuthRepository::class.java).validateToken()
            // valid is true only for a Result.Success.
            withContext(Dispatchers.Main) { completion(result is Result.Success, result.valueOrNull()) }
        }
    }
}
