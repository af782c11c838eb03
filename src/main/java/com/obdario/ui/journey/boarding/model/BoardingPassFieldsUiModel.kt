/*
 * Turns an optional boarding pass into display-ready text and flags, filling in defaults for
 * missing raw data. The companion `from` reads the pass, and the UI then calls `getBoardingText`
 * on the result.
 */
package com.obdario.ui.journey.boarding.model

import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.util.DateTimeUtil
import java.time.OffsetDateTime

data class BoardingPassFieldsUiModel(
	val ssssAndSsr: String,
	val priorityText: String?,
	val loungeInfos: List<LoungeInfoUiModel>?,
	val checkinSequenceNumber: String,
	val boardingTime: OffsetDateTime?,
	val boardingGroup: String?,
	val tsaPreCheck: Boolean,
	val isAYFrequentFlyerProgramID: Boolean?,
	val frequentFlyerProgramText: String?
) {
	fun getBoardingText(): String {
		// An absent boarding time becomes an empty string.
		val boarding = boardingTime?.format(DateTimeUtil.buildDateTimeFormatter("HH:mm")) ?: ""
		// For example, 07:45 with group "B" gives "07:45 group B", and 07:45 with no group gives
		// "07:45".
		return StringBuilder(boarding)
			.append(if (boardingGroup != null) " group " else "")
			.append(boardingGroup ?: "")
			.toString()
	}

	companion object {
		fun from(boardingPass: ObdarioBoardingPass?): BoardingPassFieldsUiModel? {
			// A missing pass yields no model at all.
			if (boardingPass == null) return null

			val flyerCard = boardingPass.rawData?.frequentFlyerCards?.firstOrNull()
			// This stays null when the pass has no frequent flyer card.
			val flyerCardName = flyerCard?.isObdarioCard()

			val flyerCardInfo = flyerCard?.run {
				// For example, tier "Gold", company "XY", number "123" and no alliance tier give
				// "Gold: XY123\n".
				StringBuilder((tierLevelName?.plus(": ")) ?: "")
					.append(companyCode)
					.append(cardNumber)
					.append("\n")
					.append(allianceTierLevelName ?: "")
					.toString()
			}

			val lounges = boardingPass.rawData?.segment?.lounges?.map {
				LoungeInfoUiModel(it.body, it.header)
			}

			// Service codes go into a mutable list, which is empty when there are none, so that
			// SSSS can be added after them.
			val ssrs = boardingPass.rawData?.segment?.services?.map { it.code }?.toMutableList() ?: mutableListOf()

			if (boardingPass.rawData?.secondarySecurityScreeningSelection == true) {
				ssrs.add("SSSS")
			}

			// For example, one service "WCHR" plus secondary screening gives "WCHR SSSS".
			val ssrAndSss = ssrs.joinToString(" ")

			return BoardingPassFieldsUiModel(
				ssssAndSsr = ssrAndSss,
				loungeInfos = lounges,
				checkinSequenceNumber = boardingPass.rawData?.sequenceNumber ?: "",
				priorityText = boardingPass.rawData?.priorities?.priorityText,
				boardingTime = boardingPass.rawData?.segment?.boardingDateTime,
				boardingGroup = boardingPass.rawData?.priorities?.boardingGroup,
				tsaPreCheck = boardingPass.rawData?.priorities?.tsaPreCheck ?: false,
				isAYFrequentFlyerProgramID = flyerCardName,
				frequentFlyerProgramText = flyerCardInfo
			)
		}
	}
}
