package com.obdario.event

/** Posted when the device has joined the Nordic Sky in-flight wifi. */
class ConnectedToNordicSkyEvent
