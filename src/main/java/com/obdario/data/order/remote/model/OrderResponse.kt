package com.obdario.data.order.remote.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

private val module = SerializersModule {
    // Each concrete item type must be registered here to decode into its own class.
    polymorphic(ObdarioItineraryItem::class) {
        subclass(ObdarioItineraryItemFlight::class, ObdarioItineraryItemFlight.serializer())
        subclass(ObdarioItineraryItemLayover::class, ObdarioItineraryItemLayover.serializer())
        // Item types not known to the app fall back to a placeholder instead of failing
        defaultDeserializer { UnknownObdarioItineraryItem.serializer() }
    }
}

val orderJsonFormat = Json {
    serializersModule = module
    ignoreUnknownKeys = true
    prettyPrint = true
    // Nulls are omitted when encoding and missing nullable keys read as null.
    explicitNulls = false
    encodeDefaults = true
    // A null or unknown enum value for a non-null field with a default decodes to that default
    // instead of failing.
    coerceInputValues = true
}
