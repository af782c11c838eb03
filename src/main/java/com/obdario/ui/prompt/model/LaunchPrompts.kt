package com.obdario.ui.prompt.model

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

data class LaunchPrompts(val pageGrid: Body) {

    fun getPrompts(): List<Prompt> {
        return try {

            // Prompts are the items of the first item in the first placement of the second row;
            // any missing part of that path yields an empty list
            pageGrid.rows[1].placements.first().items.first().items
                    ?: emptyList()

        } catch (e: Exception) {
            // Catches an out-of-range row index, empty placements or items, and nulls, returning
            // no prompts rather than failing.
            emptyList()
        }

    }

    /**
     * Gson fills fields by reflection, so non-null Kotlin types may still hold null when the JSON
     * omits them.
     */
    class Deserializer : ResponseDeserializable<LaunchPrompts> {
        override fun deserialize(content: String): LaunchPrompts {
            return Gson().fromJson(content, LaunchPrompts::class.java)
        }
    }
}
