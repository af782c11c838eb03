package com.obdario.event

/** Posted when Firebase hands the app a new push token. */
class GoogleTokenReceivedEvent(val token: String)
