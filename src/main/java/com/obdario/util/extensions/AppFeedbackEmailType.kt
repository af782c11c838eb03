/*
 * Two feedback email kinds, each holding a private lowercase type string.
 */
package com.obdario.util.extensions

enum class AppFeedbackEmailType(private val type: String) {
    FEEDBACK("feedback"),
    SUGGESTION("suggestion")
}
