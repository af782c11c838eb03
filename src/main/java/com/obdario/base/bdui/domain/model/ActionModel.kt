/*
 * Value holder for one action: its ActionType plus an optional link, icon URL, value and
 * navigation target, compared and hashed field by field.
 */
package com.obdario.base.bdui.domain.model

/**
 * navDirection is typed Any?, so equality here depends on that object's own equals implementation.
 */
class ActionModel(val type: ActionType, val href: String?, val iconUrl: String?, val value: String?, val navDirection: Any? = null) {
    override fun equals(other: Any?): Boolean = this === other || other is ActionModel && (this.type == other.type && this.href == other.href && this.iconUrl == other.iconUrl && this.value == other.value && this.navDirection == other.navDirection)
    /**
     * Folds the five fields in order with factor 31, counting each null as 0, so equal models give
     * equal hashes.
     */
    override fun hashCode(): Int = (((type.hashCode() * 31 + (href?.hashCode() ?: 0)) * 31 + (iconUrl?.hashCode() ?: 0)) * 31 + (value?.hashCode() ?: 0)) * 31 + (navDirection?.hashCode() ?: 0)
    override fun toString(): String {
        return "ActionModel(type=${type}, href=${href}, iconUrl=${iconUrl}, value=${value}, navDirection=${navDirection})"
    }
}
