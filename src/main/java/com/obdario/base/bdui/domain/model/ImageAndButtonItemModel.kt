/*
 * Item pairing an optional image with an optional button; both may be null at once.
 */
package com.obdario.base.bdui.domain.model

class ImageAndButtonItemModel(val image: ImageModel?, val button: ButtonModel?) : ItemModel() {
    override fun equals(other: Any?): Boolean = this === other || other is ImageAndButtonItemModel && (this.image == other.image && this.button == other.button)
    /**
     * When both are null the hash is 0, and when only the button is set the hash is just the
     * button's own hash.
     */
    override fun hashCode(): Int = (image?.hashCode() ?: 0) * 31 + (button?.hashCode() ?: 0)
    override fun toString(): String {
        return "ImageAndButtonItemModel(image=${image}, button=${button})"
    }
}
