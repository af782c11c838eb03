/*
 * Holds the time text and optional station name shown in one stripe.
 */
package com.obdario.ui.journey.model

data class SshStripeUiModel(
    val sshTime: String,
    val sshStationName: String?
)
