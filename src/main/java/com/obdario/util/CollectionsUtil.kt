/*
 * Wraps Collections.min and Collections.max so that an empty collection gives null instead of the
 * exception those calls throw.
 */
package com.obdario.util

import java.util.Collections
import java.util.Comparator

object CollectionsUtil {
    /**
     * With natural order, an empty list gives null and [3, 1] gives 1.
     */
    @JvmStatic
    fun <T> minOrNull(list: Collection<T>, comparator: Comparator<T>): T? =
        if (list.isEmpty()) {
            null
        } else {
            Collections.min(list, comparator)
        }

    @JvmStatic
    fun <T> maxOrNull(list: Collection<T>, comparator: Comparator<T>): T? =
        if (list.isEmpty()) {
            null
        } else {
            Collections.max(list, comparator)
        }
}
