/*
 * Groups MIME type strings into the file categories the chat feed handles, with fromValue turning
 * a single MIME string into its category.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

internal enum class SupportedFileType(val value: List<String>) {
    CSV(
        listOf(
            "text/csv",
            "application/csv",
            "application/x-csv",
            "text/comma-separated-values",
            "text/x-comma-separated-values"
        )
    ),
    TEXT(listOf("text/plain")),
    EXCEL(
        listOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    ),
    WORD(
        listOf(
            "application/msword",
            "application/doc",
            "application/ms-doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    ),
    XML(listOf("application/xml", "text/xml")),
    PDF(listOf("application/pdf", "application/x-pdf"));

    companion object {
        /**
         * All MIME strings of every constant in one array, in declaration order.
         */
        private val flatMapValues: Array<String> = values().flatMap { it.value }.toTypedArray()

        /**
         * Exact, case-sensitive match against each list, first hit wins; "text/CSV" or an unlisted
         * type gives null.
         */
        fun fromValue(value: String): SupportedFileType? = values().find { it.value.contains(value) }
    }
}
