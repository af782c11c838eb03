/*
 * Defines the two kinds of selectable choice: a survey source with its version alias, and a
 * language.
 */
package com.obdario.ui.survey.preview.model

sealed interface ConfigOption {
    data class SourceOption(
        val title: String,
        val surveyId: String,
        val versionAlias: String
    ) : ConfigOption
    data class LanguageOption(val lang: String) : ConfigOption
}
