/*
 * Names the kinds of email, each carrying a lowercase type string.
 */
package com.obdario.ui.contact.us

enum class EmailType(private val type: String) {
    FEEDBACK("feedback"),
    SUGGESTION("suggestion")
}
