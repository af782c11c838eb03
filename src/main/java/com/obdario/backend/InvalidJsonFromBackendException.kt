package com.obdario.backend

/**
 * The message tells which JSON could not be parsed.
 */
class InvalidJsonFromBackendException(message: String? = null) : IllegalArgumentException(message)
