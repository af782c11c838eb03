/*
 * Groups a last name, an optional PNR last name and a member number.
 */
package com.obdario.ui.addjourney.model

data class ProfileFields(
    val lastName: String,
    val pnrLastName: String?,
    val memberNumber: String
)
