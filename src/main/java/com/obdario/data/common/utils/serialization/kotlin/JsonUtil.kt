/*
 * Shared lenient Json setup: ignores unknown keys, omits nulls and writes default values.
 */
package com.obdario.data.common.utils.serialization.kotlin

import kotlinx.serialization.json.Json

val defaultJsonFormat = Json {
    ignoreUnknownKeys = true
    prettyPrint = true
    explicitNulls = false
    encodeDefaults = true
}
