/*
 * Extension helpers on Checkin, exposed to Java as CheckinKt, that test for an option and turn
 * checkinUrl into an Android Uri.
 */
@file:JvmName("CheckinKt")

package com.obdario.model.booking

import android.net.Uri

import java.net.URISyntaxException

fun Checkin.hasCheckinOption(option: String): Boolean =
    checkinOptions != null && checkinOptions!!.contains(option)

fun Checkin.checkInUri(): Uri? {
    return try {
        if (checkinUrl != null) Uri.parse(checkinUrl!!.toURI().toString()) else null
    } catch (ex: URISyntaxException) {
        // A URL that is not a valid URI gives null instead of throwing, as does a missing URL.
        null
    }
}
