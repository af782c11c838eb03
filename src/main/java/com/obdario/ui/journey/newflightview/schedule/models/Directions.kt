/*
 * Locations for a route; the start may be null, the end must be given.
 */
package com.obdario.ui.journey.newflightview.schedule.models

import android.location.Location

data class Directions(val from: Location?, val to: Location)
