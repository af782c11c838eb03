package com.obdario.ktx

/**
 * Throws an [IllegalStateException] with the given message.
 */
fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
