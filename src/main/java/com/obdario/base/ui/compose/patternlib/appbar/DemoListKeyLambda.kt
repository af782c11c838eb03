/*
 * Resolves an index's key by passing that list item to key.
 */
package com.obdario.base.ui.compose.patternlib.appbar

class DemoListKeyLambda(private val items: List<Any>, private val key: (item: Any) -> Any) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
