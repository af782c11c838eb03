/*
 * Room read model that loads one boarding pass with its documents, lounges, services, traveler
 * seat infos and frequent-flyer cards.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each relation matches the parent's Long rowId against the child's boardingPassId column, so the
 * parent's String boardingPassId plays no part, and a child inserted with its default
 * boardingPassId of 0 attaches to no pass.
 */
data class BoardingPassEntityWithAllRelations (
    @Embedded val entity: BoardingPassEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "boardingPassId",
    )
    val documents: List<BoardingPassDocumentEntity>,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "boardingPassId",
    )
    val lounges: List<BoardingPassSegmentLoungeEntity>,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "boardingPassId",
    )
    val services: List<BoardingPassSegmentServiceEntity>,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "boardingPassId",
    )
    val travelerInfos: List<BoardingPassSegmentTravelerSeatInfoEntity>,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "boardingPassId",
    )
    val frequentFlyerCards: List<BoardingPassFrequentFlyerCardEntity>
)
