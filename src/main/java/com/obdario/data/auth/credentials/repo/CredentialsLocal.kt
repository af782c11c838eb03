/*
 * Declares a store for three credential values: the FfNumberOrEmail, the password and the auth
 * token. Each can be saved and read on its own or all written together, and each getter returns
 * null when nothing is stored.
 */
package com.obdario.data.auth.credentials.repo

import com.obdario.data.auth.credentials.model.AuthToken
import com.obdario.data.auth.credentials.model.FfNumberOrEmail
import com.obdario.data.auth.credentials.model.Password

interface CredentialsLocal {
    fun savePassword(password: Password)

    fun getPassword(): Password?

    fun saveAuthToken(authToken: AuthToken)

    fun getAuthToken(): AuthToken?

    fun removeCredentials()

    fun saveFfNumberOrEmail(ffNumberOrEmail: FfNumberOrEmail)

    fun getFfNumberOrEmail(): FfNumberOrEmail?

    fun saveCredentials(
        ffNumberOrEmail: FfNumberOrEmail,
        password: Password,
        authToken: AuthToken,
    )
}
