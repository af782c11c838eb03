/*
 * Turns the per-step checked map and the dangerous goods content into a result view state whose
 * button label depends on whether the DANGEROUS_GOODS step is checked.
 */
package com.obdario.ui.checkin

import com.obdario.base.ui.UiViewState
import com.obdario.data.checkin.model.DangerousGoodsContent
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.model.DangerousGoodsUiModel

class DangerousGoodsCombiner {
	operator fun invoke(
		userState: Map<CheckInStepType, Boolean>,
		content: DangerousGoodsContent
	): UiViewState.Result<DangerousGoodsUiModel> {

		// A missing entry counts as unchecked, the same as false, so the accept label is chosen.
		val checked = userState[CheckInStepType.DANGEROUS_GOODS] == true
		val actionText = if (checked) {
			// orEmpty turns a null label into an empty string.
			content.restrictedItems.header.buttonAccepted.orEmpty()
		} else {
			content.restrictedItems.header.buttonAccept.orEmpty()
		}

		return UiViewState.result(
			DangerousGoodsUiModel(
				content = content,
				actionButtonText = StaticStringResource(actionText)
			)
		)
	}
}
