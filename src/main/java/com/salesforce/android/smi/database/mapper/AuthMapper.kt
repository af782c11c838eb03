/*
 * Converts between the stored DatabaseAuthorizationToken and the domain Auth in both directions,
 * passing refresh token, last event id and authentication flag through unchanged.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth

/**
 * Converts a DatabaseAuthorizationToken to an Auth instance.
 */
fun mapToAuth(input: DatabaseAuthorizationToken): Auth {
    // Auth is rebuilt by parsing the stored jwt string, not by copying fields.
    return Auth.parseJwt(
        input.jwt,
        input.refreshToken,
        input.lastEventId,
        input.isAuthenticated
    )
}

/**
 * Converts Auth to a DatabaseAuthorizationToken instance.
 */
fun mapToDatabaseAuth(input: Auth): DatabaseAuthorizationToken {
    // Only rawJwt is saved; mapToAuth parses that string back into Auth.
    return DatabaseAuthorizationToken(
        input.rawJwt,
        input.refreshToken,
        input.lastEventId,
        input.isAuthenticated
    )
}
