/*
 * Holds markdown already rendered into a Compose AnnotatedString, built through the companion
 * factory.
 */
package com.obdario.base.bdui.data.model

import androidx.compose.ui.text.AnnotatedString
import com.obdario.ktx.ui.resources.toAnnotatedString

internal data class MarkDownTextItemDataModel(val text: AnnotatedString) {
    companion object {
        fun from(text: String): MarkDownTextItemDataModel {
            // Markdown first becomes a Spanned through HTML, then toAnnotatedString converts it
            // for Compose.
            return MarkDownTextItemDataModel(markDownText(text).toAnnotatedString())
        }
    }
}
