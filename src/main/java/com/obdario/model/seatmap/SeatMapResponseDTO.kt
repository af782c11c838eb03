/*
 * Wraps the seat map returned by a Fuel request; its Deserializer parses the response body with
 * Gson.
 */
package com.obdario.model.seatmap

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

class SeatMapResponseDTO {
    var seatMap: SeatMap? = null
        private set

    class Deserializer : ResponseDeserializable<SeatMapResponseDTO> {
        override fun deserialize(content: String): SeatMapResponseDTO {
            return try {
                Gson().fromJson(content, SeatMapResponseDTO::class.java)
            } catch (e: Exception) {
                SeatMapResponseDTO()
            }
        }
    }
}
