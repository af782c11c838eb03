package com.obdario.data.prompts.model

import kotlinx.serialization.Serializable

/**
 * The app version codes a prompt is meant for, both ends included.
 */
@Serializable
data class VersionRange(val minVersion: Int, val maxVersion: Int)
