package com.obdario.event

/** Posted when the stored login credentials change. */
class CredentialsUpdatedEvent
