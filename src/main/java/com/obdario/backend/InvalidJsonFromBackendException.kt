package com.obdario.backend

/**
 * Carries no message or cause, so the type alone marks the failure.
 */
class InvalidJsonFromBackendException : IllegalArgumentException()
