// Stand-in for the messaging SDK's SingletonHolder helper (SDK not served by any registry).
package com.salesforce.android.smi.common.internal.util

/**
 * Holds one instance made by [factoryMethod]. getInstance(arg) makes it once; getIdempotentInstance(arg)
 * makes it again when [inputEquality] says the argument changed (by default: when it differs).
 */
open class SingletonHolder<out T, A>(
    private val factoryMethod: (A) -> T,
    private val inputEquality: (A?, A) -> Boolean = { previous, next -> previous != next },
) {
    @Volatile
    private var instance: T? = null
    private var input: A? = null

    fun getInstance(): T = checkNotNull(instance) { "No instance has been created yet" }

    fun getInstance(arg: A): T = instance ?: synchronized(this) { instance ?: create(arg) }

    fun getIdempotentInstance(arg: A): T = synchronized(this) {
        instance.takeUnless { it == null || inputEquality(input, arg) } ?: create(arg)
    }

    private fun create(arg: A): T = factoryMethod(arg).also {
        instance = it
        input = arg
    }
}
