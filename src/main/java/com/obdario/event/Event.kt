/*
 * Holds one shared EventBus that rethrows exceptions thrown by subscribers.
 */
package com.obdario.event

import org.greenrobot.eventbus.EventBus

object Event{
    @JvmField
    val bus: EventBus = EventBus.builder().throwSubscriberException(true).build()

    fun getBus(): EventBus = bus

}
