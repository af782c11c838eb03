/*
 * Maps a query direction to its default timestamp: 0 when ascending, Long.MAX_VALUE when
 * descending.
 */
package com.salesforce.android.smi.database.util

import com.salesforce.android.smi.network.api.rest.QueryDirection

public val QueryDirection.toDefaultTimestamp: Long
    get() = when (this) {
        QueryDirection.Ascending -> 0L
        QueryDirection.Descending -> Long.MAX_VALUE
    }
