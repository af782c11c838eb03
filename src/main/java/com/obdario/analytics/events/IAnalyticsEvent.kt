/*
 * Sealed marker interface with no members; its implementers must share its module and package.
 */
package com.obdario.analytics.events

sealed interface IAnalyticsEvent
