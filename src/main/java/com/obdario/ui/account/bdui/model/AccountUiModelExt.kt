/*
 * Builds a ScreenUiModel from a domain ScreenModel. It keeps the screen id and passes the header
 * and sections to the account presentation mapper.
 */
package com.obdario.ui.account.bdui.model

import com.obdario.base.bdui.domain.model.ScreenModel
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper

fun ScreenUiModel.Factory.from(
    screen: ScreenModel,
    presentationBDUIMapper: AccountPresentationBDUIMapper,
) = ScreenUiModel(
    screenId = screen.screenEntityId,
    headerUiModel = presentationBDUIMapper.mapMainHeaderToUIModels(screen.header),
    sections = presentationBDUIMapper.mapSectionsToUIModels(screen.sections),
)
