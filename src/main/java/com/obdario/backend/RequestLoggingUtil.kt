/*
 * An empty singleton object with no members.
 */
package com.obdario.backend

object RequestLoggingUtil
