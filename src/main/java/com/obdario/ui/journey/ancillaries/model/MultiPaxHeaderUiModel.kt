/*
 * Holds the title and optional subtitle of a multi-passenger header. It compares and hashes by
 * both fields and prints them in `toString`.
 */
package com.obdario.ui.journey.ancillaries.model

import com.obdario.ktx.ui.resources.StringResource

class MultiPaxHeaderUiModel(
    val title: StringResource,
    val subTitle: StringResource?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiPaxHeaderUiModel) return false

        if (title != other.title) return false
        return subTitle == other.subTitle
    }

    /**
     * A null subtitle contributes 0, so headers with equal titles and no subtitle hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MultiPaxHeaderUiModel(title=$title, subTitle=$subTitle)"
    }
}
