/*
 * Wraps a boarding pass's optional documents and raw data and derives display values through
 * nullable chains, so a missing link yields null rather than an error. A map alias groups passes
 * by segment and then by passenger, and its lookup extension returns null when either key is
 * absent.
 */
package com.obdario.domain.order.model

import android.net.Uri
import androidx.annotation.Keep
import com.obdario.data.order.model.ObdarioBoardingPassRawData
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId

@Serializable
@Keep
data class ObdarioBoardingPass(
    val documents: List<ObdarioBoardingPassDocument>? = null,
    val rawData: ObdarioBoardingPassRawData? = null,
) {

    val bagDropClosingDateTime: OffsetDateTime?
        get() = rawData?.baggageInformation?.baggageDropClosingDateTime

    /**
     * False when rawData is null or the status is anything other than BOARDED.
     */
    val isBoarded
        get() = rawData?.boardingStatus == ObdarioBoardingStatus.BOARDED

    /**
     * True only when the barcode stream is present and non-empty, so a null rawData gives false.
     */
    fun hasBoardingBarCode(): Boolean = !rawData?.barcodeStream.isNullOrEmpty()

    val boardingDateTime
        get() = rawData?.segment?.boardingDateTime

    val boardingGate
        get() = rawData?.segment?.boardingGate

    /**
     * Only the first GOOGLE_WALLET document counts. The result is null when no such document
     * exists or its link is null.
     */
    val googleWalletUri: Uri?
        get() = documents
            ?.firstOrNull { it.type == ObdarioBoardingPassDocumentType.GOOGLE_WALLET }
            ?.link
            ?.let(Uri::parse)
}

typealias ObdarioBoardingPassMap =
        Map<
                SegmentId,
                Map<PassengerId, ObdarioBoardingPass>>

// Boarding passes are keyed by segment first, then by passenger.
fun ObdarioBoardingPassMap.getBoardingPass(
    passengerId: PassengerId,
    segmentId: SegmentId
): ObdarioBoardingPass? = get(segmentId)?.get(passengerId)
