package com.obdario.event

/** Posted when the location permission has been answered. */
class LocationPermissionEvent
