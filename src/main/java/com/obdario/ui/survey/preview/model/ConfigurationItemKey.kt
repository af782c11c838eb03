/*
 * Identifies which configuration row a ConfigurationItem stands for: the source or the language.
 */
package com.obdario.ui.survey.preview.model

enum class ConfigurationItemKey {
    SOURCE,
    LANG,
}
