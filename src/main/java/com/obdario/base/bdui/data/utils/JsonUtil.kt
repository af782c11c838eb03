/*
 * Private Json setup that ignores unknown keys, omits nulls, encodes defaults and pretty-prints.
 */
package com.obdario.base.bdui.data.utils

import kotlinx.serialization.json.Json

private val defaultJsonFormat = Json {
    ignoreUnknownKeys = true
    prettyPrint = true
    explicitNulls = false
    encodeDefaults = true
}
