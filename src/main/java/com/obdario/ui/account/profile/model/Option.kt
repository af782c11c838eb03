/*
 * One selectable choice; isRemove marks the choice that clears a preference.
 */
package com.obdario.ui.account.profile.model

data class Option(
    val key: String,
    val label: String,
    val isRemove: Boolean
)
