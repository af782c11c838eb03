package com.obdario.event

/** Posted when the Nordic Sky in-flight wifi is out of reach. */
class NordicSkyWifiNotAvailableEvent
