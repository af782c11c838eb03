/*
 * Defines a suspending check for continuing to poll, with an optional init hook.
 */
package com.obdario.data.common.remote

interface PollDataCondition {
    /**
     * Does nothing by default, so implementations only override it when they need setup.
     */
    suspend fun init() {}

    suspend fun shouldContinuePolling(): Boolean
}
