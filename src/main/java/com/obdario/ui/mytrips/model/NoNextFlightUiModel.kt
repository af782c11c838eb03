/*
 * Holds the two actions shown when there is no next flight and gives them value equality: equals
 * and hashCode compare both actions, and toString prints them.
 */
package com.obdario.ui.mytrips.model

class NoNextFlightUiModel(
    val buttonAction: MyTripsAction,
    val secondaryButtonAction: MyTripsAction,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoNextFlightUiModel) {
            return false
        }

        if (this.buttonAction != other.buttonAction) return false
        if (this.secondaryButtonAction != other.secondaryButtonAction) return false

        return true
    }

    /**
     * Uses the same multiply-by-31 scheme over both actions, so models that are equal by equals
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = this.buttonAction.hashCode()
        result = 31 * result + this.secondaryButtonAction.hashCode()

        return result
    }

    override fun toString(): String = "NoNextFlightUiModel(" +
            "buttonAction=$buttonAction, " +
            "secondaryButtonAction=$secondaryButtonAction" +
            ")"
}
