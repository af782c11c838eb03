/*
 * Key function that ignores its item and always returns null.
 */
package com.obdario.base.ui.compose.patternlib.appbar

val DemoListNullKey: (item: Any) -> Nothing? = { null }
