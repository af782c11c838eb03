package com.obdario.data.order.local.entity

/**
 * Room entities produced by boarding pass mapping, together with the links from child entities
 * to their parents.
 */
internal data class BoardingPassMappingResult(
    val boardingPassEntityList: MutableList<BoardingPassEntity>,
    val documents: MutableList<BoardingPassDocumentEntity>,
    val lounges: MutableList<BoardingPassSegmentLoungeEntity>,
    val services: MutableList<BoardingPassSegmentServiceEntity>,
    val travelers: MutableList<BoardingPassSegmentTravelerSeatInfoEntity>,
    val frequentFlyerCards: MutableList<BoardingPassFrequentFlyerCardEntity>,
    /** Maps each child entity to its parent entity */
    val entityToParent: MutableMap<Any, BoardingPassEntity>,
)
