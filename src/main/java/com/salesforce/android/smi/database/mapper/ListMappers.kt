package com.salesforce.android.smi.database.mapper

/**
 * Simplifies the mapping of a list of one type to a list of another using [mapSingle] to convert each object.
 */
internal fun <T, R> List<T>.mapList(mapSingle: (T) -> R): List<R> {
    // Order is preserved, and an empty input returns a new empty list.
    val newList = ArrayList<R>()
    forEach {
        newList.add(mapSingle(it))
    }
    return newList
}

/**
 * Like [mapList], but also passes each object's index to [mapSingle].
 */
internal fun <T, R> List<T>.mapListIndexed(mapSingle: (T, Int) -> R): List<R> {
    val newList = ArrayList<R>()
    // Indices start at 0 and follow list order.
    var index = 0
    forEach {
        newList.add(mapSingle(it, index))
        index++
    }
    return newList
}
