package com.obdario.event

/** Asks for the settings screen to be opened. */
class OpenSettingsEvent
