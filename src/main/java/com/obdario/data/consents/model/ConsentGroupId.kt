/*
 * Known consent group kinds, each paired with its string group id.
 */
package com.obdario.data.consents.model

enum class ConsentGroupId(val id: String) {
    FPLUS_MARKETING("fplus-marketing"),
    COOKIES("f-cookies"),
    APP_DATA("app-data")
}
