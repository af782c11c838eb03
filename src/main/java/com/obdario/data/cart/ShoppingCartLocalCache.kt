/*
 * Process-wide cart state kept in a MutableStateFlow. cacheValue reads or replaces the whole list,
 * and shoppingCartItems exposes it read-only so collectors see each replacement.
 */
package com.obdario.data.cart

import com.obdario.data.cart.model.ShoppingCartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ShoppingCartLocalCache {

    companion object {

        @Volatile
        private var instance: ShoppingCartLocalCache? = null

        fun getInstance(): ShoppingCartLocalCache {
            // The volatile read skips the lock once the instance is set. The second check inside
            // synchronized stops racing threads from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: ShoppingCartLocalCache().also { instance = it }
            }
        }
    }

    private val _shoppingCartItems = MutableStateFlow<List<ShoppingCartItem>>(emptyList())

    val shoppingCartItems: Flow<List<ShoppingCartItem>>
        get() = _shoppingCartItems

    var cacheValue: List<ShoppingCartItem>
        get() = _shoppingCartItems.value
        set(value) {
            // StateFlow skips equal values, so assigning an equal list emits nothing.
            _shoppingCartItems.value = value
        }
}
