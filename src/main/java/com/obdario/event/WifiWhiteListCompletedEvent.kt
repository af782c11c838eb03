package com.obdario.event

/** Posted when the wifi whitelist has been fetched. */
class WifiWhiteListCompletedEvent
