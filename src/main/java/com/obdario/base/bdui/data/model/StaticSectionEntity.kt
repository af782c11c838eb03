/*
 * Models a server-driven static section that kotlinx.serialization decodes as the SectionEntity
 * subtype tagged STATIC_SECTION. It holds an optional title, description, link and edit button,
 * plus a required list of items. Each of the three classes is a plain class that writes its own
 * equals, hashCode and toString over all of its constructor properties, which gives them value
 * semantics like a data class. The link's target goes through an enum serializer with a fallback
 * value, so a target string the app does not know still deserializes.
 */
package com.obdario.base.bdui.data.model

import com.obdario.ktx.EnumIgnoreUnknownSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Example:
 * ```
 * {
 *     "title": "Oneworld Emerald status benefits",
 *     "description": "As a valued Obdario Plus member...",
 *     "items": [ ... ],
 *     "link": { ... },
 *     "editButton": { ... }
 * }
 * ```
 */
@Serializable
@SerialName("STATIC_SECTION")
class StaticSectionEntity(
    val title: String?,
    val description: String?,
    val items: List<ItemEntity>,
    val link: LinkEntity?,
    val editButton: EditButtonEntity?
) : SectionEntity() {
    /**
     * Two sections are equal only when all five properties match. The items check uses List
     * equality, which compares element by element and in order, so it depends on ItemEntity's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticSectionEntity) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (items != other.items) return false
        if (link != other.link) return false
        if (editButton != other.editButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Keep this in step with equals: any property added there must also be mixed in here. A
        // null contributes 0, so with title and description both null the result is still 0 before
        // items is folded in.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (editButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StaticSectionEntity(title=$title, description=$description, items=$items, link=$link, editButton=$editButton)"
    }

    /**
     * Example:
     * ```
     * {
     *   "href": "https://...",
     *   "target": "OPEN_EMBEDDED_BROWSER",
     *   "text": "Tietosuojaseloste",
     *   "iconUrl": "https://..."
     * }
     * ```
     */
    @Serializable
    @SerialName("link")
    class LinkEntity(
        val text: String,
        val href: String,
        val target: TargetEntity,
        val iconUrl: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkEntity) return false

            if (text != other.text) return false
            if (href != other.href) return false
            if (target != other.target) return false
            if (iconUrl != other.iconUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // text, href and target are non-null, so they are hashed directly; only iconUrl needs
            // the 0 fallback for null.
            var result = text.hashCode()
            result = 31 * result + href.hashCode()
            result = 31 * result + target.hashCode()
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LinkEntity(text=$text, href=$href, target=$target, iconUrl=$iconUrl)"
        }

        @Serializable(with = TargetEntitySerializer::class)
        enum class TargetEntity {
            OPEN_EXTERNAL_BROWSER,
            OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT,
            OPEN_EMBEDDED_BROWSER,
            /**
             * UNDEFINED is also the fallback passed to TargetEntitySerializer, so it must remain
             * an entry of this enum.
             */
            UNDEFINED,
        }

        // Unknown target values fall back to UNDEFINED
        object TargetEntitySerializer :
            EnumIgnoreUnknownSerializer<TargetEntity>(TargetEntity.entries.toTypedArray(), TargetEntity.UNDEFINED)
    }

    /**
     * Example:
     * ```
     * {
     *   "type": "...",
     *   "text": "My Preferences",
     *   "action": ...
     * }
     * ```
     */
    @Serializable
    @SerialName("BUTTON")
    class EditButtonEntity(
        val type: String?,
        val text: String?,
        val action: ActionEntity
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditButtonEntity) return false

            if (type != other.type) return false
            if (text != other.text) return false
            // action is a required property, so it gets no null check; the comparison relies on
            // ActionEntity's own equals.
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + action.hashCode()
            return result
        }

        override fun toString(): String {
            return "EditButtonEntity(type=$type, text=$text, action=$action)"
        }
    }
}
