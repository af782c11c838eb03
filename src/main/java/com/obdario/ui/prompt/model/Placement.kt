/*
 * Two holders: a placement's items, and each item's list of prompts, which may be null.
 */
package com.obdario.ui.prompt.model

/**
 * A placement of a row: its first item holds the prompts (LaunchPrompts.getPrompts).
 */
data class Placement(val items: List<PlacementItem>)

data class PlacementItem(val items: List<Prompt>?)
