/*
 * Flattens boarding passes, grouped by segment and then by passenger, into persistence entities
 * for one order. The public toEntity walks both map levels and builds one BoardingPassEntity per
 * pass, while private mappers append that pass's child rows (documents, lounges, services,
 * traveler seat info and frequent flyer cards) to lists shared across the whole call. Each child
 * is also registered in an identity map that points back to the BoardingPassEntity it came from.
 * The result therefore carries both the flat lists and the child-to-parent links. Raw data and
 * segment details are copied into embedded value objects rather than separate lists.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassEntity
import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity
import com.obdario.data.order.local.entity.BoardingPassMappingResult
import com.obdario.data.order.local.entity.BoardingPassRawDataEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentEmbedded
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentSeatProperties
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity
import com.obdario.data.order.model.ObdarioBoardingPassRawData
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioBoardingPassSegment
import com.obdario.domain.order.model.OrderId
import java.util.IdentityHashMap

/**
 * Holds no fields; every list and map is created inside each public toEntity call, so one instance
 * can serve repeated calls without leftover state.
 */
internal class BoardingPassesToEntityConverter() {

    /**
     * Produces one BoardingPassEntity per (segment, passenger) pair. For example, 2 segments with
     * 3 passengers each yield 6 pass entities, and every child list holds the children of all 6
     * passes concatenated in map iteration order.
     */
    internal fun toEntity(boardingPasses: Map<SegmentId, Map<PassengerId, ObdarioBoardingPass>>, orderId: OrderId): BoardingPassMappingResult {
        // Keys are compared by reference, so two child entities with identical field values from
        // different passes stay separate keys, and each keeps its own parent.
        val entityToParent = IdentityHashMap<Any, BoardingPassEntity>()
        val travelers = mutableListOf<BoardingPassSegmentTravelerSeatInfoEntity>()
        val lounges = mutableListOf<BoardingPassSegmentLoungeEntity>()
        val services = mutableListOf<BoardingPassSegmentServiceEntity>()
        val frequentFlyerCards = mutableListOf<BoardingPassFrequentFlyerCardEntity>()
        val documents = mutableListOf<BoardingPassDocumentEntity>()
        val boardingPassEntities = mutableListOf<BoardingPassEntity>()
        // The inner lambda parameter shadows the outer boardingPasses map. Inside it,
        // boardingPasses means the per-segment map from PassengerId to ObdarioBoardingPass.
        boardingPasses.forEach { (segmentId, boardingPasses) ->
            boardingPasses.forEach { (passengerId, boardingPass) ->
                boardingPassEntities.add(toEntity(boardingPass, orderId, segmentId.segmentId, passengerId.passengerId, entityToParent, documents, lounges, services, travelers, frequentFlyerCards))
            }
        }
        // The same entityToParent instance filled by the child mappers is handed over, so it
        // covers every child in the five child lists.
        return BoardingPassMappingResult(boardingPassEntities, documents, lounges, services, travelers, frequentFlyerCards, entityToParent)
    }

    /**
     * Builds one pass entity and appends its children to the caller's lists. Those lists are
     * mutated in place rather than returned, so call order decides the order of rows in them.
     */
    private fun toEntity(
        item: ObdarioBoardingPass,
        orderId: OrderId,
        segmentId: String,
        passengerId: String,
        entityToParent: IdentityHashMap<Any, BoardingPassEntity>,
        documents: MutableList<BoardingPassDocumentEntity>,
        lounges: MutableList<BoardingPassSegmentLoungeEntity>,
        services: MutableList<BoardingPassSegmentServiceEntity>,
        travelers: MutableList<BoardingPassSegmentTravelerSeatInfoEntity>,
        frequentFlyerCards: MutableList<BoardingPassFrequentFlyerCardEntity>,
    ): BoardingPassEntity {
        // boardingPassId takes the segment id. Passes for different passengers on the same segment
        // therefore share a boardingPassId and differ only by passengerId.
        val boardingPassEntity = BoardingPassEntity(
            boardingPassId = segmentId,
            passengerId = passengerId,
            orderId = orderId.value,
            rawData = item.rawData?.let { mapBoardingPassRawDataEmbedded(it) },
            segment = item.rawData?.segment?.let { mapSegment(it) },
        )
        // When rawData or its segment is null, no traveler, lounge or service children are
        // produced, and the entity's segment stays null as well.
        item.rawData?.segment?.let {
            travelers.addAll(mapTravelers(it, entityToParent, boardingPassEntity))
            lounges.addAll(mapLounges(it, entityToParent, boardingPassEntity))
            services.addAll(mapServices(it, entityToParent, boardingPassEntity))
        }
        // Documents are read from the pass itself rather than from rawData, so they are mapped
        // even when rawData is null.
        documents.addAll(mapDocuments(item, entityToParent, boardingPassEntity))
        // Frequent flyer cards sit under rawData, so a null rawData yields none here.
        frequentFlyerCards.addAll(mapFrequentFlyerCards(item, entityToParent, boardingPassEntity))
        return boardingPassEntity
    }

    private fun mapDocuments(
        item: ObdarioBoardingPass,
        entityToParent: IdentityHashMap<Any, BoardingPassEntity>,
        boardingPassEntity: BoardingPassEntity,
    ): List<BoardingPassDocumentEntity> {
        // index records each document's position in the source list, so the original order can be
        // rebuilt. A null documents list becomes an empty list.
        return item.documents?.mapIndexed { index, value ->
            BoardingPassDocumentEntity(
                index = index,
                link = value.link,
                success = value.success,
                type = value.type,
            ).also {
                // The parent is registered before the entity is returned, so every element of the
                // returned list already has an entry in entityToParent.
                entityToParent[it] = boardingPassEntity
            }
        }?.toList().orEmpty()
    }

    /**
     * Copies segment details into an embedded value. A missing arrival, departure or seat stays
     * null, and the seat's traveler list is not copied here because mapTravelers stores it as
     * separate rows.
     */
    private fun mapSegment(item: ObdarioBoardingPassSegment): BoardingPassSegmentEmbedded {
        return BoardingPassSegmentEmbedded(
            arrival = item.arrival?.let {
                // Arrival is rebuilt as a new ObdarioTravelEndpoint from its date-time, location
                // code and terminal.
                ObdarioTravelEndpoint(
                    dateTime = it.dateTime,
                    locationCode = it.locationCode,
                    terminal = it.terminal,
                )
            },
            boardingDateTime = item.boardingDateTime,
            boardingGate = item.boardingGate,
            departure = item.departure?.let {
                ObdarioTravelEndpoint(
                    dateTime = it.dateTime,
                    locationCode = it.locationCode,
                    terminal = it.terminal,
                )
            },
            seat = item.seat?.let {
                BoardingPassSegmentSeatProperties(
                    blockId = it.blockId,
                    cabin = it.cabin,
                    isInfantAloneOnSeat = it.isInfantAloneOnSeat,
                    isInfantOnSeat = it.isInfantOnSeat,
                    reasonForRestrictionCodes = it.reasonForRestrictionCodes,
                    seatAvailabilityStatus = it.seatAvailabilityStatus,
                    seatCharacteristicsCodes = it.seatCharacteristicsCodes,
                    seatNumber = it.seatNumber,
                    seatType = it.seatType,
                )
            },
        )
    }

    /**
     * Unlike the other mappers, this one is not private. It copies scalar fields plus the baggage
     * and priority groups, leaving either group null when the source has none. Frequent flyer
     * cards and the segment inside the raw data are not copied here; they are mapped into their
     * own entities elsewhere.
     */
    fun mapBoardingPassRawDataEmbedded(item: ObdarioBoardingPassRawData): BoardingPassRawDataEmbedded {
        return BoardingPassRawDataEmbedded(
            baggageInformation = item.baggageInformation?.let {
                BoardingPassRawDataEmbedded.BaggageInformation(
                    allowance = it.allowance,
                    baggageDropClosingDateTime = it.baggageDropClosingDateTime,
                )
            },
            barcodeStream = item.barcodeStream,
            boardingStatus = item.boardingStatus,
            orderId = item.orderId,
            priorities = item.priorities?.let {
                BoardingPassRawDataEmbedded.BoardingPassPriorities(
                    boardingGroup = it.boardingGroup,
                    fastTrackText = it.fastTrackText,
                    isFastTrack = it.isFastTrack,
                    priorityText = it.priorityText,
                    priorityProgram = it.priorityProgram,
                    securityIndicators = it.securityIndicators,
                    tsaPreCheck = it.tsaPreCheck,
                )
            },
            secondarySecurityScreeningSelection = item.secondarySecurityScreeningSelection,
            sequenceNumber = item.sequenceNumber,
            ticketNumber = item.ticketNumber,
            operatingFlightNumber = item.operatingFlightNumber,
            fareFamilyText = item.fareFamilyText,
        )
    }

    /**
     * Traveler rows come from seat.travelers. A null seat or a null traveler list both give an
     * empty result.
     */
    private fun mapTravelers(
        item: ObdarioBoardingPassSegment,
        entityToParent: IdentityHashMap<Any, BoardingPassEntity>,
        boardingPassEntity: BoardingPassEntity,
    ): List<BoardingPassSegmentTravelerSeatInfoEntity> {
        return item.seat?.travelers?.mapIndexed { index, value ->
            BoardingPassSegmentTravelerSeatInfoEntity(
                index = index,
                id = value.id,
                isExempted = value.isExempted,
                packServiceIds = value.packServiceIds,
                reasonForRestrictionCodes = value.reasonForRestrictionCodes,
                seatAvailabilityString = value.seatAvailabilityString,
                seatCharacteristicsCodes = value.seatCharacteristicsCodes,
                selectedPackServiceId = value.selectedPackServiceId,
                tid = value.tid,
            ).also {
                entityToParent[it] = boardingPassEntity
            }
        }.orEmpty()
    }

    /**
     * Lounge header and body are stored under loungeHeader and loungeBody. index keeps each
     * lounge's position in the segment's list.
     */
    private fun mapLounges(
        item: ObdarioBoardingPassSegment,
        entityToParent: IdentityHashMap<Any, BoardingPassEntity>,
        boardingPassEntity: BoardingPassEntity,
    ): List<BoardingPassSegmentLoungeEntity> {
        return item.lounges?.mapIndexed { index, value ->
            BoardingPassSegmentLoungeEntity(
                index = index,
                loungeHeader = value.header,
                loungeBody = value.body,
            ).also {
                entityToParent[it] = boardingPassEntity
            }
        }.orEmpty()
    }

    /**
     * Each service keeps its code and comment plus its position in the segment's service list. A
     * null list yields no rows.
     */
    private fun mapServices(
        item: ObdarioBoardingPassSegment,
        entityToParent: IdentityHashMap<Any, BoardingPassEntity>,
        boardingPassEntity: BoardingPassEntity,
    ): List<BoardingPassSegmentServiceEntity> {
        return item.services?.mapIndexed { index, value ->
            BoardingPassSegmentServiceEntity(
                index = index,
                code = value.code,
                comment = value.comment,
            ).also {
                entityToParent[it] = boardingPassEntity
            }
        }.orEmpty()
    }

    /**
     * Cards are read from rawData.frequentFlyerCards, and index is each card's position in that
     * list.
     */
    private fun mapFrequentFlyerCards(
        item: ObdarioBoardingPass,
        entityToParent: IdentityHashMap<Any, BoardingPassEntity>,
        boardingPassEntity: BoardingPassEntity,
    ): List<BoardingPassFrequentFlyerCardEntity> {
        return item.rawData?.frequentFlyerCards?.mapIndexed { index, value ->
            BoardingPassFrequentFlyerCardEntity(
                index = index,
                allianceTierLevelName = value.allianceTierLevelName,
                cardNumber = value.cardNumber,
                companyCode = value.companyCode,
                id = value.id,
                tierLevel = value.tierLevel,
                tierLevelName = value.tierLevelName,
            ).also {
                // Registering each card against its pass lets callers link the flat card list back
                // to the correct BoardingPassEntity.
                entityToParent[it] = boardingPassEntity
            }
        }?.toList().orEmpty()
    }

}
