/*
 * Defines a closed set of content item kinds: plain text, bulleted items and numbered items. Each
 * kind is a value type with its own equals, hashCode and toString, so a when over
 * InternalContentType can be exhaustive without an else branch.
 */
package com.obdario.ui.journey.model

sealed class InternalContentType {
    /**
     * Simple text item
     */
    class Text(val text: String) : InternalContentType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Text(text=$text)"
        }
    }

    /**
     * Item with bullet
     */
    class BulletListItem(private val bulletUrl: String?, val text: String) : InternalContentType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BulletListItem) return false

            // The private bullet URL still counts toward equality, so two items with the same text
            // but different bullets are not equal. A null URL hashes as 0.
            if (bulletUrl != other.bulletUrl) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bulletUrl?.hashCode() ?: 0
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "BulletListItem(bulletUrl=$bulletUrl, text=$text)"
        }
    }

    /**
     * Item with number
     */
    class NumberedListItem(val position: Int, val text: String) : InternalContentType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NumberedListItem) return false

            // Position counts as well as text, so the same text at positions 1 and 2 gives two
            // unequal items.
            if (position != other.position) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            // Int.hashCode() returns the value itself, so position 2 with a text hash h gives 62 +
            // h.
            var result = position.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "NumberedListItem(position=$position, text=$text)"
        }
    }
}
