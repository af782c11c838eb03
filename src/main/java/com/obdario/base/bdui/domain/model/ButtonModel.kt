/*
 * Describes one button: the ActionModel it triggers, its kind and size, and an optional label and
 * icon. The label can be given as a literal string or as a StringResource, and the icon as a URL
 * or an Int resource. Equality and hashing cover all eight fields.
 */
package com.obdario.base.bdui.domain.model

import com.obdario.ktx.ui.resources.StringResource

/**
 * Only action, kind and size are required; text and textResource, or iconUrl and iconRes, may both
 * be set, and nothing here picks one.
 */
class ButtonModel(val action: ActionModel, val kind: ButtonKind, val size: ButtonSize, val text: String? = null, val textResource: StringResource? = null, val iconUrl: String? = null, val iconRes: Int? = null, val type: String? = null) {
    override fun equals(other: Any?): Boolean = this === other || other is ButtonModel && (this.action == other.action && this.kind == other.kind && this.size == other.size && this.text == other.text && this.textResource == other.textResource && this.iconUrl == other.iconUrl && this.iconRes == other.iconRes && this.type == other.type)
    override fun hashCode(): Int = ((((((action.hashCode() * 31 + kind.hashCode()) * 31 + size.hashCode()) * 31 + (text?.hashCode() ?: 0)) * 31 + (textResource?.hashCode() ?: 0)) * 31 + (iconUrl?.hashCode() ?: 0)) * 31 + (iconRes?.hashCode() ?: 0)) * 31 + (type?.hashCode() ?: 0)
    override fun toString(): String {
        return "ButtonModel(action=${action}, kind=${kind}, size=${size}, text=${text}, textResource=${textResource}, iconUrl=${iconUrl}, iconRes=${iconRes}, type=${type})"
    }
}
