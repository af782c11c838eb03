/*
 * Holds the visitor's details for starting a live chat, each one defaulting to an empty string.
 */
package com.obdario.ui.contact.livechat

data class PreChatData(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val recloc: String = "",
    val fPlusNumber: String = "",
    val language: String = "",
    val subject: String = ""
) {
    companion object
}
