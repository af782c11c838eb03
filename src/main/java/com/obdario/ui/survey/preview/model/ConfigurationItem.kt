/*
 * Holds one configuration row: its key, its title, its choices and which one is selected.
 */
package com.obdario.ui.survey.preview.model

data class ConfigurationItem(
    val key: ConfigurationItemKey,
    val title: String,
    val options: List<ConfigOption>,
    val selectedOption: Int
)
