/*
 * Plain holder of nullable strings and boolean flags, all defaulting to null or false, set one by
 * one.
 */
package com.obdario.model

class IntentDataObject {

    var lastName: String? = null
    var recloc: String? = null
    var flightUniqueIdString: String? = null
    var journeyId: String? = null
    var newUser: Boolean = false
    var shouldRefresh: Boolean = false
    var showAddJourney: Boolean = false
}
