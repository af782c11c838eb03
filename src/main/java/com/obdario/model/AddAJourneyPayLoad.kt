/*
 * Serializable value holding a frequent flyer number and a first name.
 */
package com.obdario.model

import java.io.Serializable

data class AddAJourneyPayLoad(
        private var frequentFlyerNumber: String,
        private var firstName: String) : Serializable
