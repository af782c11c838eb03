package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.BoardingPassesToDomainConverter
import com.obdario.data.order.local.converters.BoardingPassesToEntityConverter
import com.obdario.data.order.local.dao.BoardingPassDao
import com.obdario.data.order.local.entity.BoardingPassEntity
import com.obdario.data.order.local.entity.BoardingPassEntityWithAllRelations
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.OrderId
import java.util.IdentityHashMap

/**
 * Instances come only from build, because the constructor is private.
 */
class BoardingPassesLocal private constructor(
    private val boardingPassDao: BoardingPassDao,
    private val toEntityConverter: BoardingPassesToEntityConverter,
    private val toDomainConverter: BoardingPassesToDomainConverter,
) {
    companion object {
        /**
         * Takes the DAO from the given database and creates new converters for each instance.
         */
        fun build(db: ObdarioDatabase) = BoardingPassesLocal(
            boardingPassDao = db.boardingPassDao(),
            toEntityConverter = BoardingPassesToEntityConverter(),
            toDomainConverter = BoardingPassesToDomainConverter()
        )
    }

    /**
     * Every child entity must map, through entityToParent, to the same object instance that sits
     * in passesEntities, or the parent-id lookup below gives null.
     */
    suspend fun insertBoardingPasses(boardingPasses: Map<SegmentId, Map<PassengerId, ObdarioBoardingPass>>, orderId: OrderId) {
        try {
            val (passesEntities, documentEntities, lounges, services, seatInfos, frequentFlyerCards, entityToParent)
                = toEntityConverter.toEntity(boardingPasses, orderId)
            // Generated row id of each inserted boarding pass, keyed by entity identity
            val parentIds: MutableMap<BoardingPassEntity, Long> = IdentityHashMap()
            val ids = boardingPassDao.insertBoardingPasses(passesEntities)
            // Assumes ids come back in the same order as passesEntities; for example ids [7, 8]
            // give the first pass 7 and the second 8.
            ids.forEachIndexed { index, id -> parentIds[passesEntities[index]] = id }

            // Children go in only after the passes, since their boardingPassId is the generated id
            // of the parent pass.
            documentEntities.map { it.copy(boardingPassId = parentIds[entityToParent[it]]!!) }.let {
                boardingPassDao.insertDocuments(it)
            }
            frequentFlyerCards.map { it.copy(boardingPassId = parentIds[entityToParent[it]]!!) }.let {
                boardingPassDao.insertFrequentFlyerCards(it)
            }
            lounges.map { it.copy(boardingPassId = parentIds[entityToParent[it]]!!) }.let {
                boardingPassDao.insertLounges(it)
            }
            services.map { it.copy(boardingPassId = parentIds[entityToParent[it]]!!) }.let {
                boardingPassDao.insertLegServices(it)
            }
            // Seat infos get their parent pass id through the segmentId field, not boardingPassId.
            seatInfos.map { it.copy(segmentId = parentIds[entityToParent[it]]!!) }.let {
                boardingPassDao.insertLegTravelerSeatInfos(it)
            }
        } catch (e: NullPointerException) {
            throw IllegalStateException("parent entity id not found from entityIds or entityToParent mapping broken. Please fix mapping in toEntity.")
        }
    }

    /**
     * Only delegates: regrouping by segment and passenger is done in the converter.
     */
    fun toDomainModel(
        boardingPasses: List<BoardingPassEntityWithAllRelations>,
    ): Map<SegmentId, Map<PassengerId, ObdarioBoardingPass>> = toDomainConverter.toDomainModel(boardingPasses)
}
