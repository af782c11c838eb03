/*
 * Header data: a required title plus an optional subtitle, tier level and tier name, compared and
 * hashed over all four fields.
 */
package com.obdario.base.bdui.domain.model

class HeaderModel(val title: String, val subtitle: String?, val tierLevel: TierLevel?, val tierName: String?) {
    override fun equals(other: Any?): Boolean = this === other || other is HeaderModel && (this.title == other.title && this.subtitle == other.subtitle && this.tierLevel == other.tierLevel && this.tierName == other.tierName)
    /**
     * Example: with only title set, the hash is ((title.hashCode()*31+0)*31+0)*31+0, which equals
     * title.hashCode() times 29791, wrapping on Int overflow.
     */
    override fun hashCode(): Int = ((title.hashCode() * 31 + (subtitle?.hashCode() ?: 0)) * 31 + (tierLevel?.hashCode() ?: 0)) * 31 + (tierName?.hashCode() ?: 0)
    override fun toString(): String {
        return "HeaderModel(title=${title}, subtitle=${subtitle}, tierLevel=${tierLevel}, tierName=${tierName})"
    }
}
