package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * How many items of the given variants each passenger may still buy on each segment; a waitlist
 * quota only puts the traveller on a waiting list.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class PaxLevelQuota(
    val variants: List<String> = emptyList(),
    val isWaitlist: Boolean = false,
    val availableQuota: List<AvailableQuotaItem>? = null,
) : Parcelable
