/*
 * Gson-mapped points price; points defaults to null, waitlisted to false.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

data class PointsPrice(
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("waitlisted")
    val waitlisted: Boolean = false
)
