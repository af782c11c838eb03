/*
 * Fuel deserializer that returns the response body text unchanged.
 */
package com.obdario.model.offers

import com.github.kittinunf.fuel.core.ResponseDeserializable

/**
 * The free seat selection answer: its caller only needs the call to succeed, so the body is kept
 * as the text it is.
 */
object MobileFreeSeatSelectionResponseDeserializer : ResponseDeserializable<String> {
    /**
     * Nothing is parsed, so any body succeeds, including an empty one.
     */
    override fun deserialize(content: String): String = content
}
