/*
 * Joins participant display names with commas, using an empty string for missing names.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.participant.Participant

fun List<Participant>.defaultJoinToString(): String =
    joinToString(separator = ",") { it.displayName.orEmpty() }
