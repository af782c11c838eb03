/*
 * Turns stored boarding-pass rows, each loaded with its related documents, lounges, services,
 * traveler seat infos and frequent-flyer cards, into the domain boarding-pass model. The public
 * list overload groups rows into a map keyed by segment and then by passenger, and hands each row
 * to the private single-row overload. That overload builds the raw data and segment by calling the
 * helper mappers below. Every child list is sorted by its stored index before mapping, so the
 * saved order sets the domain order, not the order the rows were loaded in.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.BoardingPassDocumentEntity
import com.obdario.data.order.local.entity.BoardingPassEntityWithAllRelations
import com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity
import com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity
import com.obdario.data.order.model.ObdarioBoardingPassPriorities
import com.obdario.data.order.model.ObdarioBoardingPassRawData
import com.obdario.data.order.model.ObdarioBoardingPassService
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioBoardingPassBaggage
import com.obdario.domain.order.model.ObdarioBoardingPassDocument
import com.obdario.domain.order.model.ObdarioBoardingPassLounge
import com.obdario.domain.order.model.ObdarioBoardingPassSeatProperties
import com.obdario.domain.order.model.ObdarioBoardingPassSegment
import com.obdario.domain.order.model.ObdarioBoardingPassTravelerSeatInfo

internal class BoardingPassesToDomainConverter {
    /**
     * The outer key is the row's boardingPassId wrapped as a SegmentId, and the inner key is its
     * passengerId. For example, rows (A, p1), (A, p2) and (B, p1) give {A: {p1, p2}, B: {p1}}. An
     * empty input gives an empty map. groupBy keeps outer keys in the order they first appear.
     */
    fun toDomainModel(items: List<BoardingPassEntityWithAllRelations>): Map<SegmentId, Map<PassengerId, ObdarioBoardingPass>> =
        items.groupBy { SegmentId(it.entity.boardingPassId) }.mapValues { (_, boardingPasses) ->
            boardingPasses.associate {
                // associate keeps the last row when two rows in one group share a passengerId, so
                // earlier duplicates are silently dropped.
                PassengerId(it.entity.passengerId) to toDomainModel(it)
            }
        }

    /**
     * Documents are mapped even when rawData is null. The segment and frequent-flyer cards are
     * built only inside the rawData block, so a row without rawData loses them even if its
     * relations are loaded.
     */
    private fun toDomainModel(item: BoardingPassEntityWithAllRelations): ObdarioBoardingPass =
        ObdarioBoardingPass(
            documents = boardingPassDocumentsToDomainModel(item.documents),
            rawData = item.entity.rawData?.let { rawDataEmbedded ->
                ObdarioBoardingPassRawData(
                    baggageInformation = rawDataEmbedded.baggageInformation?.let {
                        // Baggage is null whenever the embedded baggage group is null. It is not
                        // replaced by an empty object.
                        ObdarioBoardingPassBaggage(
                            allowance = it.allowance,
                            baggageDropClosingDateTime = it.baggageDropClosingDateTime,
                        )
                    },
                    barcodeStream = rawDataEmbedded.barcodeStream,
                    boardingStatus = rawDataEmbedded.boardingStatus,
                    segment = segmentToDomainModel(item),
                    frequentFlyerCards = BoardingPassFrequentFlyerCardEntityListToDomainModel(item.frequentFlyerCards),
                    orderId = rawDataEmbedded.orderId,
                    priorities = rawDataEmbedded.priorities?.let {
                        // All priority fields are copied one to one. The whole object is null when
                        // the embedded priorities group is absent.
                        ObdarioBoardingPassPriorities(
                            boardingGroup = it.boardingGroup,
                            fastTrackText = it.fastTrackText,
                            isFastTrack = it.isFastTrack,
                            priorityText = it.priorityText,
                            priorityProgram = it.priorityProgram,
                            securityIndicators = it.securityIndicators,
                            tsaPreCheck = it.tsaPreCheck
                        )
                    },
                    secondarySecurityScreeningSelection = rawDataEmbedded.secondarySecurityScreeningSelection,
                    sequenceNumber = rawDataEmbedded.sequenceNumber,
                    ticketNumber = rawDataEmbedded.ticketNumber,
                    operatingFlightNumber = rawDataEmbedded.operatingFlightNumber,
                    fareFamilyText = rawDataEmbedded.fareFamilyText
                )
            }
        )

    fun toDomainModel(item: BoardingPassSegmentLoungeEntity): ObdarioBoardingPassLounge =
        ObdarioBoardingPassLounge(
            header = item.loungeHeader,
            body = item.loungeBody
        )

    /**
     * sortedBy is stable, so documents with equal index keep their loaded order.
     */
    private fun boardingPassDocumentsToDomainModel(items: List<BoardingPassDocumentEntity>): List<ObdarioBoardingPassDocument> =
        items.sortedBy { it.index }.map {
            ObdarioBoardingPassDocument(
                link = it.link,
                success = it.success,
                type = it.type
            )
        }

    /**
     * The resulting list is attached only to the seat, so traveler infos are dropped when the
     * segment or its seat is null.
     */
    private fun BoardingPassLegTravelerSeatInfoEntityToDomainModel(items: List<BoardingPassSegmentTravelerSeatInfoEntity>): List<ObdarioBoardingPassTravelerSeatInfo> =
        items.sortedBy { it.index }.map {
            ObdarioBoardingPassTravelerSeatInfo(
                id = it.id,
                isExempted = it.isExempted,
                packServiceIds = it.packServiceIds,
                reasonForRestrictionCodes = it.reasonForRestrictionCodes,
                seatAvailabilityString = it.seatAvailabilityString,
                seatCharacteristicsCodes = it.seatCharacteristicsCodes,
                selectedPackServiceId = it.selectedPackServiceId,
                tid = it.tid,
            )
        }

    /**
     * Returns null when the row has no embedded segment. Lounges and services come from the row's
     * relations, not from the embedded segment, and each is ordered by index.
     */
    private fun segmentToDomainModel(item: BoardingPassEntityWithAllRelations): ObdarioBoardingPassSegment? =
        item.entity.segment?.let { boardingPassEmbedded ->
            ObdarioBoardingPassSegment(
                    arrival = boardingPassEmbedded.arrival,
                    boardingDateTime = boardingPassEmbedded.boardingDateTime,
                    boardingGate = boardingPassEmbedded.boardingGate,
                    departure = boardingPassEmbedded.departure,
                    lounges = item.lounges.sortedBy { it.index }.map { toDomainModel(it) },
                    seat = boardingPassEmbedded.seat?.let { seatEmbedded ->
                        ObdarioBoardingPassSeatProperties(
                            blockId = seatEmbedded.blockId,
                            cabin = seatEmbedded.cabin,
                            isInfantAloneOnSeat = seatEmbedded.isInfantAloneOnSeat,
                            isInfantOnSeat = seatEmbedded.isInfantOnSeat,
                            reasonForRestrictionCodes = seatEmbedded.reasonForRestrictionCodes,
                            seatAvailabilityStatus = seatEmbedded.seatAvailabilityStatus,
                            seatCharacteristicsCodes = seatEmbedded.seatCharacteristicsCodes,
                            seatNumber = seatEmbedded.seatNumber,
                            seatType = seatEmbedded.seatType,
                            travelers = BoardingPassLegTravelerSeatInfoEntityToDomainModel(item.travelerInfos),
                        )
                    },
                    services = item.services.sortedBy { it.index }.map { toDomainModel(it) }
                )
        }

    /**
     * Cards are ordered by index and copied field by field. An empty relation gives an empty list,
     * not null.
     */
    private fun BoardingPassFrequentFlyerCardEntityListToDomainModel(items: List<BoardingPassFrequentFlyerCardEntity>): List<FrequentFlyerCard> =
        items.sortedBy { it.index }.map {
            FrequentFlyerCard(
                id = it.id,
                cardNumber = it.cardNumber,
                companyCode = it.companyCode,
                tierLevel = it.tierLevel,
                tierLevelName = it.tierLevelName,
                allianceTierLevelName = it.allianceTierLevelName,
            )
        }

    /**
     * Maps one service relation to its code and comment. It is reached through the services map in
     * segmentToDomainModel.
     */
    private fun toDomainModel(item: BoardingPassSegmentServiceEntity): ObdarioBoardingPassService =
        ObdarioBoardingPassService(
            code = item.code,
            comment = item.comment
        )
}
