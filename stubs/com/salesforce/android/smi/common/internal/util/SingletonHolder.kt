// Stand-in for the messaging SDK's SingletonHolder helper (SDK not served by any registry).
package com.salesforce.android.smi.common.internal.util

/** Holds one instance built from the first argument it is asked with. */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) { instance ?: creator(arg).also { instance = it } }

    /** One instance per argument: asking again with the same argument gives the same instance. */
    private val instances = mutableMapOf<Any?, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun getIdempotentInstance(arg: A): T =
        synchronized(this) { instances.getOrPut(arg) { creator(arg) } as T }
}
