/*
 * Realm-stored nullable counts of tier points and flights to the next tier.
 */
package com.obdario.model.profile

import io.realm.RealmObject

open class NextTier : RealmObject() {
    private var tierPointsToNextTier: Int? = null
    private var flightsToNextTier: Int? = null
}
