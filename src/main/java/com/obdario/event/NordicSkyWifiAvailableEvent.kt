package com.obdario.event

/** Posted when the Nordic Sky in-flight wifi is in reach. */
class NordicSkyWifiAvailableEvent
