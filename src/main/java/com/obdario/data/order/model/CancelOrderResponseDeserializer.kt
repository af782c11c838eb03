/*
 * Singleton deserializer for cancel-order replies, built on the shared JSON response base class.
 */
package com.obdario.data.order.model

import com.obdario.data.common.utils.serialization.fuel.BaseJsonResponseDeserializable

internal object CancelOrderResponseDeserializer : BaseJsonResponseDeserializable<CancelOrderResponse>() {
    /**
     * Gives the base class CancelOrderResponse as its target class at runtime.
     */
    override val type: Class<*>
        get() = CancelOrderResponse::class.java
}
