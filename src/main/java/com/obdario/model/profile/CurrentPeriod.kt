/*
 * Realm-stored progress over a tracking period: counts of qualifying flights and tier points,
 * their aySecret variants, and the period's start and end.
 */
package com.obdario.model.profile

import io.realm.RealmObject

import java.util.Date

import org.joda.time.DateTime

open class CurrentPeriod : RealmObject() {
    private var qualifyingFlightsFlown: Int = 0
    private var qualifyingFlightsRequired: Int = 0
    private var tierPointsCollected: Int = 0
    private var tierPointsRequired: Int = 0

    private var aySecretTierPoints: Int = 0
    private var aySecretTierPointsRequired: Int = 0
    private var aySecretNumQFlightCalc: Int = 0
    private var aySecretNumQFlightRequired: Int = 0

    /**
     * Both default to the moment the object is created, so an unset period starts and ends at
     * construction time.
     */
    private var trackingPeriodStart = Date()
    private var trackingPeriodEnd = Date()

    fun getTierPointsCollected(): Int = tierPointsCollected
    fun getAySecretTierPointsRequired(): Int = aySecretTierPointsRequired
    fun getAySecretTierPoints(): Int = aySecretTierPoints
    fun getQualifyingFlightsFlown(): Int = qualifyingFlightsFlown
    fun getAySecretNumQFlightCalc(): Int = aySecretNumQFlightCalc
    fun getAySecretNumQFlightRequired(): Int = aySecretNumQFlightRequired

    /**
     * Wraps the stored Date in a Joda DateTime in the default time zone, creating a new object on
     * each call.
     */
    fun getTrackingPeriodStartDateTime(): DateTime = DateTime(trackingPeriodStart)
    fun getTrackingPeriodEndDateTime(): DateTime = DateTime(trackingPeriodEnd)
}
