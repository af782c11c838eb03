/*
 * Keeps only rows without an accompanying traveler, dropping infant rows.
 */
package com.obdario.ui.checkin.model

internal fun List<PassengerCheckInData>.filterInfant(): List<PassengerCheckInData> =
    filter { item -> item.accompanyingTravelerId == null }
