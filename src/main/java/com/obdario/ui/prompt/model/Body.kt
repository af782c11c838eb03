/*
 * Holds the page grid's rows, parsed by Gson; getPrompts reads prompts from the second row.
 */
package com.obdario.ui.prompt.model

data class Body(val rows: List<RowItem>)
