/*
 * Builds the one Json setup used for server-driven UI screen data. build registers the known
 * ItemEntity and SectionEntity subtypes for polymorphic serialization, then applies the caller's
 * extra registrations, then wraps a lenient Json in a JsonFormatter. The private constructor
 * leaves build as the only way to get an instance, and converters such as
 * BaseScreenEntityConverters read its json property.
 */
package com.obdario.base.bdui.data.converter

import com.obdario.base.bdui.data.model.ButtonGroupItemEntity
import com.obdario.base.bdui.data.model.ButtonItemEntity
import com.obdario.base.bdui.data.model.DividerEntity
import com.obdario.base.bdui.data.model.ExpandableItemEntity
import com.obdario.base.bdui.data.model.ImageAndButtonItemEntity
import com.obdario.base.bdui.data.model.ImageRowItemEntity
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.LinkItemEntity
import com.obdario.base.bdui.data.model.MarkDownTextItemEntity
import com.obdario.base.bdui.data.model.NavigationItemEntity
import com.obdario.base.bdui.data.model.NavigationSectionEntity
import com.obdario.base.bdui.data.model.RowIconTextItemEntity
import com.obdario.base.bdui.data.model.RowLinkItemEntity
import com.obdario.base.bdui.data.model.SectionEntity
import com.obdario.base.bdui.data.model.StaticSectionEntity
import com.obdario.base.bdui.data.model.UnknownItem
import com.obdario.base.bdui.data.model.UnknownSection
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

@Suppress("ConstructorParameterNaming")
class JsonFormatter private constructor(
    val json: Json,
) {
    companion object {
        /**
         * builderAction runs inside the same module builder after the built-in registrations, so
         * callers can add more subclasses or contextual serializers to this one module.
         */
        fun build(builderAction: SerializersModuleBuilder.() -> Unit): JsonFormatter {
            val bduiSerializersModule = SerializersModule {
                polymorphic(ItemEntity::class) {
                    subclass(RowLinkItemEntity::class, RowLinkItemEntity.serializer())
                    subclass(NavigationItemEntity::class, NavigationItemEntity.serializer())
                    subclass(DividerEntity::class, DividerEntity.serializer())
                    subclass(RowIconTextItemEntity::class, RowIconTextItemEntity.serializer())
                    subclass(ExpandableItemEntity::class, ExpandableItemEntity.serializer())
                    subclass(MarkDownTextItemEntity::class, MarkDownTextItemEntity.serializer())
                    subclass(ButtonItemEntity::class, ButtonItemEntity.serializer())
                    subclass(ButtonGroupItemEntity::class, ButtonGroupItemEntity.serializer())
                    subclass(LinkItemEntity::class, LinkItemEntity.serializer())
                    subclass(ImageRowItemEntity::class, ImageRowItemEntity.serializer())
                    subclass(ImageAndButtonItemEntity::class, ImageAndButtonItemEntity.serializer())
                    // UnknownItem is also registered as a subclass, so an item that was decoded
                    // through the fallback can be encoded again.
                    subclass(UnknownItem::class, UnknownItem.serializer())
                    // A type discriminator that matches no registered serial name, such as a type
                    // added on the server later, decodes as UnknownItem instead of throwing.
                    defaultDeserializer { UnknownItem.serializer() }
                }
                polymorphic(SectionEntity::class) {
                    subclass(StaticSectionEntity::class, StaticSectionEntity.serializer())
                    subclass(NavigationSectionEntity::class, NavigationSectionEntity.serializer())
                    subclass(UnknownSection::class, UnknownSection.serializer())
                    // Sections follow the same fallback rule as items, so an unknown section type
                    // becomes UnknownSection.
                    defaultDeserializer { UnknownSection.serializer() }
                }
                builderAction()
            }

            val json = Json {
                // Fields the models lack are skipped rather than rejected.
                ignoreUnknownKeys = true
                encodeDefaults = true
                prettyPrint = true
                // Null properties are omitted when encoding, and missing nullable fields decode as
                // null.
                explicitNulls = false
                serializersModule = bduiSerializersModule
            }

            return JsonFormatter(json)
        }
    }
}
