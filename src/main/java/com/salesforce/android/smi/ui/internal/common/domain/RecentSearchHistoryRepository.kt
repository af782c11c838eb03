/*
 * Keeps recent search queries in memory, exposed read-only as a StateFlow. Each change replaces
 * the whole list, so collectors get a new value. The instance comes through the companion, which
 * extends SingletonHolder.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.salesforce.android.smi.common.internal.util.SingletonHolder

internal class RecentSearchHistoryRepository private constructor() {
    private val _recentQueries = MutableStateFlow<List<String>>(emptyList())
    val recentQueries: StateFlow<List<String>> = _recentQueries.asStateFlow()

    fun addRecentQuery(query: String): Unit? {
        // A blank query returns null and leaves the list unchanged. Any other query returns Unit,
        // and duplicates are appended again.
        if (query.isBlank()) return null

        _recentQueries.value = _recentQueries.value + query
        return Unit
    }

    fun removeRecentQuery(index: Int) {
        val mutableList = _recentQueries.value.toMutableList()
        // An out-of-range index, including any index on an empty list, is ignored and emits
        // nothing.
        if (index < 0 || index >= mutableList.size) return

        mutableList.removeAt(index)

        _recentQueries.value = mutableList
    }

    companion object : SingletonHolder<RecentSearchHistoryRepository, Unit>({ RecentSearchHistoryRepository() })
}
