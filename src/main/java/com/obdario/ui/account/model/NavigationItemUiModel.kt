/*
 * Holds a navigation button's id, label, icon URL and optional accessibility text, and compares,
 * hashes and prints by all four values rather than by identity.
 */
package com.obdario.ui.account.model

class NavigationItemUiModel {
    /**
     * Set all three lateinit fields before equals, hashCode or toString runs, because each reads
     * them and Kotlin throws on an unset lateinit.
     */
    private lateinit var buttonId: String
    private lateinit var buttonLabel: String
    private lateinit var iconUrl: String
    private var accessibilityDescription: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationItemUiModel) return false
        return buttonId == other.buttonId &&
            buttonLabel == other.buttonLabel &&
            iconUrl == other.iconUrl &&
            accessibilityDescription == other.accessibilityDescription
    }

    override fun hashCode(): Int {
        var result = buttonId.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + iconUrl.hashCode()
        // A null description adds 0, so the hash stays consistent with equals, which treats two
        // nulls as equal.
        result = 31 * result + (accessibilityDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NavigationItemUiModel(buttonId=$buttonId, buttonLabel=$buttonLabel, iconUrl=$iconUrl, " +
            "accessibilityDescription=$accessibilityDescription)"
    }
}
