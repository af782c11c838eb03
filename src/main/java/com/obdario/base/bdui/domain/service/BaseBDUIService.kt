/*
 * Turns data-layer screen entities into domain models through BaseBDUIMapper and exposes each
 * result as a Flow. createScreen builds a header flow and a sections flow, combines their values
 * into a ScreenModel that carries the entity id, and wraps any upstream failure in a Throwable
 * with a prefixed message.
 */
package com.obdario.base.bdui.domain.service

import com.obdario.base.bdui.data.mapper.BaseBDUIMapper
import com.obdario.base.bdui.data.model.HeaderEntity
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.base.bdui.data.model.SectionEntity
import com.obdario.base.bdui.domain.model.HeaderModel
import com.obdario.base.bdui.domain.model.ScreenModel
import com.obdario.base.bdui.domain.model.SectionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class BaseBDUIService(private val bduiMapper: BaseBDUIMapper) : BDUIService {

    /**
     * The mapper runs as soon as this is called, on the caller's thread, because flowOf receives a
     * value that is already computed.
     */
    fun createHeader(headerEntity: HeaderEntity): Flow<HeaderModel> =
        flowOf(bduiMapper.mapHeaderToDomainModels(headerEntity))

    fun createSections(sections: List<SectionEntity>): Flow<List<SectionModel>> =
        flowOf(bduiMapper.mapSectionsToDomainModels(sections))

    fun createScreen(screen: ScreenEntity): Flow<ScreenModel> {
        val headerFlow = createHeader(screen.header)
        val sectionsFlow = createSections(screen.sections)

        // Each input flow emits exactly once, so combine emits a single ScreenModel.
        return combine(headerFlow, sectionsFlow) { header, sections ->
            ScreenModel(
                screenEntityId = screen.id, header = header, sections = sections
            )
        }
            .catch { exception ->
                throw (Throwable("Error processing screen data: ${exception.message}", exception))
            }
            .flowOn(Dispatchers.Default)
    }

    companion object
}
