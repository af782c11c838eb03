package com.obdario.ktx.collections

/**
 * Zips two collections and filters the resulting pairs
 *
 * @param that The collection to be zipped with
 * @return A list of pairs, as a result of the zip, filtered to match some predicate
 */
public inline fun <A, reified B> Collection<A>.filterZip(
    that: Iterable<B>,
    predicate: (Pair<A, B>) -> Boolean
): List<Pair<A, B>> =
    zip(that).filter(predicate)
